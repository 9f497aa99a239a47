/*
 * Holds one decoded server response. The JSON constructor copies short coded keys into typed
 * fields, splits the pipe-delimited i1 value into three texts and turns m14 into a list of
 * MinigamePlayer. Callers read the fields through getters. Setters for uid, action, responseCode,
 * winMoney, jackpot, result, winLine and freeGame let code change a response after parsing. equals
 * and hashCode cover every field except currentPoint and preMoney, while toString prints all of
 * them.
 */
package pl86.dovo.game.levelselect;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.response.MinigamePlayer;

public class ThienLongResponse {
	/**
	 * currentPoint comes from b12 and, like preMoney from s5, is kept as the raw string. bonus,
	 * cashGift, level, exp and gift come from a5, u9, n5, y0 and r6 as ints.
	 */
	private String currentPoint;
	private int bonus;
	private int cashGift;
	private int level;
	private int exp;

	private int gift;

	private String preMoney;

	/**
	 * Leaves every field at its Java default, 0 or null; after that, only the setters can change
	 * it.
	 */
	public ThienLongResponse() {
	}

	/**
	 * Each key is checked with has before it is read, so an absent key leaves its field at 0 or
	 * null instead of failing. Every key is read with one fixed type, int, long or string, and the
	 * keys are handled independently of their order in the JSON.
	 */
	public ThienLongResponse(JsonObject o) {
		if (o.has("b12")) {
			currentPoint = o.getString("b12");
		}
		if (o.has("a5")) {
			bonus = o.getInt("a5");
		}
		if (o.has("u9")) {
			cashGift = o.getInt("u9");
		}
		if (o.has("n5")) {
			level = o.getInt("n5");
		}
		if (o.has("y0")) {
			exp = o.getInt("y0");
		}
		if (o.has("r6")) {
			gift = o.getInt("r6");
		}
		if (o.has("i13")) {
			responseCode = o.getInt("i13");
		}
		// start, end, uid, matchNum, betMoney, winMoney, realMoney and jackpot are read as longs,
		// so amounts above the int range are kept whole.
		if (o.has("q11")) {
			start = o.getLong("q11");
		}
		if (o.has("v18")) {
			end = o.getLong("v18");
		}
		if (o.has("s4")) {
			time = o.getString("s4");
		}

		if (o.has("u21")) {
			multiply = o.getInt("u21");
		}

		if (o.has("q21")) {
			uid = o.getLong("q21");
		}
		if (o.has("r9")) {
			matchNum = o.getLong("r9");
		}
		if (o.has("h0")) {
			action = o.getInt("h0");
		}

		if (o.has("x7")) {
			freeGame = o.getInt("x7");
		}
		if (o.has("r7")) {
			betMoney = o.getLong("r7");
		}
		if (o.has("m1")) {
			winMoney = o.getLong("m1");
		}

		// p14 arrives as a string, and SpinResult's constructor turns it into the result object.
		if (o.has("p14")) {
			result = new SpinResult(o.getString("p14"));
		}
		if (o.has("s10")) {
			realMoney = o.getLong("s10");
		}

		if (o.has("m10")) {
			totalPages = o.getInt("m10");
		}

		if (o.has("p10")) {
			point = o.getInt("p10");
		}

		if (o.has("q20")) {
			type = o.getInt("q20");
		}

		if (o.has("p12")) {
			jackpot = o.getLong("p12");
		}
		if (o.has("n14")) {
			message = o.getString("n14");
		}

		if (o.has("y1")) {
			focus = o.getString("y1");
		}

		if (o.has("a4")) {
			winLine = o.getString("a4");
		}

		if (o.has("u20")) {
			event = o.getString("u20");
		}

		if (o.has("r1")) {
			username = o.getString("r1");
		}
		// i1 must hold exactly three pipe-separated parts: "a|b|c" sets text1 to a, text2 to b and
		// text3 to c. split drops trailing empty parts, so "a|b|" yields two parts and, like an
		// empty value, leaves all three null. The pipe is escaped because split takes a regex.
		if (o.has("i1")) {
			String center = o.getString("i1");
			if (center != null && center.length() > 0) {
				String[] centers = center.split("\\|");
				if (centers != null && centers.length == 3) {
					text1 = centers[0];
					text2 = centers[1];
					text3 = centers[2];
				}
			}
		}

		// m14 is a string parsed as a BinArray, and each entry becomes a MinigamePlayer in array
		// order. The vector exists only when the key is present, so getHistory otherwise returns
		// null; an empty array gives an empty vector.
		if (o.has("m14")) {
			String history = o.getString("m14");
			BinArray h = new BinArray(history);
			this.history = new Vector<MinigamePlayer>();
			for (int i = 0; i < h.length(); i++) {
				MinigamePlayer p = new MinigamePlayer(h.getObject(i));
				this.history.add(p);
			}
		}
		// q13 stays a BinArray, and getTableValues hands back this same field.
		if (o.has("q13")) {
			tableValues = o.getArray("q13");
		}
		if (o.has("s5")) {
			preMoney = o.getString("s5");
		}
	}

