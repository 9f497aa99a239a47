/*
 * Holds one entry of a mini game bet history, decoded from a JsonObject the same way MiniPokerTurn
 * decodes its reply: each key is checked with has, and absent keys leave defaults. Getters expose
 * the fields. equals and hashCode both cover all eleven fields, so two entries with identical
 * values match in hash-based collections.
 */
package pl86.dovo.game.response;

public class MinigamePlayer {
	private long uid;
	private long matchNum;
	private String betTime;
	private int type;
	private long betMoney;
	private long returnMoney;
	private long winMoney;
	private String dice;
	private String username;
	private String description;
	private String bets;

	/**
	 * Several keys match those MiniPokerTurn reads for the same meaning (uid, matchNum, type,
	 * betMoney, winMoney, username). The value that MiniPokerTurn splits into three texts is kept
	 * whole here as bets.
	 */
	public MinigamePlayer(pl86.dovo.game.json.JsonObject in) {
		if (in.has("q21"))
			this.uid = in.getLong("q21");
		if (in.has("r9"))
			this.matchNum = in.getLong("r9");
		if (in.has("m4"))
			this.betTime = in.getString("m4");
		if (in.has("q20"))
			this.type = in.getInt("q20");
		if (in.has("r7"))
			this.betMoney = in.getLong("r7");
		if (in.has("m0"))
			this.returnMoney = in.getLong("m0");
		if (in.has("m1"))
			this.winMoney = in.getLong("m1");
		if (in.has("i18"))
			this.dice = in.getString("i18");
		if (in.has("r1"))
			this.username = in.getString("r1");
		if (in.has("i1"))
			this.bets = in.getString("i1");
		if (in.has("i18"))
			this.description = in.getString("i18");
	}
	
	
	
	@Override
	public String toString() {
		return "BINMinigamePlayer [uid=" + uid + ", matchNum="
				+ matchNum + ", betTime=" + betTime + ", type=" + type
				+ ", betMoney=" + betMoney + ", returnMoney=" + returnMoney
				+ ", winMoney=" + winMoney + ", dice=" + dice + ", username="
				+ username + ", description=" + description + ", bets="
				+ bets + "]";
	}



	public long getUid() {
		return uid;
	}
	public long getMatchNum() {
		return matchNum;
	}
	public String getBetTime() {
		return betTime;
	}
	public int getType() {
		return type;
	}
	public long getBetMoney() {
		return betMoney;
	}
	public long getReturnMoney() {
		return returnMoney;
	}
	public long getWinMoney() {
		return winMoney;
	}
	public String getDice() {
		return dice;
	}
	public String getUsername() {
		return username;
	}
	public String getDescription() {
		return description;
	}
	public String getBets() {
		return bets;
	}



	/**
	 * Each long is folded to an int by XOR-ing its high 32 bits into its low 32 bits before the
	 * cast. For betMoney = 2^32 + 5, betMoney >>> 32 is 1, the XOR gives 2^32 + 4, and the cast
	 * leaves 4. Null strings add 0. The field set matches equals, so equal objects hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (betMoney ^ (betMoney >>> 32));
		result = prime * result + ((betTime == null) ? 0 : betTime.hashCode());
		result = prime * result + ((bets == null) ? 0 : bets.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((dice == null) ? 0 : dice.hashCode());
		result = prime * result + (int) (matchNum ^ (matchNum >>> 32));
		result = prime * result + (int) (returnMoney ^ (returnMoney >>> 32));
		result = prime * result + type;
		result = prime * result + (int) (uid ^ (uid >>> 32));
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		result = prime * result + (int) (winMoney ^ (winMoney >>> 32));
		return result;
	}



	/**
	 * Comparing getClass rather than using instanceof means an instance of a subclass never equals
	 * a plain MinigamePlayer. A null string field matches only another null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MinigamePlayer other = (MinigamePlayer) obj;
		if (betMoney != other.betMoney)
			return false;
		if (betTime == null) {
			if (other.betTime != null)
				return false;
		} else if (!betTime.equals(other.betTime))
			return false;
		if (bets == null) {
			if (other.bets != null)
				return false;
		} else if (!bets.equals(other.bets))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (dice == null) {
			if (other.dice != null)
				return false;
		} else if (!dice.equals(other.dice))
			return false;
		if (matchNum != other.matchNum)
			return false;
		if (returnMoney != other.returnMoney)
			return false;
		if (type != other.type)
			return false;
		if (uid != other.uid)
			return false;
		if (username == null) {
			if (other.username != null)
				return false;
		} else if (!username.equals(other.username))
			return false;
		if (winMoney != other.winMoney)
			return false;
		return true;
	}
	
	
}
