/*
 * Reads a recharge result from a JsonObject: a code and message plus cash, vip and amount, each
 * optional. Getters expose all five fields. equals and hashCode also compare all five, so two
 * responses match only when every field does.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinRechargeResponse
{
	private int code;
	private String message;
	private long cash;
	private int vip;
	private long amount;

	/**
	 * cash and amount are read as long, while code and vip are read as int. A missing key leaves
	 * 0, or null for the message.
	 */
	public BinRechargeResponse(JsonObject obj)
	{
		if (obj.has("i13"))
			this.code = obj.getInt("i13");

		if (obj.has("n14"))
			this.message = obj.getString("n14");

		if (obj.has("i7"))
			this.cash = obj.getLong("i7");

		if (obj.has("i10"))
			this.vip = obj.getInt("i10");

		if (obj.has("t1"))
			this.amount = obj.getLong("t1");
	}

	public String toString()
	{
		return "BINRechargeResponse [code=" + this.code + ", message=" + this.message + ", cash=" + this.cash + ", amount=" + this.amount + ", vip=" + this.vip + "]";
	}

	public int getCode()
	{
		return this.code;
	}

	public String getMessage()
	{
		return this.message;
	}

	public long getCash()
	{
		return this.cash;
	}

	public long getAmount()
	{
		return this.amount;
	}

	public int getVip()
	{
		return this.vip;
	}

	public int hashCode()
	{
		int result = 1;
		// Each long field folds into an int by XOR-ing its high 32 bits onto its low bits. An
		// amount of 5 gives 5, and an amount of 4294967296 (2^32) gives 1.
		result = 31 * result + (int) (this.amount ^ this.amount >>> 32);
		result = 31 * result + (int) (this.cash ^ this.cash >>> 32);
		result = 31 * result + this.code;
		result = 31 * result + (this.message == null ? 0 : this.message.hashCode());
		return 31 * result + this.vip;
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
		BinRechargeResponse other = (BinRechargeResponse) obj;
		if (this.amount != other.amount) {
			return false;
		}
		if (this.cash != other.cash) {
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
		if (this.vip != other.vip) {
			return false;
		}
		return true;
	}
}
