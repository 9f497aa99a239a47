/*
 * Unpacks a minigame reply from a JsonObject into thirty fields. These include money amounts and
 * counters as long or int, several texts, a SpinResult built from a string, a history list of
 * MinigamePlayer entries and a raw BinArray of table values. Each field is filled only when its
 * key is present. The no-argument constructor leaves everything at its default, and the setters
 * let callers fill or override some fields afterwards. Unlike the other replies in this package,
 * the class has no equals or hashCode, so instances compare by identity.
 */
package pl86.dovo.game.response;

import java.util.Vector;

import pl86.dovo.game.b.banner.SpinResult;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class DBallResponse {
	/**
	 * currentPoint and preMoney are kept as Strings exactly as received and are not parsed into
	 * numbers.
	 */
	private String currentPoint;
	public String getCurrentPoint() {
		return currentPoint;
	}
	public String getPreMoney() {
		return preMoney;
	}

	private long start;
	private long end;
	private String time;
	private long uid;
	private long matchNum;
	private long betMoney;
	private int action;
	private int responseCode;
	private long winMoney;
	private long realMoney;
	private String message;
	private int moneyType;
	private int totalPages;
	private long jackpot;
	private String focus;
	private String text1;
	private String text2;
	private String text3;
	private Vector<MinigamePlayer> history;
	private SpinResult spinResult;
	private String winLine;
	private int freeGame;
	private int type;
	private int point;
	private String event;
	private int multiply;
	private String username;
	private BinArray tableValues;
	private String preMoney;
	
	/**
	 * Leaves every field at 0, false or null, so a response built this way has content only
	 * through the setters.
	 */
	public DBallResponse() {
	}
	
	/**
	 * Each containsKey check guards one field, so a partial reply fills only what it carries and
	 * leaves the rest at 0 or null.
	 */
	public DBallResponse(JsonObject jsonObject)	{
		if(jsonObject.containsKey("b12")){
			currentPoint = jsonObject.getString("b12");
		}
		if(jsonObject.containsKey("i13")){
			responseCode = jsonObject.getInt("i13");
		}
		if(jsonObject.containsKey("q11")){
			start = jsonObject.getLong("q11");
		}
		if(jsonObject.containsKey("v18")){
			end = jsonObject.getLong("v18");
		}
		
		if(jsonObject.containsKey("s4")){
			time = jsonObject.getString("s4");
		}
		if(jsonObject.containsKey("u21")){
			multiply = jsonObject.getInt("u21");
		}
		if(jsonObject.containsKey("q21")){
			uid = jsonObject.getLong("q21");
		}
		if(jsonObject.containsKey("r9")){
			matchNum = jsonObject.getLong("r9");
		}
		if(jsonObject.containsKey("h0")){
			action = jsonObject.getInt("h0");
		}
		
		if(jsonObject.containsKey("x7")){
			freeGame = jsonObject.getInt("x7");
		}
		if(jsonObject.containsKey("r7")){
			betMoney = jsonObject.getLong("r7");
		}
		
		if(jsonObject.containsKey("m1")){
			winMoney = jsonObject.getLong("m1");
		}
		
		if(jsonObject.containsKey("p14")){
			// The p14 string is passed to SpinResult's String constructor, which does the parsing,
			// and spinResult stays null when the key is absent.
			spinResult = new SpinResult(jsonObject.getString("p14"));
		}
		if(jsonObject.containsKey("s10")){
			realMoney = jsonObject.getLong("s10");
		}
		
		if(jsonObject.containsKey("m10")){
			totalPages = jsonObject.getInt("m10");
		}
		
		if(jsonObject.containsKey("p10")){
			point = jsonObject.getInt("p10");
		}
		if(jsonObject.containsKey("q20")){
			type = jsonObject.getInt("q20");
		}
		
		if(jsonObject.containsKey("p12")){
			jackpot = jsonObject.getLong("p12");
		}
		if(jsonObject.containsKey("n14")){
			message = jsonObject.getString("n14");
		}
		if(jsonObject.containsKey("y1")){
			focus = jsonObject.getString("y1");
		}
		if(jsonObject.containsKey("a4")){
			winLine = jsonObject.getString("a4");
		}
		if(jsonObject.containsKey("u20")){
			event = jsonObject.getString("u20");
		}
		if(jsonObject.containsKey("r1")){
			username = jsonObject.getString("r1");
		}
		if(jsonObject.containsKey("i1")){
			// three texts separated by '|'
			String result1 = jsonObject.getString("i1");
			// The pipe is escaped because split takes a regex. "a|b|c" fills text1 to text3, and
			// "a||c" leaves text2 empty. "a|b", "a|b|c|d" and "a|b|" (whose trailing empty part
			// split drops) have the wrong count and leave all three null.
			if (result1 != null && result1.length() > 0) {
				String[] text = result1.split("\\|");
				if (text != null && text.length==3) {
					text1 = text[0];
					text2 = text[1];
					text3 = text[2];
				}
			}
		}
		
		if(jsonObject.containsKey("m14")){
			// m14 arrives as a String and is parsed into a BinArray here, whereas q13 is read
			// directly as a BinArray. Each element becomes one MinigamePlayer in order, so once
			// the key exists history is never null, though it may be empty.
			String players = jsonObject.getString("m14");
			BinArray playerBin = new BinArray(players);
			history = new Vector<MinigamePlayer>();
			for (int i = 0; i < playerBin.size(); i++) {
				history.add(new MinigamePlayer(playerBin.getJsonObject(i)));
			}
		}
		
		if(jsonObject.containsKey("q13")){
			// The BinArray is stored as received, and callers of getTableValues decide how to read
			// its elements.
			tableValues = jsonObject.getBinArray("q13");
		}
		
		if(jsonObject.containsKey("s5")){
			preMoney = jsonObject.getString("s5");
		}
		
	}
	@Override
	public String toString() {
		// The label reads BINDBallRespons and spinResult is printed as DBallResult, so searches of
		// logged output must match that text.
		return "BINDBallRespons [currentPoint=" + currentPoint + ", uid=" + uid + ", action=" + action
				+ ", responseCode=" + responseCode+ ", matchNum="
				+ matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney
				+ ", realMoney=" + realMoney + ", message=" + message + ", moneyType=" + moneyType 
				+ ", totalPages=" + totalPages 
				+ ", jackpot=" + jackpot + ", focus=" + focus
				+ ", text1=" + text1 + ", text2=" + text2 + ", text3=" + text3
				+ ", history=" + history + ", DBallResult=" + spinResult + 
				", winLine=" + winLine + ", freeGame=" + freeGame + 
				", type=" + type + ", point=" + point + 
				", event=" + event + ", start=" + start
				+ ", end=" + end + ", time=" + time +
				", multiply=" + multiply + ", username=" + username 
				+ ", tableValues=" + tableValues
				+ ", preMoney=" + preMoney
				+ "]";
	}
	public String getTime() {
		return time;
	}
	public long getUid() {
		return uid;
	}
	/**
	 * The setters change only this object, because the JsonObject it was built from is not kept.
	 */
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
	
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}
	public SpinResult getSpinResult() {
		return spinResult;
	}
    public void setSpinResult(SpinResult spinResult) {
        this.spinResult = spinResult;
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
