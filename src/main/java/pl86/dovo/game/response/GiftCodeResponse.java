/*
 * Holds the outcome of a gift-code reply: a code, a message, cash, the code's value and a money
 * type, each copied from the reply only when its key exists. There are no setters, so the state is
 * fixed after construction. equals and hashCode compare the same five fields, so the two stay
 * consistent when the object is used as a map or set key.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class GiftCodeResponse {
	// i13
	private int code;

	// n14
	private String message;

	// i7
	private long cash;

	// m5
	private long valueGiftCode;

	// r8
	private int moneyType;

	public GiftCodeResponse(JsonObject response) {
		if (response.has("i13"))
			this.code = response.getInt("i13");
		if (response.has("n14"))
			this.message = response.getString("n14");
		// cash and valueGiftCode are read with getLong, while code and moneyType use getInt.
		if (response.has("i7"))
			this.cash = response.getLong("i7");
		if (response.has("m5"))
			this.valueGiftCode = response.getLong("m5");
		if (response.has("r8"))
			this.moneyType = response.getInt("r8");
	}

	@Override
	public String toString() {
		return String
				.format("BINGiftCodeResponse [code=%s, message=%s, cash=%s, valueGiftCode=%s, moneyType=%s]",
						this.code, this.message, this.cash,
						this.valueGiftCode, this.moneyType);
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getCash() {
		return cash;
	}

	public long getValueGiftCode() {
		return valueGiftCode;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Long fields are folded to int by XOR-ing their high and low 32 bits, the same way
		// Long.hashCode does.
		result = prime * result + (int) (cash ^ (cash >>> 32));
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + moneyType;
		result = prime * result
				+ (int) (valueGiftCode ^ (valueGiftCode >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes rather than using instanceof means an instance of a subclass is never
		// equal to this one.
		if (getClass() != obj.getClass())
			return false;
		GiftCodeResponse other = (GiftCodeResponse) obj;
		if (cash != other.cash)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (moneyType != other.moneyType)
			return false;
		if (valueGiftCode != other.valueGiftCode)
			return false;
		return true;
	}

}
