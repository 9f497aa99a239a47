/*
 * Holds one reel result, filled either through setters or by parsing a JSON string in which every
 * key is optional. An absent key leaves its field at zero or null, and the view stays an all-zero
 * 5x3 grid. Win lines go into a list created on first use and are joined into a '#'-separated
 * string for output.
 */
package pl86.dovo.game.egypt;

import java.util.Arrays;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class FiveReelResult {

	private int code;
	private long bet;
	private String result;
	private Vector<Integer> winLines;
	private int[] betLine;
	/**
	 * Indexed as view[reel][row]; getView hands out this same array, so changes made by a caller
	 * show up here.
	 */
	private int view[][] = new int[5][3]; // 5 reel x 3 icon
	private int winJackpot = 0;
	private int winJackpotLine = 0;
	private long id, money;
	private int numFreeGame, type;
	private long jackpot;
	private String message;

	public FiveReelResult() {
	}

	public FiveReelResult(String json) {
		JsonObject obj = new JsonObject(json);
		if (obj.has("y6")) {
			this.id = obj.getLong("y6");
		}
		if (obj.has("o0")) {
			this.money = obj.getLong("o0");
		}
		if (obj.has("x7")) {
			this.numFreeGame = obj.getInt("x7");
		}
		if (obj.has("q20")) {
			this.type = obj.getInt("q20");
			// Only a type of -1 changes winJackpot, setting it to -1; any other type leaves it at
			// 0.
			if (type == -1) {
				winJackpot = -1;
			}
		}
		if (obj.has("p12")) {
			this.jackpot = obj.getLong("p12");
		}
		if (obj.has("n14")) {
			this.message = obj.getString("n14");
		}
		if (obj.has("a4")) {
			BinArray arr = obj.getArray("a4");
			for (int i = 0; i < arr.size(); i++) {
				addWinLine(arr.getInt(i));
			}
		}
		if (obj.has("u12")) {
			// Each inner array fills one reel column in order; more than 5 reels, or more than 3
			// values in one reel, would index past view and throw.
			BinArray reels = obj.getArray("u12"); // 5 array
			for (int i = 0; i < reels.size(); i++) {
				BinArray reel = reels.getArray(i);
				for (int j = 0; j < reel.size(); j++) {
					view[i][j] = reel.getInt(j);
				}
			}
		}
	}

	public String getMessage() {
		return message;
	}

	public long getMoney() {
		return money;
	}

	public void addMoney(long money) {
		this.money += money;
	}

	public int[][] getView() {
		return view;
	}

	public void setView(int[][] view) {
		this.view = view;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBetLine(int[] betLine) {
		this.betLine = betLine;
	}

	public int getNumFreeGame() {
		return this.numFreeGame;
	}

	public String getWinLinesString() {
		String result = null;
		if (winLines == null)
			return null;

		result = "";
		for (int i = 0; i < winLines.size(); i++) {
			if (i == 0) {
				result += String.valueOf(winLines.get(i));
			} else {
				result += "#" + String.valueOf(winLines.get(i));
			}
		}
		return result;
	}

	public int getWinJackpot() {
		return winJackpot;
	}

	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}

	/**
	 * The list is created on the first add, so getWinLinesString returns null until at least one
	 * line exists.
	 */
	public void addWinLine(int winLine) {
		if (this.winLines == null) {
			this.winLines = new Vector();
		}
		this.winLines.add(winLine);
	}

	public void setWinJackpotLine(int winJackpotLine) {
		this.winJackpotLine = winJackpotLine;
	}

	@Override
	public String toString() {
		return "FiveReelResult [id=" + id + ", code=" + code + ", type=" + type + ", message=" + message + ", money="
				+ money + ", bet=" + bet + ", jackpot=" + jackpot + ", result=" + result + ", winLine=" + winLines
				+ ", view=" + Arrays.deepToString(view) + ", betLine=" + Arrays.toString(betLine) + ", numFreeGame="
				+ numFreeGame + ", winJackpot=" + winJackpot + ", winJackpotLine=" + winJackpotLine + "]";
	}

}
