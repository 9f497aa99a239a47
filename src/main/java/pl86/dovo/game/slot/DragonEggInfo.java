/*
 * Holds one dragon-egg game response read from a JsonObject with short coded keys. The JsonObject
 * constructor copies each key only when it is present, so any absent key leaves its field at the
 * Java default of 0 or null. Some values are parsed further: key p14 into a SpinResult, key m14
 * into a list of MinigamePlayer entries, and key i1 into three text fields. The no-argument
 * constructor and the setters let other code build or adjust an instance by hand. toString writes
 * out every field for logging.
 */
package pl86.dovo.game.slot;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.response.MinigamePlayer;

public class DragonEggInfo {
	private BinArray tableValues;
	private String preMoney;
	private String username;
	private String currentPoint;
	
	private long uid;
	private int action;
	private int responseCode;
	private long matchNum;
	private long betMoney;
	private long winMoney;
	private long realMoney;
	private int moneyType;
	private int totalPages;
	private long jackpot;
	private String focus;
	private String text1, text2, text3;
	/**
	 * Stays null unless key m14 was present; a present key gives one MinigamePlayer per BinArray
	 * element.
	 */
	private Vector<MinigamePlayer> history;
	private SpinResult dragonEggsResult;
	private String winLine;
	private int freeGame;
	private int type;
	private int point;
	private String message;
	private String event;
	private long start;
	private long end;
	private String time;
	private int multiply;

	/**
	 * Leaves every field at 0 or null, for callers that fill the instance through the setters.
	 */
	public DragonEggInfo() {
	}

	/**
	 * Every field is guarded by has(), so a partial response fills only the fields it carries and
	 * leaves the rest at 0 or null.
	 */
	public DragonEggInfo(JsonObject res) {
		if (res.has("b12")) {
			this.currentPoint = res.getString("b12");
		}
		
		if (res.has("i13")) {
			this.responseCode = res.getInt("i13");
		}
		if (res.has("q11")) {
			this.start = res.getLong("q11");
		}
		if (res.has("v18")) {
			this.end = res.getLong("v18");
		}
		if (res.has("s4")) {
			this.time = res.getString("s4");
		}
		if (res.has("u21")) {
			this.multiply = res.getInt("u21");
		}
		if (res.has("q21")) {
			this.uid = res.getLong("q21");
		}
		if (res.has("r9")) {
			this.matchNum = res.getLong("r9");
		}
		if (res.has("h0")) {
			this.action = res.getInt("h0");
		}
		if (res.has("x7")) {
			this.freeGame = res.getInt("x7");
		}
		if (res.has("r7")) {
			this.betMoney = res.getLong("r7");
		}
		if (res.has("m1")) {
			this.winMoney = res.getLong("m1");
		}
		if (res.has("p14")) {
			// The p14 value arrives as a string and SpinResult parses it; without the key,
			// getDragonEggsResult returns null.
			this.dragonEggsResult = new SpinResult(res.getString("p14"));
		}
		if (res.has("s10")) {
			this.realMoney = res.getLong("s10");
		}
		if (res.has("m10")) {
			this.totalPages = res.getInt("m10");
		}
		if (res.has("p10")) {
			this.point = res.getInt("p10");
		}
		if (res.has("q20")) {
			this.type = res.getInt("q20");
		}
		if (res.has("u20")) {
			this.event = res.getString("u20");
		}
		if (res.has("p12")) {
			this.jackpot = res.getLong("p12");
		}
		if (res.has("n14")) {
			this.message = res.getString("n14");
		}
		if (res.has("y1")) {
			this.focus = res.getString("y1");
		}
		if (res.has("a4")) {
			this.winLine = res.getString("a4");
		}
		if (res.has("r1")) {
			this.username = res.getString("r1");
		}
		// The value is split on a literal pipe, which must be escaped because split takes a regex.
		// Only exactly three parts are accepted: "a|b|c" gives text1=a, text2=b, text3=c. "a|b",
		// or "a|b|" (split drops the trailing empty part), leaves all three null.
		if (res.has("i1")) {
			String value = res.getString("i1");
			if (value != null && value.length() > 0) {
				String values[] = value.split("\\|");
				if (values != null && values.length == 3) {
					this.text1 = values[0];
					this.text2 = values[1];
					this.text3 = values[2];
				}
			}
		}

		if (res.has("m14")) {
			// The m14 string is parsed by BinArray and each element is handed to MinigamePlayer.
			// An m14 with no elements yields an empty Vector rather than null.
			BinArray bin = new BinArray(res.getString("m14"));
			this.history = new Vector<>();
			for (int i = 0; i < bin.size(); i++) {
				this.history.add(new MinigamePlayer(bin.get(i)));
			}
		}
		
		if (res.has("q13")) {
			// Stored as returned by getArray; null when q13 is absent.
			this.tableValues = res.getArray("q13");
		}
		
		if (res.has("s5")) {
			this.preMoney = res.getString("s5");
		}
	}

	@Override
	public String toString() {
		return "BINDragonEggs [uid=" + this.uid + ", action=" + this.action + ", responseCode=" + this.responseCode + ", matchNum=" + this.matchNum
				+ ", betMoney=" + this.betMoney + ", winMoney=" + this.winMoney + ", realMoney=" + this.realMoney + ", message=" + this.message + ", moneyType="
				+ this.moneyType + ", totalPages=" + this.totalPages + ", jackpot=" + this.jackpot + ", focus=" + this.focus + ", text1=" + this.text1 + ", text2="
				+ this.text2 + ", text3=" + this.text3 + ", history=" + this.history + ", dragonEggsResult=" + this.dragonEggsResult + ", winLine="
				+ this.winLine + ", freeGame=" + this.freeGame + ", type=" + this.type + ", point=" + this.point + ", event=" + this.event + ", start="
				+ this.start + ", end=" + this.end + ", time=" + this.time + ", multiply=" + this.multiply + ", username=" + this.username + ", tableValues="
				+ this.tableValues + ", preMoney=" + this.preMoney +", currentPoint=" + this.currentPoint + "]";
	}

	public String getCurrentPoint() {
		return currentPoint;
	}

	public String getPreMoney() {
		return preMoney;
	}

	public long getUid() {
		return this.uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getAction() {
		return this.action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getResponseCode() {
		return this.responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public long getBetMoney() {
		return this.betMoney;
	}

	public long getWinMoney() {
		return this.winMoney;
	}

	public void setWinMoney(long winMoney) {
		this.winMoney = winMoney;
	}

	public long getRealMoney() {
		return this.realMoney;
	}

	public String getMessage() {
		return this.message;
	}

	public long getJackpot() {
		return this.jackpot;
	}

	public void setJackpot(long jackpot) {
		this.jackpot = jackpot;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	public String getText3() {
		return this.text3;
	}

	/**
	 * Returns the stored Vector itself, so a caller that modifies it changes this object's
	 * history.
	 */
	public Vector<MinigamePlayer> getHistory() {
		return this.history;
	}

	public SpinResult getDragonEggsResult() {
		return this.dragonEggsResult;
	}

	public void setDragonEggsResult(SpinResult dragonEggsResult) {
		this.dragonEggsResult = dragonEggsResult;
	}

	public void setWinLine(String winLine) {
		this.winLine = winLine;
	}

	public String getEvent() {
		return this.event;
	}

	public String getTime() {
		return this.time;
	}

	public int getMultiply() {
		return this.multiply;
	}

	public String getUsername() {
		return this.username;
	}

	public BinArray getTableValues() {
		return this.tableValues;
	}	
}
