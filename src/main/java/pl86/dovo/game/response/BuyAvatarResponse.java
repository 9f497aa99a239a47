/*
 * Parses a reply into a success flag, a message, an avatarId and a cash amount, each set only when
 * its key is present. equals and hashCode cover all four fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BuyAvatarResponse {
	private boolean code;
	private String message;
	private int avatarId;
	private long cash;
	public BuyAvatarResponse(JsonObject jsonObject) {
		if(jsonObject.containsKey("i13")){
			// code becomes true only when i13 holds exactly 1. Any other value, and an absent key,
			// leave it false, so callers see a result of 0 and a result of 2 the same way.
			code = jsonObject.getInt("i13") == 1;
		}
		if(jsonObject.containsKey("n14")){
			message = jsonObject.getString("n14");
		}
		if(jsonObject.containsKey("h20")){
			avatarId = jsonObject.getInt("h20");
		}
		if(jsonObject.containsKey("i7")){
			cash = jsonObject.getLong("i7");
		}
	}
	@Override
	public String toString() {
		return "BINBuyAvatarResponse [code=" + code + ", message=" + message
				+ ", avatarId=" + avatarId + ", cash=" + cash + "]";
	}

	public boolean getCode() {
        return code;
    }
    public int getAvatarId() {
        return avatarId;
    }
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + avatarId;
		// Folds cash from 64 bits into an int by XORing its high and low halves.
		result = prime * result + (int) (cash ^ (cash >>> 32));
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (code ? 1231 : 1237);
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
		BuyAvatarResponse other = (BuyAvatarResponse) obj;
		if (avatarId != other.avatarId)
			return false;
		if (cash != other.cash)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		return true;
	}
}
