/*
 * Wraps a reply that lists messages under a tab name, turning each element of the n17 array into a
 * BinThongbao in array order.
 */
package pl86.dovo.game.response;

import java.util.Vector;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class LetterResponse {

	// t0
	private String tabName;

	// n17
	private Vector<BinThongbao> data;

	public LetterResponse(JsonObject response) {
		
		if (response.has("t0"))
			this.tabName = response.getString("t0");
		// data stays null when n17 is absent but is an empty vector when n17 is present with no
		// elements, and equals treats these two cases as different.
		if (response.has("n17")) {
			BinArray letterArray = response.getArray("n17");
			this.data = new Vector<BinThongbao>();
			for (int i = 0; i < letterArray.size(); i++) {
				this.data.add(new BinThongbao(letterArray.get(i)));
			}
		}
	}

	@Override
	public String toString() {
		return String.format("BINLetter [tab_name=%s, data=%s]", this.tabName,
				this.data);
	}

	public String getTabName() {
		return tabName;
	}

	public Vector<BinThongbao> getData() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((tabName == null) ? 0 : tabName.hashCode());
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
		LetterResponse other = (LetterResponse) obj;
		// Vector.equals compares element by element in order, so equality depends on BinThongbao's
		// own equals.
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (tabName == null) {
			if (other.tabName != null)
				return false;
		} else if (!tabName.equals(other.tabName))
			return false;
		return true;
	}
}
