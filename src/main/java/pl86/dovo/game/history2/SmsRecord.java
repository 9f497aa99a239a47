/*
 * One SMS top-up offer parsed from a JsonObject: amount paid, amount received, provider code,
 * message text and target number. Every key is optional: a missing numeric key leaves 0 and a
 * missing string key leaves null. SmsListPanel filters records by provider against the FilterPanel
 * modes and shows the two amounts through AmountRow.
 */
package pl86.dovo.game.history2;

import pl86.dovo.game.json.JsonObject;

public class SmsRecord {

	// Payment money
	private int paymentMoney;

	// Provider
	private int provider;

	// SMS content
	private String smsContent;

	// Receive money
	private int receiveMoney;

	// SMS number
	private String smsNumber;

	public SmsRecord(JsonObject object) {
		// Payment money
		if (object.has("b0")) {
			paymentMoney = object.getInt("b0");
		}

		// Provider
		if (object.has("s13")) {
			// Compared with FilterPanel.currentMode and the MODE_ constants; a record without s13
			// has provider 0.
			provider = object.getInt("s13");
		}

		// SMS content
		if (object.has("b2")) {
			smsContent = object.getString("b2");
		}

		// Receive money
		if (object.has("b1")) {
			receiveMoney = object.getInt("b1");
		}

		// SMS number
		if (object.has("b3")) {
			smsNumber = object.getString("b3");
		}
	}

	// ToString
	@Override
	public String toString() {
		return "BINSms [paymentMoney=" + paymentMoney + ", provider=" + provider
				+ ", smsContent=" + smsContent + ", receiveMoney=" + receiveMoney +
				", smsNumber=" + smsNumber + "]";
	}

	// Getter

	public int getPaymentMoney() {
		return paymentMoney;
	}

	public int getProvider() {
		return provider;
	}

	public String getSmsContent() {
		return smsContent;
	}

	public int getReceiveMoney() {
		return receiveMoney;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	// Equals

	@Override
	public int hashCode() {
		// Null strings contribute 0, so two records missing the same keys hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + paymentMoney;
		result = prime * result + provider;
		result = prime * result + receiveMoney;
		result = prime * result + ((smsContent == null) ? 0 : smsContent.hashCode());
		result = prime * result + ((smsNumber == null) ? 0 : smsNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SmsRecord other = (SmsRecord) obj;
		// Checks the same five fields as hashCode. ChargingResponse.equals relies on this through
		// Vector.equals.
		if (paymentMoney != other.paymentMoney) {
			return false;
		}
		if (provider != other.provider) {
			return false;
		}
		if (receiveMoney != other.receiveMoney) {
			return false;
		}
		if (smsContent == null) {
			if (other.smsContent != null) {
				return false;
			}
		} else if (!smsContent.equals(other.smsContent)) {
			return false;
		}
		if (smsNumber == null) {
			if (other.smsNumber != null) {
				return false;
			}
		} else if (!smsNumber.equals(other.smsNumber)) {
			return false;
		}
		return true;
	}
}
