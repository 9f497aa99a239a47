package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

/**
 * The top players list (1207), richest first as the server orders it.
 */
public class TopResponse {
	// i13
	private int code;
	// n17
	private Vector<UserInfo> playerList;

	/**
	 * playerList stays null when "n17" is absent.
	 */
	public TopResponse(JsonObject v) {
		if (v.has("i13"))
			this.code = v.getInt("i13");
		if (v.has("n17")) {
			BinArray list = v.getArray("n17");
			this.playerList = new Vector<UserInfo>();
			for (int i = 0; i < list.size(); i++) {
				this.playerList.add(new UserInfo(list.getObject(i)));
			}
		}
	}

	public int getCode() {
		return code;
	}

	public Vector<UserInfo> getPlayerList() {
		return playerList;
	}
}
