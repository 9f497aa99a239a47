/*
 * Holds one entry of a nested list: a user id, an amount and a bonus, each read only when its key
 * is present.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class KecuaInfo {
	// q21
	private int userId;
	// o0
	private long money;
	// i19
	private long bonus;
	public KecuaInfo(JsonObject kecuaData) {
		if (kecuaData.has("q21"))
			this.userId = kecuaData.getInt("q21");
		if (kecuaData.has("o0"))
			this.money = kecuaData.getLong("o0");
		if (kecuaData.has("i19"))
			this.bonus = kecuaData.getLong("i19");
	}

	@Override
	public String toString() {
		// The printed form includes uid and money but leaves out bonus.
		return "BINKecua " + "={\"uid\":\"" + this.userId + "\"," + "\"money\":\"" + this.money + "\"}";
	}
}
