package pl86.dovo.game.taixiu.data;

import pl86.dovo.game.json.JsonObject;

/**
 * Tab record read from a JsonObject. Each field stays null when its key is absent, so callers must
 * handle null strings.
 */
public class TaixiuTabs {
	private String startTime;
	private String endTime;
	private String key;
	private String tabName;

	public TaixiuTabs(JsonObject object) {
		if (object.has("q11"))
			this.startTime = object.getString("q11");
		if (object.has("v18"))
			this.endTime = object.getString("v18");
		if (object.has("t15"))
			this.key = object.getString("t15");
		if (object.has("o3"))
			this.tabName = object.getString("o3");
	}

	@Override
	public String toString() {
		return "BINTaixiuThanhphanTabs [startTime=" + startTime + ", endTime=" + endTime + ", key=" + key
				+ ", tabName=" + tabName + "]";
	}

	public String getStartTime() {
		return startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public String getKey() {
		return key;
	}

	public String getTabName() {
		return tabName;
	}

	/**
	 * Hashes all four fields with null counted as 0, matching equals so equal tabs always hash
	 * alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((endTime == null) ? 0 : endTime.hashCode());
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((startTime == null) ? 0 : startTime.hashCode());
		result = prime * result + ((tabName == null) ? 0 : tabName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class check, so an instance of a subclass never equals a TaixiuTabs.
		if (getClass() != obj.getClass())
			return false;
		TaixiuTabs other = (TaixiuTabs) obj;
		if (endTime == null) {
			if (other.endTime != null)
				return false;
		} else if (!endTime.equals(other.endTime))
			return false;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (startTime == null) {
			if (other.startTime != null)
				return false;
		} else if (!startTime.equals(other.startTime))
			return false;
		if (tabName == null) {
			if (other.tabName != null)
				return false;
		} else if (!tabName.equals(other.tabName))
			return false;
		return true;
	}

}
