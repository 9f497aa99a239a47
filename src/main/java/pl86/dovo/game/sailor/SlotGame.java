/*
 * Scores a locally run three-reel spin: spin parses the chosen line numbers, maps them to
 * paylines, fills a grid with random reel symbols, scores each line and updates the progressive
 * jackpot. The jackpot, random source and multiplier are static, so every instance shares them and
 * the jackpot carries over between spins.
 */
package pl86.dovo.game.sailor;

import java.util.Random;

import pl86.dovo.game.common.GameState;

public class SlotGame {
	private static Random random = new Random();
	private static int multiplier = 1;
	public static long jackpot = 100000;
	/**
	 * Ten paylines giving the row read on reels 0 to 2; line numbers index this table, so each
	 * must be 0 to 9.
	 */
	public static int[][] viewTable = new int[][] { { 1, 1, 1 }, { 0, 0, 0 },
			{ 2, 2, 2 }, { 0, 1, 2 }, { 2, 1, 0 }, { 2, 0, 2 }, { 0, 2, 0 },
			{ 0, 0, 1 }, { 2, 2, 1 }, { 1, 0, 0 } };
	/**
	 * Indexed [count][symbol]: only three of a kind pays, and the -1 for symbol 7 marks the
	 * jackpot.
	 */
	public static int[][] payTable = new int[][] { { 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 10, 20, 30, 60, 130, 300, 700, -1 } };
	public static int[][] reels = new int[][] {
			{ 4, 6, 7, 7, 3, 1, 0, 7, 6, 6, 6, 2, 6, 7, 7, 5, 4, 7, 7, 7, 5, 7,
					6 },
			{ 7, 7, 7, 6, 1, 6, 6, 6, 7, 2, 3, 7, 7, 5, 7, 5, 7, 6, 0, 4, 6, 4,
					7 },
			{ 7, 4, 1, 0, 6, 7, 6, 6, 2, 4, 5, 6, 7, 7, 7, 7, 6, 7, 6, 7, 7, 3,
					5 } };

	/**
	 * pt is the symbol grid, indexed [reel][row]. Each entry of view is a payline giving the row
	 * to read on reels 0..2; view[line] is the line numbered spinResult.getBetLine()[line], and
	 * win lines are recorded by that number.
	 */
	public int scoreLines(int[][] pt, int[][] view, SpinResult spinResult) {
		int sum = 0;
		for (int line = 0; line < view.length; line++) {
			int[] symbols = { -1, -1, -1 };
			for (int slot = 0; slot < symbols.length; slot++) {
				int row = view[line][slot];
				symbols[slot] = pt[slot][row];
			}
			int score = scoreLine(symbols, spinResult, line);
			if (score > 0) {
				spinResult.addWinLine(spinResult.getBetLine()[line]);
				sum += score;
			} else if (score == -1) {
				// a pay of -1 marks a jackpot line
				spinResult.addWinLine(spinResult.getBetLine()[line]);
				spinResult.setWinJackpot(-1);
				spinResult.setType(-1);
			}
		}

		return sum;
	}

	public int scoreLine(int[] symbols, SpinResult spinResult, int lineIndex) {
		int max = 0;
		int symbol = symbols[0];
		int[] kind = new int[] { 0, 0, 0, 0, 0, 0, 0, 0 };
		for (int i = 0; i < symbols.length; i++) {
			kind[symbols[i]]++;
		}
		// For example {3,3,3} gives max 3 and pays 60, while {1,2,1} keeps max 0 and pays
		// payTable[0][1] = 0.
		for (int j = 0; j < kind.length; j++) {
			if (kind[j] >= 3) {
				max = kind[j];
				symbol = j;
			}
		}
		// scoreLines detects the jackpot as exactly -1, which holds only while multiplier is 1.
		return payTable[max][symbol] * multiplier;
	}

	public SailorMoonResult spin(String data) {

		String[] datastr = data.split(",");
		int[] datas = new int[datastr.length];
		try {
			for (int i = 0; i < datas.length; i++) {
				datas[i] = Integer.parseInt(datastr[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		SpinResult spinResult = new SpinResult();
		spinResult.setBetLine(datas);
		int[][] mapScore = toViews(datas);
		int[][] view = { { -1, -1, -1 }, { -1, -1, -1 }, { -1, -1, -1 },
				{ -1, -1, -1 }, { -1, -1, -1 } };
		fillReels(reels, view);
		// Scaled by the amount selected on SailorScreen's free-game counter; a jackpot line
		// contributes nothing to this sum.
		spinResult.addMoney((long) (scoreLines(view, mapScore, spinResult) * SailorScreen
				.getInstance().getFreeGameCounter().getSelectedAmount()));
		spinResult.setView(view);

		SailorMoonResult sailorMoonResult = new SailorMoonResult();
		sailorMoonResult.setAction(1);
		if (spinResult.getWinJackpot() == -1) {
			spinResult.addMoney(jackpot);
			jackpot = 100000;
		} else {
			// Grows by 5% of the win in integer arithmetic: a win of 600 adds 30, a win of 10 adds
			// 0.
			jackpot += spinResult.getMoney() * 5 / 100;
		}
		sailorMoonResult.setJackpot(jackpot);
		sailorMoonResult.setWinMoney(spinResult.getMoney());
		sailorMoonResult.setSailorMoonResult(spinResult);
		sailorMoonResult.setWinLine(spinResult.getWinLinesText());
		sailorMoonResult.setUid(GameState.currentLevel.id);
		sailorMoonResult.setResponseCode(1);
		return sailorMoonResult;
	}

	public static void fillReels(int[][] reels, int[][] mapSlot) {
		for (int slot = 0; slot < 3; slot++) {
			// Fills only the first three of the five grid entries, the rest keep -1; each cell
			// draws independently from the reel strip its first index picks.
			for (int row = 0; row < mapSlot.length && row < reels.length; row++) {
				int index = random.nextInt(reels[row].length);
				mapSlot[row][slot] = reels[row][index];
			}
		}
	}

	public static int[][] toViews(int[] betLines) {
		int[][] viewMap = new int[betLines.length][5];
		int line = 0;
		for (int bet : betLines) {
			// Each row is the shared viewTable array itself, not a copy.
			viewMap[line] = viewTable[bet];
			line++;
		}
		return viewMap;
	}
}
