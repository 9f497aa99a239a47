/*
 * Reads a payment entry's id, name, amount and status, each only if its key is present; only the
 * name has a getter.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class PaymentInfo {
	// n5
	private int id;
	// o3
	private String name;
	// i7
	private long amount;
	// y0
	private int status;

	public PaymentInfo(JsonObject response) {
		
		if (response.has("n5"))
			this.id = response.getInt("n5");
		if (response.has("o3"))
			this.name = response.getString("o3");
		if (response.has("i7"))
			this.amount = response.getLong("i7");
		if (response.has("y0"))
			this.status = response.getInt("y0");
	}

	public String getName() {
		return name;
	}
}
