/*
 * Carries a code, message and data string read from a JsonObject. Only data has a getter, while
 * equals and hashCode cover all three fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinSafeHistoryResponse
{
	private int code;
	private String message;
	private String data;

	/**
	 * The n17 payload is stored as one string and not parsed. Any structure inside it is left to
	 * whoever calls getData.
	 */
	public BinSafeHistoryResponse(JsonObject obj)
	{
		if (obj.has("i13"))
			this.code = obj.getInt("i13");

		if (obj.has("n14"))
			this.message = obj.getString("n14");

		if (obj.has("n17"))
			this.data = obj.getString("n17");
	}

	public String toString()
	{
		return "BINSafeHistoryResponse [code=" + this.code + ", message=" + this.message + ", data=" + this.data + "]";
	}

	public String getData()
	{
		return this.data;
	}

	/**
	 * With code 0 and both strings null the hash is ((31 + 0) * 31 + 0) * 31 + 0 = 29791.
	 */
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + this.code;
		result = 31 * result + (this.data == null ? 0 : this.data.hashCode());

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
			BinSafeHistoryResponse other = (BinSafeHistoryResponse) obj;
		if (this.code != other.code) {
			return false;
		}
		if (this.data == null) {
			if (other.data != null) {
				return false;
			}
		} else if (!this.data.equals(other.data)) {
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
