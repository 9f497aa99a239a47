/*
 * Server reply to a charging request, parsed from a JsonObject under short keys. Each field is
 * read only when its key is present, so absent keys leave 0, false or null. The SMS list holds
 * SmsRecord objects in the Vector form SmsListPanel.setEntries accepts. Equality compares all five
 * fields, including the SMS list element by element through SmsRecord.equals.
 */
package pl86.dovo.game.history2;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class ChargingResponse {
    // Code
    private int code;

    // List of SMS
    private Vector<SmsRecord> smsList;

    // Type
    private int type;

    // Show
    private boolean showing;

    // Message
    private String message;

    public ChargingResponse(JsonObject object) {
        // Code
        if (object.has("i13")) {
            // code has no getter; only toString, hashCode and equals read it.
            code = object.getInt("i13");
        }

        // List of SMS
        if (object.has("n17")) {
            // A missing key leaves smsList null, while a present but empty array gives an empty
            // Vector, so callers of getSmsList must handle both.
            BinArray arraySMS = object.getArray("n17");
            smsList = new Vector<SmsRecord>();
            for (int i = 0; i < arraySMS.size(); i++) {
                smsList.add(new SmsRecord(arraySMS.getObject(i)));
            }
        }

        // Type
        if (object.has("q20")) {
            type = object.getInt("q20");
        }

        // Show
        if (object.has("y20")) {
            showing = object.getBoolean("y20");
        }

        // Message
        if (object.has("o12")) {
            message = object.getString("o12");
        }

    }

    @Override
    public String toString() {
        return "BINChargingResponse [code=" + code + ", data=" + smsList + ", type=" + type + ", isShow=" + showing + ", message=" + message + "]";
    }

    // Getters

    public Vector<SmsRecord> getSmsList() {
        // Returns the internal Vector itself, so changes made through it affect this response and
        // its hashCode.
        return smsList;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return showing;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + code;
        result = prime * result + ((smsList == null) ? 0 : smsList.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (showing ? 1231 : 1237);
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + type;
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
        ChargingResponse other = (ChargingResponse) obj;
        // Compares the same five fields that hashCode mixes, so equal responses always hash alike.
        if (code != other.code) {
            return false;
        }
        if (smsList == null) {
            if (other.smsList != null) {
                return false;
            }
        } else if (!smsList.equals(other.smsList)) {
            return false;
        }
        if (showing != other.showing) {
            return false;
        }
        if (message == null) {
            if (other.message != null) {
                return false;
            }
        } else if (!message.equals(other.message)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

}
