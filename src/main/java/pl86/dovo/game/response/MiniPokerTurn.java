/*
 * Holds one mini poker turn reply, decoded from a parsed JsonObject by the constructor, which is
 * the only code that writes the fields. Each value is copied only when its key is present, so
 * absent keys leave the Java defaults (0 or null). One packed string is split into three text
 * parts. Another is parsed as a BinArray whose entries each become a MinigamePlayer in the history
 * list. After construction the object only exposes getters and a toString dump.
 */
package pl86.dovo.game.response;

import java.util.Vector;

public class MiniPokerTurn {
	private int responseCode;
	private String message;
	private int action;
	private long betMoney;
	private String cards;
	private long winMoney;
	private int result;
	private long realMoney;
	private long jackpot;
	private long uid;
	private int moneyType;
	private int totalPages;
	private int type;
	private String focus;
	private String text1;
	private String text2;
	private String text3;
	private String event;
	private long matchNum;
	private String time;
	private int multiply;
	private String username;
	private Vector<MinigamePlayer> history;
	private pl86.dovo.game.json.BinArray tableValues;
	private String preMoney;
	private String currentPoint;

	/**
	 * Every assignment is guarded by has and is independent of the others, so the checks can run
	 * in any order and a reply carrying only a few keys still builds a valid object.
	 */
	public MiniPokerTurn(pl86.dovo.game.json.JsonObject in) {
		if (in.has("i13"))
			this.responseCode = in.getInt("i13");
		if (in.has("q11"))
			this.start = in.getLong("q11");
		if (in.has("v18"))
			this.end = in.getLong("v18");
		if (in.has("s4"))
			this.time = in.getString("s4");
		if (in.has("u21"))
			this.multiply = in.getInt("u21");
		if (in.has("q20"))
			this.type = in.getInt("q20");
		if (in.has("q21"))
			this.uid = in.getLong("q21");
		if (in.has("r9"))
			this.matchNum = in.getLong("r9");
		if (in.has("h0"))
			this.action = in.getInt("h0");
		if (in.has("r7"))
			this.betMoney = in.getLong("r7");
		if (in.has("m1"))
			this.winMoney = in.getLong("m1");
		if (in.has("p14"))
			this.result = in.getInt("p14");
		if (in.has("i5"))
			this.cards = in.getString("i5");
		if (in.has("s10"))
			this.realMoney = in.getLong("s10");
		if (in.has("m10"))
			this.totalPages = in.getInt("m10");
		if (in.has("p12"))
			this.jackpot = in.getLong("p12");
		if (in.has("n14"))
			this.message = in.getString("n14");
		if (in.has("y1"))
			this.focus = in.getString("y1");
		if (in.has("u20"))
			this.event = in.getString("u20");
		if (in.has("r1"))
			this.username = in.getString("r1");
		// The three text fields are set together or not at all. They stay null unless the string
		// splits into exactly three pieces: "a|b|c" gives "a", "b" and "c", while "a|b" sets
		// nothing.
		if (in.has("i1")) {
			String str = in.getString("i1");
			if ((str != null) && (str.length() > 0)) {
				// The pipe is escaped because split takes a regex, where a bare | means
				// alternation. String.split also drops trailing empty pieces, so "a|b|" yields two
				// pieces and the texts stay null.
				String[] tmpArray = str.split("\\|");
				if ((tmpArray != null) && (tmpArray.length == 3)) {
					this.text1 = tmpArray[0];
					this.text2 = tmpArray[1];
					this.text3 = tmpArray[2];
				}
			}
		}
		// History stays null when the key is absent, but becomes an empty Vector when the array
		// holds no entries. Entries keep the BinArray's index order.
		if (in.has("m14")) {
			String str = in.getString("m14");
			pl86.dovo.game.json.BinArray b = new pl86.dovo.game.json.BinArray(str);
			this.history = new Vector<MinigamePlayer>();
			for (int i=0;i<b.size();i++) {
				this.history.add(new MinigamePlayer(b.getJsonObject(i)));
			}
		}
		// The table values are kept as the BinArray returned by the JsonObject, without further
		// decoding.
		if (in.has("q13"))
			this.tableValues = in.getBinArray("q13");
		if (in.has("s5"))
			this.preMoney = in.getString("s5");
		if (in.has("b12"))
			this.currentPoint = in.getString("b12");
		
	}

	/**
	 * The dump includes start and end, which have no getters, so this is the only place their
	 * values can be seen.
	 */
	@Override
	public String toString() {
		return "BINMiniPokerTurn [uid=" + uid + ", type=" + type
				+ ", responseCode=" + responseCode + ", message=" + message
				+ ", matchNum=" + matchNum + ", action=" + action
				+ ", betMoney=" + betMoney + ", cards=" + cards + ", winMoney="
				+ winMoney + ", result=" + result + ", moneyType=" + moneyType
				+ ", realMoney=" + realMoney + ", totalPages=" + totalPages
				+ ", jackpot=" + jackpot + ", focus=" + focus + ", text1="
				+ text1 + ", text2=" + text2 + ", text3=" + text3 + ", event="
				+ event + ", start=" + start + ", end=" + end + ", time="
				+ time + ", multiply=" + multiply + ", username=" + username
				+ ", history=" + history + ", tableValues=" + tableValues
				+ ", preMoney=" + preMoney + ", currentPoint=" + currentPoint+ "]";
	}

	public String getPreMoney() {
		return preMoney;
	}

	public String getCurrentPoint() {
		return currentPoint;
	}

	public long getUid() {
		return uid;
	}

	public int getType() {
		return type;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getMessage() {
		return message;
	}

	public int getAction() {
		return action;
	}

	public long getBetMoney() {
		return betMoney;
	}

	public String getCards() {
		return cards;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public long getJackpot() {
		return jackpot;
	}

	public String getFocus() {
		return focus;
	}

	public String getText1() {
		return text1;
	}

	public String getText2() {
		return text2;
	}

	public String getText3() {
		return text3;
	}

	public String getEvent() {
		return event;
	}

	/**
	 * These are assigned only in the constructor and read only by toString.
	 */
	private long start;
	private long end;

	public String getTime() {
		return time;
	}

	public int getMultiply() {
		return multiply;
	}
	
	public String getUsername() {
		return username;
	}
	
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}
	
	public pl86.dovo.game.json.BinArray getTableValues() {
		return tableValues;
	}	
	
}
