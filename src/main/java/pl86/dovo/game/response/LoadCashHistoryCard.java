/*
 * Holds one row of a cash-load history: a serial, money and cash amounts, a result number, a time,
 * a message, an SMS number and an os value. Each is copied from the reply only if its key is
 * there, so missing keys leave ints at 0 and strings null. All eight fields have getters and no
 * setters, so the object is read-only after construction. The same eight fields take part in
 * equals and hashCode, which keeps the two consistent.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class LoadCashHistoryCard {

	// q6
	private String serial;

	// o0
	private int money;

	// i7
	private int cash;

	// p14
	private int result;

	// s4
	private String time;

	// n14
	private String message;

	// b3
	private String smsNumber;

	// w10
	private int os;

	public LoadCashHistoryCard(JsonObject response) {

		if (response.has("q6"))
			this.serial = response.getString("q6");
		if (response.has("o0"))
			this.money = response.getInt("o0");
		// Both money and cash are read as int here, whereas GiftCodeResponse and PaymentInfo read
		// the same i7 key as a long.
		if (response.has("i7"))
			this.cash = response.getInt("i7");
		if (response.has("p14"))
			this.result = response.getInt("p14");
		if (response.has("s4"))
			this.time = response.getString("s4");
		if (response.has("n14"))
			this.message = response.getString("n14");
		if (response.has("b3"))
			this.smsNumber = response.getString("b3");
		if (response.has("w10"))
			this.os = response.getInt("w10");
	}

	@Override
	public String toString() {
		return String
				.format("BINLoadCashHisThecao [serial=%s, money=%s, cash=%s, result=%s, time=%s, message=%s, sms_number=%s, os=%s]",
						this.serial, this.money, this.cash, this.result,
						this.time, this.message, this.smsNumber, this.os);
	}

	public String getSerial() {
		return serial;
	}

	public int getMoney() {
		return money;
	}

	public int getCash() {
		return cash;
	}

	public int getResult() {
		return result;
	}

	public String getTime() {
		return time;
	}

	public String getMessage() {
		return message;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public int getOs() {
		return os;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + cash;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + money;
		result = prime * result + os;
		// this.result names the field, while the local result is the running hash. Example: cash
		// 10 with all else 0 or null starts as 31*1+10=41, then 41*31=1271 after the null message,
		// and so on through the remaining fields.
		result = prime * result + this.result;
		result = prime * result + ((serial == null) ? 0 : serial.hashCode());
		result = prime * result
				+ ((smsNumber == null) ? 0 : smsNumber.hashCode());
		result = prime * result + ((time == null) ? 0 : time.hashCode());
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
		LoadCashHistoryCard other = (LoadCashHistoryCard) obj;
		if (cash != other.cash)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (money != other.money)
			return false;
		if (os != other.os)
			return false;
		if (result != other.result)
			return false;
		// Each string is compared null-safely: two nulls match, but a null and a non-null do not.
		if (serial == null) {
			if (other.serial != null)
				return false;
		} else if (!serial.equals(other.serial))
			return false;
		if (smsNumber == null) {
			if (other.smsNumber != null)
				return false;
		} else if (!smsNumber.equals(other.smsNumber))
			return false;
		if (time == null) {
			if (other.time != null)
				return false;
		} else if (!time.equals(other.time))
			return false;
		return true;
	}
}
