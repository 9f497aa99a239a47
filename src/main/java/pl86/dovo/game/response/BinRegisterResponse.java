/*
 * Holds a code and message read from optional keys of a JsonObject, with getters and a text form.
 * It defines no equals or hashCode, so instances compare by identity.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinRegisterResponse
{
	private int code;
	private String message;

	public BinRegisterResponse(JsonObject obj)
	{
		if (obj.has("i13"))
			this.code = obj.getInt("i13");

		if (obj.has("n14"))
			this.message = obj.getString("n14");
	}

	public int getCode()
	{
		return this.code;
	}

	public String getMessage()
	{
		return this.message;
	}

	public String toString()
	{
		return "BINRegisterResponse = {\"code\":\"" + this.code + "\", message\":\"" + this.message + "}";
	}
}
