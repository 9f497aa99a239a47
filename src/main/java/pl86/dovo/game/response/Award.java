/*
 * Turns one JsonObject into seven fields, and each field is copied only when its short key is
 * present, so an absent key leaves an int at 0 and a String at null. Getters expose four of the
 * fields, toString prints all seven, and equals and hashCode compare every field. Two Awards
 * parsed from objects with the same values under these keys are therefore equal and hash alike.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class Award {
    private int awardId;
    private String des;
    private int money;
    private String image;
    private int cash;
    private String code;
    private int type;
    /**
     * Each key is checked with containsKey before the typed getter is called, so a reply that
     * omits a key keeps the Java default. The order of the checks does not matter, because every
     * key feeds a different field.
     */
    public Award(JsonObject jsonObject)	{
        if(jsonObject.containsKey("r11")){
            awardId = jsonObject.getInt("r11");
        }
        if(jsonObject.containsKey("i18")){
            des = jsonObject.getString("i18");
        }
        if(jsonObject.containsKey("o0")){
            money = jsonObject.getInt("o0");
        }
        if(jsonObject.containsKey("s20")){
            image = jsonObject.getString("s20");
        }
        if(jsonObject.containsKey("q20")){
            type = jsonObject.getInt("q20");
        }
        if(jsonObject.containsKey("i13")){
            code = jsonObject.getString("i13");
        }
        if(jsonObject.containsKey("i7")){
            cash = jsonObject.getInt("i7");
        }
    }

    @Override
    public String toString() {
        // The printed label is BINAward rather than the class name, so searches of logged output
        // must match that text.
        return "BINAward [awardId=" + awardId + ", des=" + des + ", money="
                + money + ", image=" + image + ", cash=" + cash + ", code="
                + code + ", type=" + type + "]";
    }

    public int getAwardId() {
        return awardId;
    }
    public int getMoney() {
        return money;
    }
    public int getCash() {
        return cash;
    }
    public String getCode() {
        return code;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over all seven fields, with a null String adding 0,
        // and it has to stay in step with equals, which compares the same seven fields.
        final int prime = 31;
        int result = 1;
        result = prime * result + awardId;
        result = prime * result + cash;
        result = prime * result + ((code == null) ? 0 : code.hashCode());
        result = prime * result + ((des == null) ? 0 : des.hashCode());
        result = prime * result + ((image == null) ? 0 : image.hashCode());
        result = prime * result + money;
        result = prime * result + type;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an Award, which keeps equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        Award other = (Award) obj;
        if (awardId != other.awardId)
            return false;
        if (cash != other.cash)
            return false;
        // This comparison handles null: two null codes are equal, and a null code never equals a
        // non-null one.
        if (code == null) {
            if (other.code != null)
                return false;
        } else if (!code.equals(other.code))
            return false;
        if (des == null) {
            if (other.des != null)
                return false;
        } else if (!des.equals(other.des))
            return false;
        if (image == null) {
            if (other.image != null)
                return false;
        } else if (!image.equals(other.image))
            return false;
        if (money != other.money)
            return false;
        if (type != other.type)
            return false;
        return true;
    }

}
