package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/**
 * One cash-flow entry: the balance before, the change and the balance after, with the kind of
 * change and the game it came from.
 */
public class Transition {
	// s4
	private String time;
	// s5
	private long beforeMoney;
	// o0
	private long money;
	// n15
	private long afterMoney;
	// q20
	private int type;
	// w21
	private int gameId;

	public Transition(JsonObject obj) {
		if (obj.has("s4"))
			this.time = obj.getString("s4");
		if (obj.has("s5"))
			this.beforeMoney = obj.getLong("s5");
		if (obj.has("o0"))
			this.money = obj.getLong("o0");
		if (obj.has("n15"))
			this.afterMoney = obj.getLong("n15");
		if (obj.has("q20"))
			this.type = obj.getInt("q20");
		if (obj.has("w21"))
			this.gameId = obj.getInt("w21");
	}

	public String getTime() {
		return time;
	}

	public long getBeforeMoney() {
		return beforeMoney;
	}

	public long getMoney() {
		return money;
	}

	public long getAfterMoney() {
		return afterMoney;
	}

	public int getType() {
		return type;
	}

	public int getGameId() {
		return gameId;
	}
}
