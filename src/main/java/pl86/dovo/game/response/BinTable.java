/*
 * Describes a table read from a JsonObject with id, position, capacity, betMoney and numberPlayer,
 * each optional and defaulting to 0. It has no getters; its methods are toString and the
 * value-based equals and hashCode.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class BinTable
{
	private boolean isPlaying;
	private int id;
	private int position;
	private int capacity;
	private int betMoney;
	private int numberPlayer;

	public BinTable(JsonObject obj)
	{
		if (obj.has("q1"))
			this.id = obj.getInt("q1");

		if (obj.has("p21"))
			this.position = obj.getInt("p21");

		if (obj.has("i3"))
			this.capacity = obj.getInt("i3");

		if (obj.has("n19"))
			this.betMoney = obj.getInt("n19");

		// numberPlayer is read from p9, the same key BinPlayer reads as numPlays.
		if (obj.has("p9"))
			this.numberPlayer = obj.getInt("p9");
	}

	public String toString()
	{
		return "BINTable = {\"id\":\"" + this.id + "\", " + "position\":\"" + this.position + "\", " + "capacity\":\"" + this.capacity + 
			"\", betMoney\":\"" + this.betMoney + "\", " + "numberPlayer\":\"" + this.numberPlayer + "\", isPlaying\":\"" + this.isPlaying + "}";
	}

	public int hashCode()
	{
		// Fields are combined with multiplier 31 in the order betMoney, capacity, id, isPlaying,
		// numberPlayer, position.
		int prime = 31;
		int result = 1;
		result = prime * result + this.betMoney;
		result = prime * result + this.capacity;
		result = prime * result + this.id;
		// The boolean hashes as 1231 for true and 1237 for false, matching Boolean.hashCode.
		result = prime * result + (this.isPlaying ? 1231 : 1237);
		result = prime * result + this.numberPlayer;
		return prime * result + this.position;
	}

	public boolean equals(Object obj)
	{
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// All six fields are primitives, so each one is compared with !=.
		BinTable other = (BinTable) obj;
		if (this.betMoney != other.betMoney) {
			return false;
		}
		if (this.capacity != other.capacity) {
			return false;
		}
		if (this.id != other.id) {
			return false;
		}
		if (this.isPlaying != other.isPlaying) {
			return false;
		}
		if (this.numberPlayer != other.numberPlayer) {
			return false;
		}
		if (this.position != other.position) {
			return false;
		}
		return true;
	}
}
