/*
 * Describes a room read from a JsonObject: id, name, bet, status, minCash and minLevel, each
 * optional. Getters cover only id, name, bet and status. equals and hashCode include all six
 * fields, so two rooms that differ only in minCash or minLevel are unequal.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinRoom
{
	private int id;
	private String name;
	private int bet;
	private int status;
	private int minCash;
	private int minLevel;

	/**
	 * Every numeric value is read with getInt. Missing keys leave 0, and a missing o3 leaves name
	 * null.
	 */
	public BinRoom(JsonObject obj)
	{
		if (obj.has("q1"))
			this.id = obj.getInt("q1");

		if (obj.has("o3"))
			this.name = obj.getString("o3");

		if (obj.has("n19"))
			this.bet = obj.getInt("n19");

		if (obj.has("q0"))
			this.status = obj.getInt("q0");

		if (obj.has("n20"))
			this.minCash = obj.getInt("n20");

		if (obj.has("n21"))
			this.minLevel = obj.getInt("n21");
	}

	public int getId()
	{
		return this.id;
	}

	public String getName()
	{
		return this.name;
	}

	public int getBet()
	{
		return this.bet;
	}

	public int getStatus()
	{
		return this.status;
	}

	public String toString()
	{
		return "BINRoom [id=" + this.id + ", name=" + this.name + ", bet=" + this.bet + ", status=" + this.status + ", minCash=" + this.minCash + ", minLevel=" + this.minLevel + "]";
	}

	/**
	 * Fields are combined in the order bet, id, minCash, minLevel, name, status. An input with
	 * none of the keys gives 31^6 = 887503681.
	 */
	public int hashCode()
	{
		int result = 1;
		result = 31 * result + this.bet;
		result = 31 * result + this.id;
		result = 31 * result + this.minCash;
		result = 31 * result + this.minLevel;
		result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
		return 31 * result + this.status;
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
		// Primitive fields are compared with !=. The name is compared so that two nulls match and
		// a null never matches a non-null.
		BinRoom other = (BinRoom) obj;
		if (this.bet != other.bet) {
			return false;
		}
		if (this.id != other.id) {
			return false;
		}
		if (this.minCash != other.minCash) {
			return false;
		}
		if (this.minLevel != other.minLevel) {
			return false;
		}
		if (this.name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!this.name.equals(other.name)) {
			return false;
		}
		if (this.status != other.status) {
			return false;
		}
		return true;
	}
}
