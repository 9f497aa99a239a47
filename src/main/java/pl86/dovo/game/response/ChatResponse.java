/*
 * Reads a chat reply from a JsonObject into ten fields: a success flag from i13, the message, the
 * sender's uid and name, matchId, type, gameId, avata and two colour strings. Each field is set
 * only when its key is present and otherwise stays 0, false or null. Getters expose seven of the
 * fields, while equals and hashCode cover all ten. A new field therefore has to be added to the
 * constructor, toString, hashCode and equals together.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class ChatResponse {
	private boolean code;
	private String message;
	private long uid;
	private String srcName;
	private int matchId;
	private int type;
	private int gameId;
	private int avata;
	private String usernameColor;
	private String textColor;
	public ChatResponse(JsonObject jsonObject) {
		if(jsonObject.containsKey("i13")){
			// Only the value 1 counts as success. A 0, any other number and a missing i13 all give
			// false.
			code = jsonObject.getInt("i13") == 1;
		}
		if(jsonObject.containsKey("n14")){
			message = jsonObject.getString("n14");
		}
		if(jsonObject.containsKey("n11")){
			matchId = jsonObject.getInt("n11");
		}
		if(jsonObject.containsKey("q21")){
			uid = jsonObject.getLong("q21");
		}
		if(jsonObject.containsKey("r1")){
			 // The sender's name comes from r1, the same key ChatData reads into username.
			 srcName= jsonObject.getString("r1");
		}
		if(jsonObject.containsKey("q20")){
			type = jsonObject.getInt("q20");
		}
		if(jsonObject.containsKey("w21")){
			gameId = jsonObject.getInt("w21");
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
		// The colour fields are printed as username_color and text_color, so searches of logged
		// output must use those spellings.
		return "BINChatResponse [code=" + code + ", avata=" + avata + ", message="
				+ message + ", uid=" + uid + ", srcName=" + srcName + ", matchId="
				+ matchId + ", type=" + type + ", gameId=" + gameId 
				+ ", username_color=" + usernameColor
				+ ", text_color=" + textColor + "]";
	}
	public boolean getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public long getUid() {
		return uid;
	}
	public String getSrcName() {
		return srcName;
	}
	public int getGameId() {
		return gameId;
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
		// The flag is hashed with 1231 for true and 1237 for false, the constants Boolean.hashCode
		// uses.
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + gameId;
		result = prime * result + matchId;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((srcName == null) ? 0 : srcName.hashCode());
		result = prime * result
				+ ((textColor == null) ? 0 : textColor.hashCode());
		result = prime * result + type;
		// Folds uid from a long into an int by XORing its high and low words. For example, uid 7
		// gives 7, and uid 2^32 + 7 gives 6.
		result = prime * result + (int) (uid ^ (uid >>> 32));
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
		// Comparing getClass rather than using instanceof keeps equals symmetric when subclasses
		// are involved.
		if (getClass() != obj.getClass())
			return false;
		ChatResponse other = (ChatResponse) obj;
		if (avata != other.avata)
			return false;
		if (code != other.code)
			return false;
		if (gameId != other.gameId)
			return false;
		if (matchId != other.matchId)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		// The order of the field checks only affects which mismatch is found first. The result is
		// the same as long as all ten fields are compared.
		if (textColor == null) {
			if (other.textColor != null)
				return false;
		} else if (!textColor.equals(other.textColor))
			return false;
		if (srcName == null) {
			if (other.srcName != null)
				return false;
		} else if (!srcName.equals(other.srcName))
			return false;
		if (type != other.type)
			return false;
		if (uid != other.uid)
			return false;
		if (usernameColor == null) {
			if (other.usernameColor != null)
				return false;
		} else if (!usernameColor.equals(other.usernameColor))
			return false;
		return true;
	}
}
