/*
 * Wraps a user-info reply, holding a success flag, a message and a UserInfo built from the same
 * reply object.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class UserInfoResponse {
	// i13
	private boolean success;

	// n14
	private String message;

	// binUserInfo
	private UserInfo userInfo;

	public UserInfoResponse(JsonObject response) {
		
		// success stays false both when i13 is missing and when it holds any value other than 1.
		if (response.has("i13"))
			this.success = response.getInt("i13") == 1;
		if (response.has("n14"))
			this.message = response.getString("n14");
		// The whole reply is passed on rather than a nested key, so UserInfo reads its own keys
		// from this same object.
		this.userInfo = new UserInfo(response);
	}

	@Override
	public String toString() {
		return String.format(
				"BINGetUserInfoResponse [code=%s, message=%s, userInfo=%s]",
				this.success, this.message, this.userInfo);
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (success ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result
				+ ((userInfo == null) ? 0 : userInfo.hashCode());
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
		UserInfoResponse other = (UserInfoResponse) obj;
		if (success != other.success)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (userInfo == null) {
			if (other.userInfo != null)
				return false;
		} else if (!userInfo.equals(other.userInfo))
			return false;
		return true;
	}
}
