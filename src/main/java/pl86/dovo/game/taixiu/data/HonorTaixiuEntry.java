/*
 * Wraps one JSON object as a name and money pair, where each key may be missing and then leaves
 * its field at null or 0. Equality and hashing both use the two fields, so two entries with the
 * same username and amount compare equal.
 */
package pl86.dovo.game.taixiu.data;

import pl86.dovo.game.json.JsonObject;

public class HonorTaixiuEntry {
    private String username;
    private long money;

    /**
     * Key "r1" fills username and "o0" fills money. An empty object gives an entry with a null
     * name and 0 money.
     */
    public HonorTaixiuEntry(JsonObject obj) {
        if (obj.has("r1")) this.username = obj.getString("r1");
        if (obj.has("o0")) this.money = obj.getLong("o0");
    }

    @Override
    public String toString() {
        return "BINObjectVinhdanhTaixiu [username=" + username + ", money=" + money + "]";
    }

    public String getUsername() {
        return username;
    }

    public long getMoney() {
        return money;
    }

    @Override
    public int hashCode() {
        // The long is folded into an int by XOR of its high and low halves. With money 5 and a
        // null name, the result is 31 * (5 + 31) + 0 = 1116.
        return 31 * ((int) (this.money ^ this.money >>> 32) + 31) + ((this
                .username == null) ? 0 : this.username.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            final HonorTaixiuEntry other = (HonorTaixiuEntry) obj;
            // Money is compared first because it is cheaper; the null branch below makes two null
            // usernames count as equal.
            if (this.money != other.money) {
                return false;
            } else if (this.username == null) {
                if (other.username != null) {
                    return false;
                }
            } else if (!this.username.equals(other.username)) {
                return false;
            }
            return true;
        }
    }
}
