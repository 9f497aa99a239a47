package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/**
 * Reply to an account update (1123: email, id number, phone, password); success when "i13" is 1.
 */
public class UpdateInfoResponse {
	// i13
	private boolean success;
	// n14
	private String message;

	public UpdateInfoResponse(JsonObject v) {
		if (v.has("i13"))
			this.success = v.getInt("i13") == 1;
		if (v.has("n14"))
			this.message = v.getString("n14");
	}

	public boolean getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
