package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

/**
 * One page of the cash-flow history (2075): the entries of the page and the number of pages.
 */
public class TransitionHistory {
	// q15
	private int total;
	// n17
	private Vector<Transition> transitions = new Vector<Transition>();

	/**
	 * An absent "n17" gives an empty page.
	 */
	public TransitionHistory(JsonObject v) {
		if (v.has("q15"))
			this.total = v.getInt("q15");
		if (v.has("n17")) {
			BinArray list = v.getArray("n17");
			for (int i = 0; i < list.size(); i++) {
				this.transitions.add(new Transition(list.getObject(i)));
			}
		}
	}

	public int getTotal() {
		return total;
	}

	public Vector<Transition> getTransitions() {
		return transitions;
	}
}
