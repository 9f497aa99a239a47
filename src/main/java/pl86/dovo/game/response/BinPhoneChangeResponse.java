/*
 * Carries a result code and message read from a JsonObject, with getters and value-based equals
 * and hashCode over both fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinPhoneChangeResponse
{
	private int code;
	private String message;

	/**
	 * Absent keys leave code at 0 and message null. A response with neither key therefore cannot
	 * be told apart from one whose code really is 0.
	 */
	public BinPhoneChangeResponse(JsonObject obj)
	{
		if (obj.has("i13"))
			this.code = obj.getInt("i13");

		if (obj.has("n14"))
			this.message = obj.getString("n14");
	}

	public String toString()
	{
		return "BINPhoneChangeResponse [code=" + this.code + ", message=" + this.message + "]";
	}

	public int getCode()
	{
		return this.code;
	}

	public String getMessage()
	{
		return this.message;
	}

	/**
	 * Example: code 2 and a null message give (31 + 2) * 31 + 0 = 1023.
	 */
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + this.code;
		return 31 * result + (this.message == null ? 0 : this.message.hashCode());
	}

	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
			BinPhoneChangeResponse other = (BinPhoneChangeResponse) obj;
		if (this.code != other.code) {
			return false;
		}
		if (this.message == null) {
			if (other.message != null) {
				return false;
			}
		} else if (!this.message.equals(other.message)) {
			return false;
		}
		return true;
	}
}
