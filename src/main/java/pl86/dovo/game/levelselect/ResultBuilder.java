package pl86.dovo.game.levelselect;

import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.common.GameState;

/**
 * Local trial spin, used while the board is in auto spin: draws a 5x3 grid of reel symbols, pays
 * the selected lines by the help table, the wild standing for every other symbol, and feeds a
 * trial jackpot pool. Nothing is sent to the server and the player's balance is not touched.
 */
public class ResultBuilder {
    private static Random random = new Random();
    /**
     * Starts at the 50,000 the meter shows when auto spin is turned on.
     */
    public static long jackpotPool = 50000L;
    /**
     * Multipliers of the line bet from the help table, indexed [symbol][matches - 3] for 3, 4 and
     * 5 of a kind. -1 is the jackpot. Symbols 10 and 11 pay nothing on a line: 10, the wild, has
     * no payout of its own, and the free turns of 11 are only granted by the server, since
     * GameBoard asks the server for every free game.
     */
    public static int[][] payTable = new int[][]{
            {5, 10, 40},
            {5, 10, 40},
            {10, 25, 100},
            {10, 25, 100},
            {15, 50, 200},
            {15, 50, 200},
            {20, 75, 300},
            {20, 75, 300},
            {25, 125, 500},
            {25, 125, 500},
            {0, 0, 0},
            {0, 0, 0},
            {25, 125, -1},
    };

    /** The rules panel's wild (slot-text33/34): it stands for every other symbol on a line. */
    public static final int WILD = 10;

    public ResultBuilder() {
    }

    /**
     * lines holds comma-separated line indexes (0 to 19) such as "0,3,7", as getSelectedLines
     * gives them. The reply looks like the server's
     * spin reply for this player: action 1, code 1, the grid and win lines in the result.
     */
    public ThienLongResponse build(String lines) {
        ArrayList<Integer> lineIndexes = new ArrayList<Integer>();
        // An empty selection splits into one empty part, which selects no line.
        for (String part : lines.split(",")) {
            if (part.length() > 0) {
                lineIndexes.add(Integer.parseInt(part));
            }
        }
        int[] betLines = new int[lineIndexes.size()];
        for (int i = 0; i < betLines.length; i++) {
            betLines[i] = lineIndexes.get(i);
        }

        SpinResult spinResult = new SpinResult();
        spinResult.setBetLine(betLines);
        int[][] view = new int[5][3];
        fillRandomGrid(view);
        long lineBet = GameBoard.getInstance().getSpinCounter().getSelectedAmount();
        spinResult.addMoney(evaluateLines(view, betLines, lineBet, spinResult));
        spinResult.setView(view);

        if (spinResult.getWinJackpot() == -1) {
            // A jackpot pays the whole pool and resets it.
            spinResult.addMoney(jackpotPool);
            jackpotPool = 50000L;
        } else {
            // 5% of every win feeds the pool
            jackpotPool += spinResult.getMoney() * 5L / 100L;
        }

        ThienLongResponse result = new ThienLongResponse();
        result.setAction(1);
        result.setUid(GameState.currentLevel.id);
        result.setResponseCode(1);
        result.setJackpot(jackpotPool);
        result.setWinMoney(spinResult.getMoney());
        result.setResult(spinResult);
        result.setWinLine(spinResult.getWinLineText());
        return result;
    }

    /**
     * Returns the sum of the line wins. A line of five jackpot symbols is recorded as a win line
     * and marks the result as a jackpot; the pool is added by build.
     */
    public long evaluateLines(int[][] view, int[] betLines, long lineBet, SpinResult info) {
        long scoring = 0;
        for (int line : betLines) {
            int[] symbols = readLine(view, BettingPanel.linePatterns[line]);
            int count = countRun(symbols);
            if (count < 3) {
                continue;
            }
            int pay = payTable[lineSymbol(symbols)][count - 3];
            if (pay > 0) {
                info.addWinLine(line);
                scoring += pay * lineBet;
            } else if (pay == -1) {
                info.addWinLine(line);
                info.setWinJackpot(-1);
                info.setType(-1);
            }
        }
        return scoring;
    }

    /**
     * The symbols a line crosses, from the first reel to the fifth. view is indexed [reel][row].
     */
    public static int[] readLine(int[][] view, int[] pattern) {
        int[] symbols = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            symbols[i] = view[i][pattern[i]];
        }
        return symbols;
    }

    /**
     * The symbol a line pays for: the first that is not the wild, e.g. {10,4,10,4,2} gives 4.
     */
    public static int lineSymbol(int[] symbols) {
        int i = 0;
        while (i < symbols.length - 1 && symbols[i] == WILD) {
            i++;
        }
        return symbols[i];
    }

    /**
     * How many symbols from the first reel on are the line's symbol or the wild, e.g. {4,4,4,2,4}
     * gives 3 and {10,4,10,4,2} gives 4.
     */
    public static int countRun(int[] symbols) {
        int symbol = lineSymbol(symbols);
        int count = 1;
        while (count < symbols.length && (symbols[count] == symbol || symbols[count] == WILD)) {
            count++;
        }
        return count;
    }

    /**
     * Each cell draws its own symbol, from 0 to the last symbol of the pay table.
     */
    public static void fillRandomGrid(int[][] grid) {
        for (int reel = 0; reel < grid.length; reel++) {
            for (int row = 0; row < grid[reel].length; row++) {
                grid[reel][row] = random.nextInt(payTable.length);
            }
        }
    }
}
