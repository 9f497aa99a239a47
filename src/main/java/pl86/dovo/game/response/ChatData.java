/*
 * Turns one chat entry into a uid, a username, a message, avata and two colour strings, each
 * copied only when its key exists. Getters expose every field except avata. equals and hashCode
 * compare all six fields, so two entries with identical values are equal and hash alike.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class ChatData {
	private long uid;
	private String username;
	private String message;
	private int avata;
	private String usernameColor;
	private String textColor;
	/**
	 * Keys r1, n14, q21, h20, u5 and u6 are the same keys ChatResponse reads for its name,
	 * message, uid, avata and colour fields, so both classes can be filled from objects of the
	 * same shape.
	 */
	public ChatData(JsonObject jsonObject) {
		if(jsonObject.containsKey("r1")){
			username = jsonObject.getString("r1");
		}
		if(jsonObject.containsKey("n14")){
			message = jsonObject.getString("n14");
		}
		if(jsonObject.containsKey("q21")){
			// getLong is used, so a uid beyond the int range keeps its full value.
			uid = jsonObject.getLong("q21");
		}
		if(jsonObject.containsKey("h20")){
			avata = jsonObject.getInt("h20");
		}
		if(jsonObject.containsKey("u5")){
			usernameColor = jsonObject.getString("u5");
		}
		if(jsonObject.containsKey("u6")){
			textColor = jsonObject.getString("u6");
		}
	}
	@Override
	public String toString() {
		// The colour fields are printed as username_color and text_color rather than under their
		// Java names.
		return "BINChatData [uid=" + uid + ", username=" + username
				+ ", message=" + message + ", avata=" + avata 
				+ ", username_color=" + usernameColor
				+ ", text_color=" + textColor + "]";
	}
	public long getUid() {
		return uid;
	}
	public String getUsername() {
		return username;
	}
	public String getMessage() {
		return message;
	}
	public String getUsernameColor() {
		return usernameColor;
	}
	public String getTextColor() {
		return textColor;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + avata;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result
				+ ((textColor == null) ? 0 : textColor.hashCode());
		// Folds uid from 64 bits into an int by XORing its two halves, so uids that differ only in
		// the high word still change the hash.
		result = prime * result + (int) (uid ^ (uid >>> 32));
		result = prime * result
				+ ((username == null) ? 0 : username.hashCode());
		result = prime * result
				+ ((usernameColor == null) ? 0 : usernameColor.hashCode());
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
		ChatData other = (ChatData) obj;
		if (avata != other.avata)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (textColor == null) {
			if (other.textColor != null)
				return false;
		} else if (!textColor.equals(other.textColor))
			return false;
		if (uid != other.uid)
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		if (usernameColor == null) {
			if (other.usernameColor != null)
				return false;
		} else if (!usernameColor.equals(other.usernameColor))
			return false;
		return true;
	}
	
}
