/*
 * Reads a code, message and two long balances from a JsonObject, exposes each through a getter,
 * and defines equals and hashCode over all four. Each key is optional, and a missing one leaves 0
 * or null.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinSafeOperatorResponse
{
	private int code;
	private String message;
	private long balances;
	private long safeBalances;

	public BinSafeOperatorResponse(JsonObject obj)
	{
		if (obj.has("i13"))
			this.code = obj.getInt("i13");

		if (obj.has("n14"))
			this.message = obj.getString("n14");

		// balances and safeBalances come from n15 and n16 as longs, so values beyond the int range
		// are kept intact.
		if (obj.has("n15"))
			this.balances = obj.getLong("n15");

		if (obj.has("n16"))
			this.safeBalances = obj.getLong("n16");
	}

	public String toString()
	{
		return "BINSafeOperatorResponse [code=" + this.code + ", message=" + this.message + ", balances=" + this.balances + ", safeBalances=" + this.safeBalances + "]";
	}

	public int getCode()
	{
		return this.code;
	}

	public String getMessage()
	{
		return this.message;
	}

	public long getBalances()
	{
		return this.balances;
	}

	public long getSafeBalances()
	{
		return this.safeBalances;
	}

	/**
	 * Fields are combined in the order balances, code, message, safeBalances. Each long is folded
	 * as value ^ (value >>> 32), so a balance of 7 contributes 7 and one of 2^32 + 7 contributes
	 * 6.
	 */
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + (int) (this.balances ^ this.balances >>> 32);
		result = 31 * result + this.code;
		result = 31 * result + (this.message == null ? 0 : this.message.hashCode());

		return 31 * result + (int) (this.safeBalances ^ this.safeBalances >>> 32);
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
		BinSafeOperatorResponse other = (BinSafeOperatorResponse) obj;
		if (this.balances != other.balances) {
			return false;
		}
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
		if (this.safeBalances != other.safeBalances) {
			return false;
		}
		return true;
	}
}
