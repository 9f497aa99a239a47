/*
 * Holds a server reply read from a JSON object: an integer code and a message, each copied only
 * when its key is present and otherwise left at 0 and null. equals and hashCode both use both
 * fields. Two responses are therefore equal exactly when code and message match, and two null
 * messages count as equal.
 */
package pl86.dovo.game.home.options;

import pl86.dovo.game.json.JsonObject;

public class LoginOtpResponse {
  private int code;
  private String message;

  public LoginOtpResponse(JsonObject jsonObject) {
    if (jsonObject.has("i13")) {
      this.code = jsonObject.getInt("i13");
    }
    if (jsonObject.has("n14")) {
      this.message = jsonObject.getString("n14");
    }
  }

  @Override
  public String toString() {
    return "BINLoginOTP [code=" + code + ", message=" + message + "]";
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
    // Comparing getClass means a subclass instance never equals a LoginOtpResponse.
    if (getClass() != obj.getClass()) {
      return false;
    }
    LoginOtpResponse other = (LoginOtpResponse) obj;
    if (code != other.code) {
      return false;
    }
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
