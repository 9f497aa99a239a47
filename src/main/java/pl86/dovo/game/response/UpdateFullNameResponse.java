package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/**
 * Reply to choosing the display name (2004); code 1 means the name was taken.
 */
public class UpdateFullNameResponse {
	// i13
	private int code;
	// n14
	private String message;

	public UpdateFullNameResponse(JsonObject v) {
		if (v.has("i13"))
			this.code = v.getInt("i13");
		if (v.has("n14"))
			this.message = v.getString("n14");
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
