/*
 * Reads a reply into a code, a message, a money amount and an awardId, taking each value only when
 * its key is present. code keeps the raw int, and equals and hashCode compare all four fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class AwardResponse {
	private int code;
	private String message;
	private long money;
	private int awardId;
	public AwardResponse(JsonObject jsonObject) {
		if(jsonObject.containsKey("i13")){
			code = jsonObject.getInt("i13");
		}
		if(jsonObject.containsKey("n14")){
			message = jsonObject.getString("n14");
		}
		if(jsonObject.containsKey("s10")){
            // getLong keeps the full 64-bit amount, and an absent s10 leaves money at 0.
            money = jsonObject.getLong("s10");
		}
		if(jsonObject.containsKey("r11")){
		    awardId = jsonObject.getInt("r11");
		}
	}
	@Override
	public String toString() {
		return "BINAwardResponse [code=" + code + ", message=" + message
				+ ", money=" + money + ", awardId=" + awardId + "]";
	}
	
	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public long getMoney() {
		return money;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + awardId;
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		// Folds the long into an int by XORing its high and low 32 bits, which is what
		// Long.hashCode does. For example, money 5 gives 5, and money 2^32 gives 2^32 ^ 1, which
		// casts to 1.
		result = prime * result + (int) (money ^ (money >>> 32));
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
		AwardResponse other = (AwardResponse) obj;
		if (awardId != other.awardId)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (money != other.money)
			return false;
		return true;
	}

}
