/*
 * Decodes an OTP setting reply from a JsonObject into a success flag, a message and two status
 * numbers. It uses the same guarded key reads as the other responses. equals and hashCode compare
 * all four fields.
 */
package pl86.dovo.game.response;

public class OnOffOtpResponse {
	private boolean code;
	private String message;
	private int OTPstatus;
	private int appOTPstatus;

	public OnOffOtpResponse(pl86.dovo.game.json.JsonObject in) {
		// As in the login reply, only the value 1 sets the flag to true. A missing status key
		// leaves its field at 0, which cannot be told apart from a status of 0 that was actually
		// sent.
		if (in.has("i13"))
			this.code = in.getInt("i13") == 1;
		if (in.has("n14"))
			this.message = in.getString("n14");
		if (in.has("n8"))
			this.OTPstatus = in.getInt("n8");
		if (in.has("j21"))
			this.appOTPstatus = in.getInt("j21");
	}

	@Override
	public String toString() {
		return "BINOnOffOtpResponse [code=" + code + ", message=" + message + ", OTPstatus=" + OTPstatus + ", appOTPstatus=" + appOTPstatus + "]";
	}

	public boolean getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public int getOTPstatus() {
		return OTPstatus;
	}

	/**
	 * Both status ints are added directly, and the flag uses the Boolean.hashCode constants. The
	 * fields match those in equals, so equal replies always hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + OTPstatus;
		result = prime * result + appOTPstatus;
		result = prime * result + (code ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		return result;
	}

	/**
	 * Two replies are equal only when both statuses, the flag and the message all match. A null
	 * message equals only another null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		OnOffOtpResponse other = (OnOffOtpResponse) obj;
		if (OTPstatus != other.OTPstatus)
			return false;
		if (appOTPstatus != other.appOTPstatus)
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
