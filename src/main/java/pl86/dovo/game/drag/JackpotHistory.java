/*
 * Parses a jackpot-history response from a JsonObject into a result code and a Vector of
 * JackpotEntry objects. There is one entry per element of the "m14" array, kept in array order.
 * Equality compares the code and then the lists element by element.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class JackpotHistory extends Group {
	
	/**
	 * Stays 0 when "i13" is absent.
	 */
	private int code;
	private Vector<JackpotEntry> history;
	
	public JackpotHistory(JsonObject data) {
		if (data.has("i13")) this.code = data.getInt("i13");
		
		// Without "m14" the history stays null rather than empty, so callers of getHistory must
		// handle null.
		if (data.has("m14")) {
        	BinArray rs = data.getArray("m14");
        	history = new Vector<JackpotEntry>();
            for (int i = 0; i < rs.size(); i++) {
                JsonObject x = rs.getObject(i);
                history.add(new JackpotEntry(x));
            }
        }
	}

	public Vector<JackpotEntry> getHistory() {
		return history;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JackpotHistory other = (JackpotHistory) obj;
		if (code != other.code)
			return false;
		if (history == null) {
			if (other.history != null)
				return false;
		} else if (!history.equals(other.history))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BINListJackpotRespon [code=" + code + ", history=" + history + "]";
	}

}
