package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.json.MessageException;

/**
 * One row of the transfer history (2012): read from the row when asked. A getter whose key the row
 * lacks throws MessageException, so the list leaves that row out.
 */
public class TransferHistory {
	private final JsonObject row;

	public TransferHistory(JsonObject row) {
		this.row = row;
	}

	// p14
	public int getResult() throws MessageException {
		return require("p14").getInt("p14");
	}

	/** The other side of the transfer: the receiver, or in the incoming list the sender. */
	// r1
	public String getReceiver() throws MessageException {
		return require("r1").getString("r1");
	}

	// o0
	public long getMoney() throws MessageException {
		return require("o0").getLong("o0");
	}

	// w0
	public int getFee() throws MessageException {
		return require("w0").getInt("w0");
	}

	/** "yyyy-MM-dd hh:mm:ss" text. */
	// s4
	public String getTime() throws MessageException {
		return require("s4").getString("s4");
	}

	private JsonObject require(String key) throws MessageException {
		if (!row.has(key)) {
			throw new MessageException("transfer history row without " + key + ": " + row);
		}
		return row;
	}

	@Override
	public String toString() {
		return "BINTransferHistory " + row;
	}
}
