/*
 * Turns a parsed reply into a value holding a result code, a real-money amount and a message. Each
 * is read only when its key is present, so missing keys leave 0 or null. There are no setters, so
 * the state is fixed after construction, and equality and hashing cover all three fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class AfterIapResponse {
	
	// i13
	private int code;

	// s10
	private int realMoney;

	// n14
	private String message;

	/**
	 * Every key is tested with has before it is read, so even a reply with none of the three keys
	 * still builds an object.
	 */
	public AfterIapResponse(JsonObject response) {
		if (response.has("i13"))
			this.code = response.getInt("i13");
		if (response.has("s10"))
			this.realMoney = response.getInt("s10");
		if (response.has("n14"))
			this.message = response.getString("n14");
	}

	@Override
	public String toString() {
		return String.format(
				"BINAfterIAP [code=%s, realmoney=%s, message=%s]", this.code,
				this.realMoney, this.message);
	}

	public int getCode() {
		return code;
	}

	public int getRealMoney() {
		return realMoney;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: code 1, message null and realMoney 5 give 31*1+1=32, then 31*32+0=992, then
		// 31*992+5=30757.
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + realMoney;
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
		AfterIapResponse other = (AfterIapResponse) obj;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (realMoney != other.realMoney)
			return false;
		return true;
	}

}
