/*
 * Holds the four values of a reply read from a JsonObject: an int code, an int auditnumber, a
 * productId and a message. Each is set only when its key exists, so missing ints stay 0 and
 * missing Strings stay null. The class offers read-only getters, a toString labelled BINBeforeIAP,
 * and equals and hashCode over all four fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BeforeIapResponse {
    private int code;
    private int auditnumber;
    private String productId;
    private String message;
    /**
     * Each braceless if guards exactly one assignment. A second statement added under any of them
     * needs braces, or it will run whether or not the key exists.
     */
    public BeforeIapResponse(JsonObject jsonObject)	{
        if (jsonObject.containsKey("i13"))
            code = jsonObject.getInt("i13");
        if (jsonObject.containsKey("a12"))
            auditnumber = jsonObject.getInt("a12");
        if (jsonObject.containsKey("a15"))
            productId = jsonObject.getString("a15");
        if(jsonObject.containsKey("n14"))
            message = jsonObject.getString("n14");
    }
    @Override
    public String toString() {
        return "BINBeforeIAP [code=" + code + ", auditnumber=" + auditnumber
                + ", productId=" + productId + ", message=" + message + "]";
    }
    public int getCode() {
        return code;
    }
    public int getAuditnumber() {
        return auditnumber;
    }
    public String getProductId() {
        return productId;
    }
    public String getMessage() {
        return message;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + auditnumber;
        result = prime * result + code;
        // A null message or productId adds 0 to the hash, which matches equals, where two nulls
        // compare equal.
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result
                + ((productId == null) ? 0 : productId.hashCode());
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
        // The cast cannot fail, because the getClass check above ensures obj is exactly a
        // BeforeIapResponse.
        BeforeIapResponse other = (BeforeIapResponse) obj;
        if (auditnumber != other.auditnumber)
            return false;
        if (code != other.code)
            return false;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        if (productId == null) {
            if (other.productId != null)
                return false;
        } else if (!productId.equals(other.productId))
            return false;
        return true;
    }

}
