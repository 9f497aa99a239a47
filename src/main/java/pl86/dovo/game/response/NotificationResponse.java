package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

/**
 * The news reply (2030): sections of notices, each a LetterResponse, and the image shown for a
 * notice that has none.
 */
public class NotificationResponse {
	// i13
	private int code;
	// s20
	private String defaultImg;
	// n17
	private Vector<LetterResponse> data;

	/**
	 * data stays null when "n17" is absent.
	 */
	public NotificationResponse(JsonObject v) {
		if (v.has("i13"))
			this.code = v.getInt("i13");
		if (v.has("s20"))
			this.defaultImg = v.getString("s20");
		if (v.has("n17")) {
			BinArray list = v.getArray("n17");
			this.data = new Vector<LetterResponse>();
			for (int i = 0; i < list.size(); i++) {
				this.data.add(new LetterResponse(list.getObject(i)));
			}
		}
	}

	public int getCode() {
		return code;
	}

	public String getDefaultImg() {
		return defaultImg;
	}

	public Vector<LetterResponse> getData() {
		return data;
	}
}
