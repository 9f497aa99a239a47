/*
 * Reads the same i13 code and n14 message keys as BinPhoneChangeResponse and exposes them through
 * getters, with equals and hashCode comparing both fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinPhoneConfirmResponse
{
	private int code;
	private String message;

	/**
	 * Each key is optional. Without i13 the code stays 0, and without n14 the message stays null.
	 */
	public BinPhoneConfirmResponse(JsonObject obj)
	{
		if (obj.has("i13"))
			this.code = obj.getInt("i13");

		if (obj.has("n14"))
			this.message = obj.getString("n14");
	}

	public String toString()
	{
		return "BINPhoneConfirmResponse [code=" + this.code + ", message=" + this.message + "]";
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
	 * code enters first and message second. With code 0 and a null message the hash is 31 * 31 =
	 * 961.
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
			BinPhoneConfirmResponse other = (BinPhoneConfirmResponse) obj;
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
