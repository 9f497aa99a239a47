/*
 * Holds one server reply for the Egypt slot game. The constructor copies each known key that is
 * present in a JsonObject into a field, and keys that are absent leave the Java default of 0 or
 * null. Getters then expose the values. Three keys need more work: "i1" is split into text1 to
 * text3, "m14" is parsed into a Vector of MinigamePlayer, and "p14" becomes a FiveReelResult. A
 * few setters let the caller overwrite uid, action, responseCode, winMoney, jackpot,
 * fisherManResult, winLine and freeGame after parsing.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.egypt.FiveReelResult;

public class EgyptGameResponse {
	private long uid;
	private int action;
	private int responseCode;
	/**
	 * Mã bàn chơi.
	 */
	private long matchNum;
	/**
	 * Số tiền cược;
	 */
	private long betMoney;
	/**
	 * Số tiền thắng.
	 */
	private long winMoney;
	/**
	 * Số tiền khả dụng hiện tại.
	 */
	private long realMoney;
	private int moneyType;
	
	private int totalPages;
	private long jackpot;
	private String focus;
	
	private String text1;
	
	private String text2;
	
	private String text3;
	private String message;
	/**
	 * Null unless the reply had "m14". When it is present, this holds one MinigamePlayer per
	 * element, in array order, and may be empty.
	 */
	private Vector<MinigamePlayer> history;
	private FiveReelResult fisherManResult;
	private String winLine;
	/**
	 * Số lượt chơi miễn phí.
	 */
	private int freeGame;
	private int type;
	private int point;

	private String event;


	private long start;
	private long end;
	private String time;
	private int multiply;
	private String username;
	private BinArray tableValues;
	private String preMoney;

	private String currentPoint;
	/**
	 * Emtpy construction info.
	 */
	public EgyptGameResponse() {
	}
	/**
	 * Every field is optional because each key is checked with has before it is read, so a reply
	 * missing a key keeps the zero or null default instead of failing. No step reads another
	 * field, so the order of the reads does not affect the result.
	 */
	public EgyptGameResponse(JsonObject v) {
		if(v.has("b12")) this.currentPoint = v.getString("b12");
		if(v.has("i13")) this.responseCode = v.getInt("i13");
		if(v.has("q11")) this.start = v.getLong("q11"); 
		if(v.has("v18")) this.end = v.getLong("v18"); 
		if(v.has("s4")) this.time = v.getString("s4"); 
		if(v.has("u21")) this.multiply = v.getInt("u21"); 
		if(v.has("q21")) this.uid = v.getLong("q21"); 
		if(v.has("r9")) this.matchNum = v.getLong("r9"); 
		if(v.has("h0")) this.action = v.getInt("h0"); 
		if(v.has("x7")) this.freeGame = v.getInt("x7"); 
		if(v.has("r7")) this.betMoney = v.getLong("r7"); 
		if(v.has("m1")) this.winMoney = v.getLong("m1"); 
		if(v.has("p14")) this.fisherManResult = new FiveReelResult(v.getString("p14"));
		if(v.has("s10")) this.realMoney = v.getLong("s10"); 
		if(v.has("m10")) this.totalPages = v.getInt("m10"); 
		if(v.has("p10")) this.point = v.getInt("p10"); 
		if(v.has("q20")) this.type = v.getInt("q20"); 
		if(v.has("p12")) this.jackpot = v.getLong("p12");
		if(v.has("n14")) this.message = v.getString("n14");
		if(v.has("y1")) this.focus = v.getString("y1");
		if(v.has("a4")) this.winLine = v.getString("a4");
		if(v.has("r1")) this.username = v.getString("r1");
		if(v.has("u20")) this.event = v.getString("u20");
		
		if(v.has("i1")) {
			// Tách chuỗi thành 3 phần text1|text2|text3.
			String hist = v.getString("i1");  
			// A null or empty string skips the split, leaving text1 to text3 null.
			if(hist != null && hist.length() > 0) {
				// The pipe is escaped because split takes a regular expression, and a bare | would
				// split between every character. String.split also drops trailing empty parts, so
				// "a|b|" gives two parts while "a|b|c" gives three. Only the three-part case fills
				// text1 to text3, here with "a", "b" and "c"; any other count leaves all three
				// null.
				String[] splH = hist.split("\\|");
				if(splH != null && splH.length == 3) {
					text1 = splH[0]; 
					text2 = splH[1]; 
					text3 = splH[2];
				}
			}

		}
		if(v.has("m14")) {
			// Lấy lịch sử các lần trao thưởng, nhét vào mảng.
			String hist = v.getString("m14");
			// The value arrives as a string and is parsed into a BinArray here, unlike "q13"
			// below, which is read directly with getArray.
			BinArray listBinHistory = new BinArray(hist);
			// A new Vector is built on each parse, so an empty array yields an empty but non-null
			// history.
			history = new Vector<MinigamePlayer>();
			for(int j = 0; j < listBinHistory.size(); j++) {
				history.add(new MinigamePlayer(listBinHistory.getObject(j)));
			}
		}
		
		// tableValues keeps the BinArray itself without converting its elements; callers read them
		// through getTableValues.
		if(v.has("q13")) {
			// result.
			tableValues = v.getArray("q13");
		}
		// preMoney is kept as the raw string and is not parsed to a number like realMoney.
		if(v.has("s5")) {
			// Khả dụng trước khi thắng.
			this.preMoney = v.getString("s5");
		}
	}

	/**
	 * Prints every field for logging; history and fisherManResult appear through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "BINEgypt [uid=" + uid + ", action=" + action + ", responseCode=" + responseCode + ", matchNum="
				+ matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney + ", realMoney=" + realMoney
				+ ", message=" + message + ", moneyType=" + moneyType + ", totalPages=" + totalPages + ", jackpot="
				+ jackpot + ", focus=" + focus + ", text1=" + text1 + ", text2=" + text2 + ", text3=" + text3
				+ ", history=" + history + ", fisherManResult=" + fisherManResult + ", winLine=" + winLine
				+ ", freeGame=" + freeGame + ", type=" + type + ", point=" + point + ", event=" + event + ", start="
				+ start + ", end=" + end + ", time=" + time + ", multiply=" + multiply + ", username=" + username
				+ ", tableValues=" + tableValues + ", preMoney=" + preMoney + ", currentPoint=" + currentPoint + "]";
	}

	/**
	 * Returns the raw string from "b12", or null when that key was absent.
	 */
	public String getCurrentPoint() {
		return currentPoint;
	}
	
	/**
	 * Số tiền khả dụng trước khi thắng.
	 */
	public String getPreMoney() {
		return preMoney;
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
	 * Returns the live Vector rather than a copy, so changes made by the caller are seen by this
	 * object. Returns null when "m14" was absent.
	 */
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}
	
	public FiveReelResult getFisherManResult() {
		return fisherManResult;
	}
	
	public void setFisherManResult(FiveReelResult fisherManResult) {
		this.fisherManResult = fisherManResult;
	}
	
	public void setWinLine(String winLine) {
		this.winLine = winLine;
	}
	
	public int getFreeGame() {
		return freeGame;
	}
	
	public void setFreeGame(int freeGame) {
		this.freeGame = freeGame;
	}
	
	public int getType() {
		return type;
	}
	
	public int getPoint() {
		return point;
	}
	
	public String getEvent() {
		return event;
	}
	
	public String getTime() {
		return time;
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
}
