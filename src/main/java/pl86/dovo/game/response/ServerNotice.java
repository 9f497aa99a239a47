/*
 * Reads a server notice from a JsonObject: a required code plus an optional message, three flags
 * and a money amount, with value-based equals, hashCode and toString over all six fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class ServerNotice {
    private int code;
    private String message;
    private boolean adminMessage, disconnect, notification;
    private long realMoney;

    public ServerNotice(JsonObject json) {
        // The code is read without a has check, unlike every other field, so its handling of a
        // missing key rests on JsonObject.getInt.
        this.code = json.getInt("i13");

        // When their keys are absent, message stays null, the flags stay false and realMoney stays
        // 0.
        if(json.has("n14")) {
            message = json.getString("n14");
        }

        if (json.has("s7")) {
            adminMessage = json.getBoolean("s7");
        }

        if (json.has("s8")) {
            disconnect = json.getBoolean("s8");
        }

        if (json.has("s9")) {
            notification = json.getBoolean("s9");
        }

        if (json.has("s10")) {
            realMoney = json.getLong("s10");
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public boolean isAdminMessage() {
        return adminMessage;
    }

    public boolean isDisconnect() {
        return disconnect;
    }

    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Booleans hash as 1231 or 1237, the same constants Boolean.hashCode uses.
		result = prime * result + (adminMessage ? 1231 : 1237);
		result = prime * result + code;
		result = prime * result + (disconnect ? 1231 : 1237);
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + (notification ? 1231 : 1237);
		// XOR of the high and low 32 bits folds the long into an int, as Long.hashCode does; e.g.
		// realMoney 4294967297 (2^32+1) has low bits 1 ^ 1 = 0, giving 0.
		result = prime * result + (int) (realMoney ^ (realMoney >>> 32));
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
		ServerNotice other = (ServerNotice) obj;
		if (adminMessage != other.adminMessage)
			return false;
		if (code != other.code)
			return false;
		if (disconnect != other.disconnect)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (notification != other.notification)
			return false;
		if (realMoney != other.realMoney)
			return false;
		return true;
	}

	@Override
    public String toString() {
        return " \ncode=" + code
                + "\n message=" + message
                + "\n realMoney=" + realMoney
                + "\n adminMessage=" + adminMessage
                + "\n disconnect=" + disconnect
                + "\n notification=" + notification
                + "]";
    }
}
