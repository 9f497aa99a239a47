/*
 * Turns one server reply for the sailor game, a JsonObject keyed by short codes, into typed fields
 * with getters. Each key is read only when present, so absent keys leave numbers at 0 and objects
 * at null. Some values are decoded further: a spin string into SpinResult, a packed list into
 * MinigamePlayer history entries, and a pipe-separated text into three parts. The no-argument
 * constructor gives an empty result for callers to fill through setters.
 */
package pl86.dovo.game.sailor;

import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.response.MinigamePlayer;

public class SailorMoonResult {
	
	private long uid;
    private int action;
    private int responseCode;
    private long matchNum;
    private long betMoney;
    private long winMoney;
    private long realMoney;
    private String message;
    private int moneyType;
    private int totalPages;
    private long jackpot;
    private String focus;
    private String winLine;
    private int freeGame;
    private int type;
    private int point;
    private String event;
    private long start;
    private long end;
    private String time;
    private int multiply;
    private String username;
    private String text1;
    private String text2;
    private String text3;
    private Vector<MinigamePlayer> history;
    private SpinResult sailorMoonResult;
    private BinArray tableValues;
    private String preMoney;
    private String currentPoint;
    
    
	public SailorMoonResult() {}

    public SailorMoonResult(JsonObject object) {

        // Each key is checked with has() before it is read, so a reply that carries only some keys
        // still parses; the checks can run in any order because each one writes a different field.
        if (object.has("b12")) {
        	currentPoint = object.getString("b12");
        }
        
    	if (object.has("i13")) {
    		responseCode = object.getInt("i13");
        }
    	
        if (object.has("q11")) {
        	start = object.getLong("q11");
        }
        
        if (object.has("v18")) {
        	end = object.getLong("v18");
        }
        
        if (object.has("s4")) {
        	time = object.getString("s4");
        }
        
        if (object.has("u21")) {
        	multiply = object.getInt("u21");
        }
        
        if (object.has("q21")) {
        	uid = object.getLong("q21");
        }
        
        if (object.has("r9")) {
        	matchNum = object.getLong("r9");
        }
        
        if (object.has("h0")) {
        	action = object.getInt("h0");
        }
        
        if (object.has("x7")) {
        	freeGame = object.getInt("x7");
        }
        
        if (object.has("r7")) {
        	betMoney = object.getLong("r7");;
        }
        
        if (object.has("m1")) {
        	winMoney = object.getLong("m1");
        }
        
        // SpinResult parses this string itself; without p14, getSailorMoonResult returns null.
        if (object.has("p14")) {
        	sailorMoonResult = new SpinResult(object.getString("p14"));
        }
        
        if (object.has("s10")) {
        	realMoney = object.getLong("s10");
        }
        
        if (object.has("m10")) {
        	totalPages = object.getInt("m10");
        }
        
        if (object.has("p10")) {
        	point = object.getInt("p10");
        }
        
        if (object.has("q20")) {
        	type = object.getInt("q20");
        }
        
        if (object.has("u20")) {
        	event = object.getString("u20");
        }
        
        if (object.has("p12")) {
        	jackpot = object.getLong("p12");
        }
        
        if (object.has("n14")) {
        	message = object.getString("n14");
        }
        
        if (object.has("y1")) {
        	focus = object.getString("y1");
        }
        
        if (object.has("a4")) {
        	winLine = object.getString("a4");
        }
        
        if (object.has("r1")) {
        	username = object.getString("r1");
        }
        
        // The text must hold exactly three "|"-separated parts: "a|b|c" gives text1 "a", text2 "b"
        // and text3 "c", while "a|b" or an empty string leaves all three null. Because
        // String.split drops trailing empty parts, "a|b|" also yields only two parts and is
        // ignored.
        if (object.has("i1")) {
        	String text = object.getString("i1");
            if (text != null && text.length() > 0) {
                // The pipe is escaped because split takes a regular expression, in which a bare
                // "|" matches the empty string.
                String[] s = text.split("\\|");
                if (s != null && s.length == 3) {
                    this.text1 = s[0];
                    this.text2 = s[1];
                    this.text3 = s[2];
                }
            }
        }
        
        if (object.has("m14")) {
        	// BinArray parses the string into a list, and each element becomes one MinigamePlayer.
        	// history stays null when the key is absent and is an empty vector when the list is
        	// empty.
        	String dataBuffer = object.getString("m14");
        	BinArray bin = new BinArray(dataBuffer);
            this.history = new Vector<>();
            for (int i = 0; i < bin.size(); i++) {
                this.history.add(new MinigamePlayer(bin.getObject(i)));
            }
        }
        
        if (object.has("q13")) {
        	// Unlike m14, this value is read directly as an array instead of being parsed from a
        	// string.
        	tableValues = object.getArray("q13");
        }
        
        if (object.has("s5")) {
        	preMoney = object.getString("s5");
        }
    }

	@Override
	public String toString() {
		return "BINSailorMoon [uid=" + uid + ", action=" + action + ", responseCode=" + responseCode + ", matchNum="
				+ matchNum + ", betMoney=" + betMoney + ", winMoney=" + winMoney + ", realMoney=" + realMoney
				+ ", message=" + message + ", moneyType=" + moneyType + ", totalPages=" + totalPages + ", jackpot="
				+ jackpot + ", focus=" + focus + ", text1=" + text1 + ", text2=" + text2 + ", text3=" + text3
				+ ", history=" + history + ", sailorMoonResult=" + sailorMoonResult + ", winLine=" + winLine
				+ ", freeGame=" + freeGame + ", type=" + type + ", point=" + point + ", event=" + event + ", start="
				+ start + ", end=" + end + ", time=" + time + ", multiply=" + multiply + ", username=" + username
				+ ", tableValues=" + tableValues + ", preMoney=" + preMoney + ", currentPoint=" + currentPoint + "]";
	}
	
	/**
	 * currentPoint and preMoney keep the raw strings from the reply and are not converted to
	 * numbers.
	 */
	public String getCurrentPoint() {
		return this.currentPoint;
	}
	
	public String getPreMoney() {
		return this.preMoney;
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

	/**
	 * Each text part is null unless i1 split into exactly three parts.
	 */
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
	 * Null when the reply had no m14 key, so check it before iterating.
	 */
	public Vector<MinigamePlayer> getHistory() {
		return history;
	}

	public SpinResult getSailorMoonResult() {
		return sailorMoonResult;
	}

	public void setSailorMoonResult(SpinResult sailorMoonResult) {
		this.sailorMoonResult = sailorMoonResult;
	}

	public void setWinLine(String winLine) {
		this.winLine = winLine;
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
