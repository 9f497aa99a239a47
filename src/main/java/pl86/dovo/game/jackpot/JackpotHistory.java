/*
 * Holds one super jackpot history entry read from a JSON object. A field is copied only when its
 * key is present, so a missing key leaves strings null and the bet and win amount 0.
 */
package pl86.dovo.game.jackpot;

import pl86.dovo.game.json.JsonObject;

public class JackpotHistory {

	private String time;
	private String result;
	private long winMoney;
	private String username;
	private int bet;

	/**
	 * Each key is read by its exact name, and each key feeds one fixed field.
	 */
	public JackpotHistory(JsonObject res) {
		super();
		if (res.has("m4"))
			time = res.getString("m4");
		if (res.has("p14"))
			result = res.getString("p14");
		if (res.has("m1"))
			winMoney = res.getLong("m1");
		if (res.has("r1"))
			username = res.getString("r1");
		if (res.has("r7"))
			bet = res.getInt("r7");
	}

	@Override
	public String toString() {
		return "BINSuperJackpotHistory [time=" + time + ", result=" + result
				+ ", winMoney=" + winMoney + ", username=" + username
				+ ", bet=" + bet + "]";
	}

	public int getBet() {
		return bet;
	}

	public String getUsername() {
		return username;
	}

	public String getTime() {
		return time;
	}

	public String getResult() {
		return result;
	}

	public long getWinMoney() {
		return winMoney;
	}
}
