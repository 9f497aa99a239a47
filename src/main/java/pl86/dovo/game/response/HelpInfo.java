/*
 * Reads a help reply, keeping its rule text and a success flag that is true only when the i13
 * value equals 1.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class HelpInfo {

	// x0
	private String rule;

	private int game;

	// i13 //code
	private boolean success;

	public HelpInfo(JsonObject response) {
		
		// i13 is read without a has check, unlike x0.
		this.success = response.getInt("i13") == 1;
		if (response.has("x0"))
			this.rule = response.getString("x0");
	}

	public String getRule() {
		return rule;
	}

	@Override
	public String toString() {
		return String.format(
				"BINHelp ={\"rule\":\"%s\",\"game\":\"%s\",\"code\":\"%s\"}",
				this.rule, this.game, this.success);
	}
}
