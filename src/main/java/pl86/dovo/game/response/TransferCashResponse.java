package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/**
 * Reply to a money transfer (1206); success when "i13" is 1, and then money is the sender's cash
 * after the transfer.
 */
public class TransferCashResponse {
	// i13
	private boolean success;
	// n14
	private String message;
	// i7
	private long money;

	public TransferCashResponse(JsonObject v) {
		if (v.has("i13"))
			this.success = v.getInt("i13") == 1;
		if (v.has("n14"))
			this.message = v.getString("n14");
		if (v.has("i7"))
			this.money = v.getLong("i7");
	}

	public boolean getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public long getMoney() {
		return money;
	}
}
