/*
 * Holds one five-reel spin outcome: a five-by-three symbol grid, a running money total and the
 * winning line numbers, which can be read back as one "#"-joined string. Callers fill it through
 * the setters, addMoney and addWinLine, and toString dumps every field at once.
 */
package pl86.dovo.game.reel;

import java.util.Arrays;
import java.util.Vector;

public class FiveReelResult {

public FiveReelResult() {
		
		// The first index of the view has five slots and the second three; all cells are zero
		// until setView replaces the array.
		int[] view_size = new int[] { 5, 3 };
		view = new int[view_size[0]][view_size[1]];
		
		this.winJackpot = 0;
		this.winJackpotLine = 0;
	}
	
	/*
	 * FIELD
	 */
	private long 			uid;
	private int 			code;
	private int 			type;
	private String 			message;
	private long 			money;
	
	private long 			bet;
	private long 			jackpot;
	private String 			result;
	private Vector<Integer> winLine;
	
	private int[][] 		view;
	
	private int[] 			betLine;
	private int 			numFreeGame;

	private int             winJackpot;
	private int             winJackpotLine;
	

	
	/*
	 * Method: Get set
	 */
	public String getMessage() {
		return message;
	}
	
	public long getMoney() {
		return money;
	}
	
	/**
	 * Adds to the total instead of replacing it, so 100 followed by 50 gives 150.
	 */
	public void addMoney(long money) {
		this.money += money;
	}
	
	public int[][] getView() {
		return view;
	}
	
	/**
	 * Keeps the caller's array itself, so later writes by the caller show through getView.
	 */
	public void setView(int[][] view) {
		this.view = view;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setBetLine(int[] betLine) {
		this.betLine = betLine;
	}
	
	public int getNumFreeGame() {
		return numFreeGame;
	}
	
	/**
	 * Returns null when addWinLine was never called; otherwise it joins the lines with "#", e.g.
	 * 3, 7 and 12 give "3#7#12".
	 */
	public String getWinLineText() {
		String winText = null;
		if(winLine == null) {
			
		} else {
			
			winText = "";
			
			for (int i = 0; i < winLine.size(); i++) {
				if (i == 0) {
					winText += String.valueOf(winLine.get(i));
				} else {
					winText += "#" + String.valueOf(winLine.get(i));
				}
			}
		}
		
		return winText;
	}
	
	public int getWinJackpot() {
		return winJackpot;
	}
	
	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}
	
	/**
	 * The list is created on the first add, which is why getWinLineText can return null for a
	 * result with no winning lines.
	 */
	public void addWinLine(int win) {
		if(winLine == null) {
			winLine = new Vector<Integer>();
		}
		
		winLine.add(win);
	}
	
	public void setWinJackpotLine(int winJackpotLine) {
		this.winJackpotLine = winJackpotLine;
	}

	@Override
	public String toString() {
		return "FiveReelResult [id=" + uid + ", code=" + code + ", type="
				+ type + ", message=" + message + ", money=" + money
				+ ", bet=" + bet + ", jackpot=" + jackpot + ", result="
				+ result + ", winLine=" + winLine + ", view="
				+ Arrays.deepToString(view) + ", betLine=" + Arrays.toString(betLine)
				+ ", numFreeGame=" + numFreeGame + ", winJackpot="
				+ winJackpot + ", winJackpotLine=" + winJackpotLine
				+ "]";
	}
}
