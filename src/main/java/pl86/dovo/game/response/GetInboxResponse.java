/*
 * Parses the inbox reply: the return code, the message, and one Announcement per element of the
 * "x1" array, kept in order. equals and hashCode cover all three fields and treat two null values
 * as equal.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class GetInboxResponse {
	private int code;
	private String message;
	private Vector<Announcement> listInbox;
	

	public GetInboxResponse(JsonObject v) {
		// Lấy mã trả về.
		if(v.has("i13")) {
			this.code = v.getInt("i13");
		}
		if(v.has("n14")) {
			this.message = v.getString("n14");
		}

		// listInbox stays null when "x1" is missing; an empty array gives an empty, non-null
		// Vector.
		if(v.has("x1")) {
			BinArray list = v.getArray("x1");
			listInbox = new Vector<Announcement>();
			for(int i = 0; i < list.size(); i++) {
				listInbox.add(new Announcement(list.getObject(i)));
			}
		}

	}

	@Override
	public String toString() {
		return "BINGetInboxResponse [code=" + code + ", message=" + message + ", listInbox=" + listInbox + "]";
	}

	public int getCode() {
		return code;
	}

	public Vector<Announcement> getListInbox() {
		return listInbox;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
		result = prime * result
				+ ((listInbox == null) ? 0 : listInbox.hashCode());
		result = prime * result + ((message == null) ? 0 : message.hashCode());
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
		GetInboxResponse other = (GetInboxResponse) obj;
		if (code != other.code)
			return false;
		if (listInbox == null) {
			if (other.listInbox != null)
				return false;
		} else if (!listInbox.equals(other.listInbox))
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		return true;
	}

	
	
}
