/*
 * Reads a history reply whose q20 type decides whether a list is built. For type 5 or 8, each m14
 * element becomes a TransferHistory in array order; for any other type, history stays null.
 */
package pl86.dovo.game.response;

import java.util.Vector;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class TransferHistoryResponse {

	// q20
	private int type;

	// m14
	private Vector<TransferHistory> history;

	public TransferHistoryResponse(JsonObject response) {

		// q20 is read without a has check, and so is m14 once the type is 5 or 8.
		this.type = response.getInt("q20");
		if (this.type == 5 || this.type == 8) {
			BinArray historyArray = response.getArray("m14");
			this.history = new Vector<TransferHistory>();
			for (int i = 0; i < historyArray.size(); i++) {
				this.history.add(new TransferHistory(historyArray.get(i)));
			}
		}

	}

	@Override
	public String toString() {
		return String.format(
				"BINGetTransferHistoryRespon [type=%s, history=%s]", this.type,
				this.history);
	}

	public int getType() {
		return type;
	}

	public Vector<TransferHistory> getHistory() {
		return history;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((history == null) ? 0 : history.hashCode());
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
		TransferHistoryResponse other = (TransferHistoryResponse) obj;
		// A null history equals only another null history, so two replies of another type compare
		// equal whenever their types match.
		if (history == null) {
			if (other.history != null)
				return false;
		} else if (!history.equals(other.history))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

}
