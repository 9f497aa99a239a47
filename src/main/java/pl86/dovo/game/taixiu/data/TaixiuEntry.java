package pl86.dovo.game.taixiu.data;

import pl86.dovo.game.json.JsonObject;

/**
 * Entry read from a JsonObject. Absent keys leave strings null and numbers 0, so a missing bet
 * amount reads the same as a zero bet.
 */
public class TaixiuEntry {
	private String fullname;
	private String countTimes;
	private long betAmount;
	private int startRow;
	private int endRow;
	private String gift;

	public TaixiuEntry(JsonObject object) {
		if (object.has("x16"))
			this.fullname = object.getString("x16");
		if (object.has("m3"))
			this.countTimes = object.getString("m3");
		if (object.has("u16"))
			this.betAmount = object.getLong("u16");
		if (object.has("d3"))
			this.startRow = object.getInt("d3");
		if (object.has("z16"))
			this.endRow = object.getInt("z16");
		if (object.has("r6"))
			this.gift = object.getString("r6");
		
	}

	@Override
	public String toString() {
		return "BINThanhphanTaixiu [fullname=" + fullname + ", countTimes=" + countTimes + ", betAmount=" + betAmount
				+ ", startRow=" + startRow + ", endRow=" + endRow + ", gift=" + gift + "]";
	}

	public String getFullname() {
		return fullname;
	}

	public String getCountTimes() {
		return countTimes;
	}

	public long getBetAmount() {
		return betAmount;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getEndRow() {
		return endRow;
	}

	public String getGift() {
		return gift;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit bet amount into an int by XOR of its high and low halves, the same
		// scheme Long.hashCode uses.
		result = prime * result + (int) (betAmount ^ (betAmount >>> 32));
		result = prime * result + ((countTimes == null) ? 0 : countTimes.hashCode());
		result = prime * result + endRow;
		result = prime * result + ((fullname == null) ? 0 : fullname.hashCode());
		result = prime * result + ((gift == null) ? 0 : gift.hashCode());
		result = prime * result + startRow;
		return result;
	}

	/**
	 * Compares every field that hashCode uses, so equal entries always hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TaixiuEntry other = (TaixiuEntry) obj;
		if (betAmount != other.betAmount)
			return false;
		if (countTimes == null) {
			if (other.countTimes != null)
				return false;
		} else if (!countTimes.equals(other.countTimes))
			return false;
		if (endRow != other.endRow)
			return false;
		if (fullname == null) {
			if (other.fullname != null)
				return false;
		} else if (!fullname.equals(other.fullname))
			return false;
		if (gift == null) {
			if (other.gift != null)
				return false;
		} else if (!gift.equals(other.gift))
			return false;
		if (startRow != other.startRow)
			return false;
		return true;
	}

}
