/*
 * Holds one spin's outcome, either built empty and filled in by SlotGame.spin or parsed from a
 * JSON message. Win lines collect in a lazily created Vector, so a result with none added gives
 * null from getWinLinesText; a jackpot win is marked by winJackpot being -1.
 */
package pl86.dovo.game.sailor;

import java.util.Arrays;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class SpinResult {
	private long id;
	private int resultCode;
	private String message;
	private long money;
	private long bet;
	private long jackpot;
	private String result;
	private int type;
	private Vector<Integer> winLines;
	/**
	 * Default five-by-three grid; the parsing constructor writes into it, so a parsed grid with
	 * more rows or columns throws ArrayIndexOutOfBoundsException.
	 */
	private int[][] view = new int[5][3];
	private int[] betLine;
	private int freeGames;
	private int winJackpot = 0;
	

	public SpinResult() {
	}
	
	public SpinResult(String message) {
		// Every key is optional; an absent one leaves its field at the default zero or null.
		JsonObject j = new JsonObject(message);
		if (j.has("y6")) {
			this.id = j.getLong("y6");
		}
		if (j.has("o0")) {
			this.money = j.getLong("o0");
		}
		if (j.has("q20")) {
			this.type = j.getInt("q20");
			// A type of -1 also flags the jackpot, the same pair of values SlotGame sets on a
			// jackpot line.
			if (type == -1) {
				this.winJackpot = -1;
			}
		}
		if (j.has("p12")) {
			this.jackpot = j.getLong("p12");
		}
		if (j.has("n14")) {
			this.message = j.getString("n14");
		}
		if (j.has("a4")) {
			BinArray arr = j.getArray("a4");
			for (int i = 0; i < arr.size(); i++) {
				addWinLine(arr.getInt(i));
			}
		}
		if (j.has("u12")) {
			BinArray m = j.getArray("u12");
			for (int i = 0; i < m.size(); i++) {
				BinArray md = m.getArray(i);
				for (int k = 0; k < md.size(); k++) {
					view[i][k] = md.getInt(k);
				}
			}
		}
	}

	public String getMessage() {
		return this.message;
	}

	public long getMoney() {
		return this.money;
	}

	public void addMoney(long money2) {
		this.money += money2;
	}

	public long getJackpot() {
		return this.jackpot;
	}

	public int[][] getView() {
		// Returns the array itself, so a caller's writes change this result.
		return this.view;
	}

	public void setView(int[][] view2) {
		this.view = view2;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type2) {
		this.type = type2;
	}

	public void setBetLine(int[] bet) {
		this.betLine = bet;
	}

	/**
	 * The selected line numbers, in the order the spin's paylines were built from them.
	 */
	public int[] getBetLine() {
		return this.betLine;
	}
	
	public String getWinLinesText(){
		String temp = null;
		if (winLines != null) {
			temp="";
			for(int i=0;i<winLines.size();i++){
				if(i==0){
					temp+=winLines.get(i);
				}
				else
				temp+="#"+winLines.get(i);
			}
		}
		return temp;
	}
	
	public int getWinJackpot() {
		return winJackpot;
	}

	public void setWinJackpot(int winJackpot2) {
		if (winJackpot2 == -1) {
			this.winJackpot = -1;	
		}
		else {
			this.winJackpot = winJackpot2;	
		}
	}

	public void addWinLine(int line) {
		// Created on first use, which lets getWinLinesText tell no wins (null) apart from wins.
		if(winLines == null){
			winLines = new Vector<Integer>();			
		}
		winLines.add(line);		
	}

	@Override
	public String toString() {
		return "DragonResult [id=" + id + ", code=" + resultCode + ", type="
				+ type + ", message=" + message + ", money=" + money + ", bet="
				+ bet + ", jackpot=" + jackpot + ", result=" + result
				+ ", winLine=" + winLines + ", view=" + Arrays.deepToString(view)
				+ ", betLine=" + Arrays.toString(betLine) + ", numFreeGame="
				+ freeGames + ", winJackpot=" + winJackpot + "]";
	}
	

}
