/*
 * Wraps a password-recovery reply from the server: a numeric code and a message, each taken from
 * the JSON object only when its key exists, else left as 0 and null. PasswordRecoveryPopup treats
 * code 1 as success and shows the message as a toast whatever the code.
 */
package pl86.dovo.game.home.options;

import pl86.dovo.game.json.JsonObject;

public class MissPassResponse {

    private int code;
    private String message;

    public MissPassResponse(JsonObject jsonObject) {

        if (jsonObject.has("i13")) {
            this.code = jsonObject.getInt("i13");
        }
        if (jsonObject.has("n14")) {
            this.message = jsonObject.getString("n14");
        }
    }

    @Override
    public String toString() {
        return "BINMissPassRespon [code=" + code + ", message=" + message + "]";
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: code 1 with a null message gives 31 * (31 * 1 + 1) + 0 = 992.
        result = prime * result + code;
        result = prime * result
                + ((message == null) ? 0 : message.hashCode());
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
        MissPassResponse other = (MissPassResponse) obj;
        if (code != other.code) {
            return false;
        }
        // Two null messages count as equal; a null and a non-null one do not.
        if (message == null) {
            if (other.message != null) {
                return false;
            }
        } else if (!message.equals(other.message)) {
            return false;
        }
        return true;
    }


}
