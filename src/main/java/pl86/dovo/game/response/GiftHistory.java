/*
 * Holds one history record read from a reply object: an id, an amount, a description, a result
 * number and a time string. Every key is optional, and absent ones leave ints at 0 and strings
 * null. equals and hashCode use all five fields, so two records built from identical data compare
 * equal and hash alike.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class GiftHistory {

	// y6
	private int id;

	// o0
	private int money;

	// i18
	private String description;

	// p14
	private int result;

	// s4
	private String time;

	public GiftHistory(JsonObject response) {
		
		if (response.has("y6"))
			this.id = response.getInt("y6");
		if (response.has("o0"))
			this.money = response.getInt("o0");
		if (response.has("i18"))
			this.description = response.getString("i18");
		if (response.has("p14"))
			this.result = response.getInt("p14");
		if (response.has("s4"))
			this.time = response.getString("s4");
	}

	@Override
	public String toString() {
		return String
				.format("BINGiftHistory [id=%s, money=%s, description=%s, result=%s, time=%s]",
						this.id, this.money, this.description, this.result,
						this.time);
	}

	public int getId() {
		return id;
	}

	public int getMoney() {
		return money;
	}

	public String getDescription() {
		return description;
	}

	public int getResult() {
		return result;
	}

	public String getTime() {
		return time;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + id;
		result = prime * result + money;
		// this.result is needed here because the local accumulator shadows the result field; plain
		// result would add the accumulator to itself.
		result = prime * result + this.result;
		result = prime * result + ((time == null) ? 0 : time.hashCode());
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
		GiftHistory other = (GiftHistory) obj;
		// Strings are compared null-safely: a record with no description equals only another
		// record with no description.
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (id != other.id)
			return false;
		if (money != other.money)
			return false;
		if (result != other.result)
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		return true;
	}

}
