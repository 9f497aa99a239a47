/*
 * Holds one jackpot win read from a JsonObject: player name, amount won, game id and time text. A
 * field whose key is absent keeps its Java default (null or 0). equals and hashCode compare all
 * four fields, so entries match by value, for instance when JackpotHistory compares its lists.
 */
package pl86.dovo.game.drag;

import pl86.dovo.game.json.JsonObject;

public class JackpotEntry {

	private String fullName;
	private long winMoney;
	private int gameId;
	private String time;
	
	/**
	 * Every key is optional: a missing "x16" or "s4" leaves that string null, and a missing "m1"
	 * or "w21" leaves it zero.
	 */
	public JackpotEntry(JsonObject data) {
		if (data.has("x16")) this.fullName = data.getString("x16");
        if (data.has("m1")) this.winMoney = data.getLong("m1");
        if (data.has("w21")) this.gameId = data.getInt("w21");
        if (data.has("s4")) this.time = data.getString("s4");
	}
	
	@Override
	public String toString() {
		return "BINJackpotList [fullname=" + fullName + ", winMoney=" + winMoney + ", gameId=" + gameId + ", time="
				+ time + "]";
	}

	public String getFullName() {
		return fullName;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public int getGameId() {
		return gameId;
	}

	public String getTime() {
		return time;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fullName == null) ? 0 : fullName.hashCode());
		result = prime * result + gameId;
		result = prime * result + ((time == null) ? 0 : time.hashCode());
		// Folds the 64-bit amount into an int by XORing its high and low 32-bit halves.
		result = prime * result + (int) (winMoney ^ (winMoney >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JackpotEntry other = (JackpotEntry) obj;
		if (fullName == null) {
			if (other.fullName != null)
				return false;
		} else if (!fullName.equals(other.fullName))
			return false;
		if (gameId != other.gameId)
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		if (winMoney != other.winMoney)
			return false;
		return true;
	}
	
	
}
