/*
 * One entry of the winners list, parsed from a server JsonObject with short keys. Every field is
 * optional: a missing key leaves the default of 0 or null. MiniPokerPopup reads the getters to
 * build a HistoryRow.
 */
package pl86.dovo.game.b.popup;

import pl86.dovo.game.json.JsonObject;

public class LinkSlotHistory {

	private long betAmount;
	private String username;
	private int gameId;
	private String time;
	private long winAmount;
	private int bet;
	private String gameName;

	public LinkSlotHistory(JsonObject jsonObject) {
		// Each key is checked with has before reading, so an absent key never throws here; a
		// present key with the wrong type depends on JsonObject.
		if (jsonObject.has("u16")) {
			betAmount = jsonObject.getLong("u16");
		}
		if (jsonObject.has("r1")) {
			username = jsonObject.getString("r1");
		}
		if (jsonObject.has("w21")) {
			gameId = jsonObject.getInt("w21");
		}
		if (jsonObject.has("s4")) {
			time = jsonObject.getString("s4");
		}
		if (jsonObject.has("u17")) {
			winAmount = jsonObject.getLong("u17");
		}
		if (jsonObject.has("n19")) {
			bet = jsonObject.getInt("n19");
		}
		if (jsonObject.has("o3")) {
			gameName = jsonObject.getString("o3");
		}
	}

	@Override
	public String toString() {
		// Debug text only; it includes gameId, which has no getter.
		return "BINLinkSlotHistory [betAmount=" + betAmount + ", username="
				+ username + ", gameId=" + gameId + ", time=" + time
				+ ", winAmount=" + winAmount + ", bet=" + bet + ", gameName="
				+ gameName + "]";
	}

	public long getBetAmount() {
		return betAmount;
	}

	public String getUsername() {
		return username;
	}

	public String getTime() {
		return time;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public int getBet() {
		return bet;
	}

	public String getGameName() {
		return gameName;
	}

}
