/*
 * Reads the outcome of an inbox delete into an int code and a message, each kept only when its key
 * exists. Results are compared by both values.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class DeleteInboxResponse {
	private int code;
	private String message;
	public DeleteInboxResponse(JsonObject jsonObject) {
		// code keeps the raw int from i13, so callers test specific values rather than a true or
		// false flag.
		if(jsonObject.containsKey("i13")){
			code = jsonObject.getInt("i13");
		}
		if(jsonObject.containsKey("n14")){
			message = jsonObject.getString("n14");
		}
	}
	@Override
	public String toString() {
		return "BINDeleteInboxResponse [code=" + code + ", message=" + message
				+ "]";
	}
	
	public int getCode() {
		return code;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + code;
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
		DeleteInboxResponse other = (DeleteInboxResponse) obj;
		// Two responses are equal only when their codes match and their messages are both null or
		// equal strings.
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