	/**
	 * Returns the s5 text, or null when the key was absent.
	 */
	public String getPreMoney() {
		return preMoney;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Prints every field in a fixed order under the BINThienLongResponse label. history, result
	 * and tableValues print through their own toString.
	 */
	@Override
	public String toString() {
		return "BINThienLongResponse [uid=" + uid + ", action=" + action + ", responseCode=" + responseCode
				+ ", matchNum=" + matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney + ", realMoney="
				+ realMoney + ", message=" + message + ", moneyType=" + moneyType + ", totalPages=" + totalPages
				+ ", jackpot=" + jackpot + ", focus=" + focus + ", text1=" + text1 + ", text2=" + text2 + ", text3="
				+ text3 + ", history=" + history + ", result=" + result + ", winLine=" + winLine + ", freeGame="
				+ freeGame + ", type=" + type + ", point=" + point + ", event=" + event + ", start=" + start + ", end="
				+ end + ", time=" + time + ", multiply=" + multiply + ", username=" + username + ", tableValues="
				+ tableValues + ", bonus=" + bonus + ", cashGift=" + cashGift + ", level=" + level + ", exp=" + exp
				+ ", gift=" + gift + ", preMoney=" + preMoney + ", currentPoint=" + currentPoint + "]";
	}

	public String getCurrentPoint() {
		return currentPoint;
	}

	public int getBonus() {
		return bonus;
	}

	public int getCashGift() {
		return cashGift;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public long getBetMoney() {
		return betMoney;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public void setWinMoney(long winMoney) {
		this.winMoney = winMoney;
	}

	public long getRealMoney() {
		return realMoney;
	}

	public String getMessage() {
		return message;
	}

	public long getJackpot() {
		return jackpot;
	}

	public void setJackpot(long jackpot) {
		this.jackpot = jackpot;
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

	/**
	 * Returns the internal vector itself, so a caller's changes to it also change this response's
	 * equals and hashCode results.
	 */
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}

	public SpinResult getResult() {
		return result;
	}

	public void setResult(SpinResult result) {
		this.result = result;
	}

	/**
	 * Replaces the a4 value. winLine takes part in equals and hashCode, so calling this on a
	 * response held in a hash-based set changes its hash.
	 */
	public void setWinLine(String line1) {
		winLine = line1;
	}

	public int getFreeGame() {
		return freeGame;
	}

	public void setFreeGame(int freeGame) {
		this.freeGame = freeGame;
	}

	public String getEvent() {
		return event;
	}

	public int getMultiply() {
		return multiply;
	}

	public String getUsername() {
		return username;
	}

	public BinArray getTableValues() {
		return tableValues;
	}

	/**
	 * Starts at 1 and, for each field, multiplies by 31 and adds that field's hash. Nulls add 0,
	 * and longs fold their high half into the low one, so betMoney 4294967297 (high 1, low 1)
	 * contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int hash = 1;
		hash = prime * hash + action;
		hash = prime * hash + (int) (betMoney ^ (betMoney >>> 32));
		hash = prime * hash + bonus;
		hash = prime * hash + cashGift;
		hash = prime * hash + (int) (end ^ (end >>> 32));
		hash = prime * hash + ((event == null) ? 0 : event.hashCode());
		hash = prime * hash + exp;
		hash = prime * hash + ((focus == null) ? 0 : focus.hashCode());
		hash = prime * hash + freeGame;
		hash = prime * hash + gift;
		hash = prime * hash + ((history == null) ? 0 : history.hashCode());
		hash = prime * hash + (int) (jackpot ^ (jackpot >>> 32));
		hash = prime * hash + level;
		hash = prime * hash + (int) (matchNum ^ (matchNum >>> 32));
		hash = prime * hash + ((message == null) ? 0 : message.hashCode());
		hash = prime * hash + moneyType;
		hash = prime * hash + multiply;
		hash = prime * hash + point;
		hash = prime * hash + (int) (realMoney ^ (realMoney >>> 32));
		hash = prime * hash + responseCode;
		hash = prime * hash + ((result == null) ? 0 : result.hashCode());
		hash = prime * hash + (int) (start ^ (start >>> 32));
		hash = prime * hash + ((tableValues == null) ? 0 : tableValues.hashCode());
		hash = prime * hash + ((text1 == null) ? 0 : text1.hashCode());
		hash = prime * hash + ((text2 == null) ? 0 : text2.hashCode());
		hash = prime * hash + ((text3 == null) ? 0 : text3.hashCode());
		hash = prime * hash + ((time == null) ? 0 : time.hashCode());
		hash = prime * hash + totalPages;
		hash = prime * hash + type;
		hash = prime * hash + (int) (uid ^ (uid >>> 32));
		hash = prime * hash + ((username == null) ? 0 : username.hashCode());
		hash = prime * hash + ((winLine == null) ? 0 : winLine.hashCode());
		hash = prime * hash + (int) (winMoney ^ (winMoney >>> 32));
		return hash;
	}

	/**
	 * Requires the exact same runtime class, so a subclass never equals this one. It then compares
	 * field by field and stops at the first difference; for reference fields, two nulls count as
	 * equal.
	 */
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
		ThienLongResponse other = (ThienLongResponse) obj;
		if (action != other.action) {
			return false;
		}
		if (betMoney != other.betMoney) {
			return false;
		}
		if (bonus != other.bonus) {
			return false;
		}
		if (cashGift != other.cashGift) {
			return false;
		}
		if (end != other.end) {
			return false;
		}
		if (event == null) {
			if (other.event != null) {
				return false;
			}
		} else if (!event.equals(other.event)) {
			return false;
		}
		if (exp != other.exp) {
			return false;
		}
		if (focus == null) {
			if (other.focus != null) {
				return false;
			}
		} else if (!focus.equals(other.focus)) {
			return false;
		}
		if (freeGame != other.freeGame) {
			return false;
		}
		if (gift != other.gift) {
			return false;
		}
		if (history == null) {
			if (other.history != null) {
				return false;
			}
		} else if (!history.equals(other.history)) {
			return false;
		}
		if (jackpot != other.jackpot) {
			return false;
		}
		if (level != other.level) {
			return false;
		}
		if (matchNum != other.matchNum) {
			return false;
		}
		if (message == null) {
			if (other.message != null) {
				return false;
			}
		} else if (!message.equals(other.message)) {
			return false;
		}
		if (moneyType != other.moneyType) {
			return false;
		}
		if (multiply != other.multiply) {
			return false;
		}
		if (point != other.point) {
			return false;
		}
		if (realMoney != other.realMoney) {
			return false;
		}
		if (responseCode != other.responseCode) {
			return false;
		}
		if (result == null) {
			if (other.result != null) {
				return false;
			}
		} else if (!result.equals(other.result)) {
			return false;
		}
		if (start != other.start) {
			return false;
		}
		if (tableValues == null) {
			if (other.tableValues != null) {
				return false;
			}
		} else if (!tableValues.equals(other.tableValues)) {
			return false;
		}
		if (text1 == null) {
			if (other.text1 != null) {
				return false;
			}
		} else if (!text1.equals(other.text1)) {
			return false;
		}
		if (text2 == null) {
			if (other.text2 != null) {
				return false;
			}
		} else if (!text2.equals(other.text2)) {
			return false;
		}
		if (text3 == null) {
			if (other.text3 != null) {
				return false;
			}
		} else if (!text3.equals(other.text3)) {
			return false;
		}
		if (time == null) {
			if (other.time != null) {
				return false;
			}
		} else if (!time.equals(other.time)) {
			return false;
		}
		if (totalPages != other.totalPages) {
			return false;
		}
		if (type != other.type) {
			return false;
		}
		if (uid != other.uid) {
			return false;
		}
		if (username == null) {
			if (other.username != null) {
				return false;
			}
		} else if (!username.equals(other.username)) {
			return false;
		}
		if (winLine == null) {
			if (other.winLine != null) {
				return false;
			}
		} else if (!winLine.equals(other.winLine)) {
			return false;
		}
		if (winMoney != other.winMoney) {
			return false;
		}
		return true;
	}

	private long uid; // q21: UID
	private int action; // h0 : ACTION
	private int responseCode; // i13 : Mã lỗi
	private long matchNum; // r9 : Số phiên chơi
	private long betMoney; // r7 : Số tiền đặt cược
	private long winMoney; // m1 : Số tiền trò chơi trả cho người chơi
	private SpinResult result; // p14 : Kết quả sau khi spin
	private long realMoney; // s10 : Số tiền thực của người chơi
	private String message; // n14 : Thông báo
	/**
	 * No key fills moneyType, so a parsed response keeps 0 here, yet the field still takes part in
	 * equals, hashCode and toString.
	 */
	private int moneyType;
	private int totalPages; // m10 : Tổng số trang lịch sử
	private long jackpot; // p12 : Số tiền jackpot
	private String focus; // y1
	private String text1; // i1 : phần thứ nhất
	private String text2; // i1 : phần thứ hai
	private String text3; // i1 : phần thứ ba
	private Vector<MinigamePlayer> history; // m14 : Mảng lịch sử
	private int point; // p10 : Số điểm
	private int type; // q20
	/**
	 * These fields come from keys a4, x7, u20, q11, v18, s4, u21, q13 and r1, in declaration
	 * order.
	 */
	private String winLine;
	private int freeGame;
	private String event;
	private long start;
	private long end;
	private String time;
	private int multiply;
	private BinArray tableValues;
	private String username;

}
