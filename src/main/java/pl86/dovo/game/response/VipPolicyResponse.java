/*
 * Holds a code and a list of BinParseVip entries built, in array order, from the n17 array of a
 * reply.
 */
package pl86.dovo.game.response;

import java.util.Vector;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class VipPolicyResponse {
	// i13
	private int code;

	// n17(binVipPolicy...)
	private Vector<BinParseVip> data;

	public VipPolicyResponse(JsonObject response) {
		if (response.has("i13"))
			this.code = response.getInt("i13");
		// data is null when n17 is absent but an empty vector when the array has no elements.
		// equals and hashCode treat these differently: null adds 0 to the hash, while an empty
		// vector's List hash is 1.
		if (response.has("n17")) {
			BinArray policyArray = response.getArray("n17");
			this.data = new Vector<BinParseVip>();
			for (int i = 0; i < policyArray.size(); i++) {
				this.data.add(new BinParseVip(policyArray.get(i)));
			}
		}
	}

	@Override
	public String toString() {
		return String.format("BINGetVipPolicy [code=%s, data=%s]", this.code,
				this.data);
	}

	public int getCode() {
		return code;
	}

	public Vector<BinParseVip> getData() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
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
		VipPolicyResponse other = (VipPolicyResponse) obj;
		// The int code is checked first, so the element-by-element list comparison runs only when
		// the codes match.
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		return true;
	}
}
