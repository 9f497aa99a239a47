/*
 * Reads a recharge-history reply from a JsonObject into a code, a type, a message and a list of
 * LoadCashHistoryCard entries, with value-based equals and hashCode over all four.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetRechargeHistoryResponse {
	private int code, type;
	private Vector<LoadCashHistoryCard> data;
	private String message;

	public GetRechargeHistoryResponse(JsonObject res) {
        // Each key is optional; a missing key leaves its field at 0 or null.
        if (res.has("i13")) {
        	code = res.getInt("i13");
        }
		if (res.has("q20")) {
			type = res.getInt("q20");
		}

        if (res.has("n17")) {
            BinArray tempArray= res.getArray( "n17");
            // The list is null when the key is absent but an empty Vector when the array is
            // present and empty, so callers of getData must handle both.
            data = new Vector<LoadCashHistoryCard>();
            for (int i = 0; i < tempArray.size(); i++) {
                data.add(new LoadCashHistoryCard(tempArray.getObject(i)));
            }

        }
        if (res.has("n14")) {
            message = res.getString("n14");
        }
    }

	@Override
	public String toString() {
		return "BINGetRechargeHistoryRespon [code=" + code + ", type="+type +", message=" + message + ", data=" + data + "]";
	}

	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}

	public Vector<LoadCashHistoryCard> getData() {
		return data;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-multiplier combination; a null list or message contributes 0, matching the
		// null handling in equals.
		result = prime * result + code;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + type;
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
		GetRechargeHistoryResponse other = (GetRechargeHistoryResponse) obj;
		if (code != other.code)
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data)) {
			return false;
		}
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	
}
