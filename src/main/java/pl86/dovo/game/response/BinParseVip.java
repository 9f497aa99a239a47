/*
 * Wraps four string values taken from a JsonObject, each copied only when its key exists and
 * otherwise left null. Values are kept exactly as read, with no number parsing, and are exposed
 * only through getters. equals and hashCode cover all four fields in the same order, so equal
 * instances hash equally.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinParseVip
{
	private String vip;
	private String money;
	private String benefit;

	private String note;

	/**
	 * The o0 key is read with getString here, while BinPlayer reads the same key with getLong.
	 * Callers of getMoney therefore get text, not a number.
	 */
	public BinParseVip(JsonObject obj)
	{
		if (obj.has("i10"))
			this.vip = obj.getString("i10");

		if (obj.has("o0"))
			this.money = obj.getString("o0");

		if (obj.has("k5"))
			this.benefit = obj.getString("k5");

		if (obj.has("o9"))
			this.note = obj.getString("o9");
	}

	@Override
	public String toString()
	{
		return "BINParseVip [vip=" + this.vip + ", money=" + this.money + ", benefit=" + this.benefit + ", note=" + this.note + "]";
	}

	public String getVip()
	{
		return this.vip;
	}

	public String getMoney()
	{
		return this.money;
	}

	public String getBenefit()
	{
		return this.benefit;
	}

	public String getNote()
	{
		return this.note;
	}

	/**
	 * Combines benefit, money, note and vip with multiplier 31 from a start of 1. Null fields add
	 * 0, so an object built from a JsonObject with none of the keys hashes to 31^4 = 923521.
	 */
	public int hashCode()
	{
		int prime = 31;
		int result = 1;
		result = prime * result + (this.benefit == null ? 0 : this.benefit.hashCode());

		result = prime * result + (this.money == null ? 0 : this.money.hashCode());

		result = prime * result + (this.note == null ? 0 : this.note.hashCode());

		return prime * result + (this.vip == null ? 0 : this.vip.hashCode());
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
		BinParseVip other = (BinParseVip) obj;
		if (this.benefit == null) {
			if (other.benefit != null) {
				return false;
			}
		} else if (!this.benefit.equals(other.benefit)) {
			return false;
		}
		if (this.money == null) {
			if (other.money != null) {
				return false;
			}
		} else if (!this.money.equals(other.money)) {
			return false;
		}
		if (this.note == null) {
			if (other.note != null) {
				return false;
			}
		} else if (!this.note.equals(other.note)) {
			return false;
		}
		if (this.vip == null) {
			if (other.vip != null) {
				return false;
			}
		} else if (!this.vip.equals(other.vip)) {
			return false;
		}
		return true;
	}
}
