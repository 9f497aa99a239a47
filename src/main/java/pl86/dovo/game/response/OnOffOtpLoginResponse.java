/*
 * Decodes a login OTP reply from a JsonObject into a success flag and a message, with value-based
 * equals and hashCode over both.
 */
package pl86.dovo.game.response;

public class OnOffOtpLoginResponse {
	private boolean code;
	private String message;

	public OnOffOtpLoginResponse(pl86.dovo.game.json.JsonObject in) {
		if (in.has("i13"))
			this.code = in.getInt("i13") == 1;
		if (in.has("n14"))
			this.message = in.getString("n14");
	}
	
	

	@Override
	public String toString() {
		return "BINOnOffOtpLoginResponse [code=" + code + ", message=" + message + "]";
	}



	public boolean getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The constants 1231 and 1237 are the ones Boolean.hashCode uses for true and false.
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
		OnOffOtpLoginResponse other = (OnOffOtpLoginResponse) obj;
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
