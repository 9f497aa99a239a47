/*
 * Parses the OTP reply into a success flag, a message, the OTP string and the current cash amount,
 * each read only when its key is present. equals and hashCode compare all four fields, so two
 * replies match only when each one agrees.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

/** Mã OTP.
 */
public class GetOtpResponse {
	/**
	 * True only when "i13" is exactly 1; a missing key leaves it false.
	 */
	private boolean code;
	private String message;
	private String otp;
	private long currentCash;
	
	

	public GetOtpResponse(JsonObject v) {
		// Lấy mã trả về.
		if(v.has("i13")) {
			this.code = (v.getInt("i13") == 1);
		}
		if(v.has("n14")) {
			this.message = v.getString("n14");
		}
		if(v.has("h13")) {
			this.otp = v.getString("h13");
		}
		// currentCash is a long read with getLong, and it stays 0 when "i7" is absent.
		if(v.has("i7")) {
			this.currentCash = v.getLong("i7");
		}
	}

	@Override
	public String toString() {
		return "BINGetOtpResponse [code=" + code + ", message=" + message + ", otp=" + otp + ", currentCash="
				+ currentCash + "]";
	}

	public boolean getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	

	public long getCurrentCash() {
		return currentCash;
	}



	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (code ? 1231 : 1237);
		// Folds the 64-bit cash into 32 bits the same way Long.hashCode does; for currentCash 5
		// the high half is 0, so this term adds 5.
		result = prime * result + (int) (currentCash ^ (currentCash >>> 32));
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((otp == null) ? 0 : otp.hashCode());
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
		GetOtpResponse other = (GetOtpResponse) obj;
		if (code != other.code)
			return false;
		if (currentCash != other.currentCash)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (otp == null) {
			if (other.otp != null)
				return false;
		} else if (!otp.equals(other.otp))
			return false;
		return true;
	}
	
}
