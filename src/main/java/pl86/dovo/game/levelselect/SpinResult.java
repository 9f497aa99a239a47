/*
 * Holds one spin result parsed from a JSON string with short keys. The parsing constructor fills a
 * field only when its key is present, so missing values keep their defaults: zero, null or an
 * all-zero 5 by 3 grid. Win lines build up through addWinLine, and getWinLineText joins them for
 * display.
 */
package pl86.dovo.game.levelselect;

import java.util.Arrays;
import java.util.Vector;

import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;

public class SpinResult
{
	private long id;
	private int code;
	private int type;
	private String message;
	private long money;
	private long bet;
	private long jackpot;
	private String result;
	private Vector<Integer> winLine;
	/**
	 * Five reels by three rows; getView returns this array itself, so callers share it.
	 */
	private int view[][] = new int[5][3];
	private int betLine[];
	private int numFreeGame;
	/**
	 * Becomes -1 when the parsed type is -1 and otherwise stays 0 unless setWinJackpot changes it.
	 */
	private int winJackpot = 0;
	private int winJackpotLine = 0;
	
	public SpinResult()
	{
		
	}
	
	public SpinResult(String dataStr)
	{
		JsonObject json = new JsonObject(dataStr);
		if (json.has("y6"))
		{
			this.id = json.getLong("y6");
		}

		if (json.has("o0"))
		{
			this.money = json.getLong("o0");
		}

		if (json.has("x7"))
		{
			this.numFreeGame = json.getInt("x7");
		}

		if (json.has("q20"))
		{
			this.type = json.getInt("q20");
			// A type of -1 also sets winJackpot to -1.
			if (type == -1)
			{
				winJackpot = -1;
			}
		}

		if (json.has("p12"))
		{
			this.jackpot = json.getLong("p12");
		}

		if (json.has("n14"))
		{
			this.message = json.getString("n14");
		}
		
		if (json.has("a4"))
		{
			BinArray arrWinLine = json.getArray("a4");
			for (int i = 0; i < arrWinLine.size(); i++)
			{
				this.addWinLine(arrWinLine.getInt(i));
			}
		}

		if (json.has("u12"))
		{
			// The nested array must fit 5 by 3, or an ArrayIndexOutOfBoundsException is thrown;
			// shorter arrays leave cells at 0. Example: [[1,2,3],[4,5,6]] fills only the first two
			// reels.
			BinArray view = json.getArray("u12");
			for (int i = 0; i < view.size(); i++)
			{
				BinArray temp = view.getArray(i);
				for (int j = 0; j < temp.size(); j++)
				{
					this.view[i][j] = temp.getInt(j);
				}
			} 
			
		}
	}
	
	public String getMessage()
	{
		return message;
	}
	
	public long getMoney()
	{
		return money;
	}
	
	/**
	 * Adds to the parsed amount; a negative value subtracts.
	 */
	public void addMoney(long xMoney)
	{
		this.money += xMoney;
	}

	public int[][] getView()
	{
		return view;
	}

	public void setView(int[][] view)
	{
		// Stores the given array by reference, replacing the 5 by 3 default.
		this.view = view;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setBetLine(int betLine[])
	{
		this.betLine = betLine;
	}

	public int getNumFreeGame()
	{
		return numFreeGame;
	}
	
	// win lines joined with '#', or null when there are none
	public String getWinLineText()
	{
		String text = null;
		if (winLine == null)
		{
			return text;
		}
		else
		{
			text = "";
		}
		for (int i = 0; i < winLine.size(); i++)
		{
			if (i == 0)
			{
				text += String.valueOf(winLine.get(i));
			}
			else
			{
				text += "#" + String.valueOf(winLine.get(i));
			}
		}
		return text;
	}

	public int getWinJackpot()
	{
		return this.winJackpot;
	}
	
	public void setWinJackpot(int xJackpot)
	{
		this.winJackpot = xJackpot;
	}
	
	public void addWinLine(int xWinLine)
	{
		// The vector is created lazily, so winLine stays null until the first line arrives, and
		// getWinLineText then returns null.
		if (winLine == null)
		{
			winLine = new Vector<Integer>();
		}
		winLine.add(xWinLine);
	}
	
	public void setWinJackpotLine(int winLine)
	{
		this.winJackpotLine = winLine;
	}

	@Override
	public String toString()
	{
		return "YADResult [id=" + id + ", code=" + code + ", type=" + type + ", message=" + message + ", money=" + money + ", bet=" + bet + ", jackpot=" + jackpot + ", result=" + result + ", winLine="
				+ winLine + ", view=" + Arrays.deepToString(view) + ", betLine=" + Arrays.toString(betLine) + ", numFreeGame=" + numFreeGame + ", winJackpot=" + winJackpot + ", winJackpotLine="
				+ winJackpotLine + "]";
	}
}
