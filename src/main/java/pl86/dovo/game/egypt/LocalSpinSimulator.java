package pl86.dovo.game.egypt;

import java.util.Random;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.response.EgyptGameResponse;

/**
 * Local spin model for trial play: draws a 5x3 grid from five reel strips, pays the selected
 * lines by the help table (HelpItemList) and feeds a local jackpot pool. Nothing is sent to the
 * server and the balance is not touched.
 */
public class LocalSpinSimulator {
    private static Random random = new Random();
    /**
     * Starts at the 50000 the jackpot panel shows when trial play is chosen, grows by 5% of every
     * win and goes back to 50000 after a jackpot.
     */
    public static long jackpotPool = 50000L;
    /**
     * Line multipliers per symbol for 3, 4 and 5 of a kind, as HelpItemList shows them. Symbol 5
     * gives bonus turns instead of money and symbol 6 pays the jackpot for five (-1).
     */
    public static int[][] payTable = new int[][]{
            {0, 5, 30},
            {2, 10, 75},
            {2, 15, 200},
            {4, 20, 500},
            {4, 25, 8000},
            {1, 2, 3},
            {5, 30, -1},
    };
    /**
     * Five reel strips of 24 stops each, holding symbol ids 0 to 6 (the egypt/item images). Low
     * symbols stand more often than high ones.
     */
    public static int[][] reelStrips = new int[][]{
            {0, 1, 2, 0, 3, 1, 0, 4, 2, 0, 1, 5, 3, 0, 2, 1, 6, 0, 3, 1, 2, 4, 0, 5},
            {1, 0, 3, 2, 0, 1, 4, 0, 2, 1, 5, 0, 3, 2, 0, 1, 6, 3, 0, 1, 2, 4, 0, 5},
            {0, 2, 1, 0, 3, 0, 1, 4, 2, 5, 0, 1, 3, 0, 2, 6, 1, 0, 3, 2, 1, 0, 4, 5},
            {2, 0, 1, 3, 0, 1, 2, 0, 4, 1, 0, 5, 3, 2, 0, 1, 0, 6, 2, 3, 1, 0, 4, 5},
            {0, 1, 0, 2, 3, 1, 0, 2, 4, 0, 1, 3, 5, 0, 2, 1, 0, 3, 6, 1, 2, 0, 4, 5},
    };

    public LocalSpinSimulator() {
    }

    /**
     * lines holds the comma-separated zero-based line indexes of SymbolBoard.getSelectedLines(),
     * such as "0,3,7". Empty or unknown entries are skipped. The bet per line is the one the info
     * panel holds for the selected room.
     */
    public EgyptGameResponse spin(String lines) {
        String[] parts = lines.split(",");
        int[] lineIndexes = new int[parts.length];
        int count = 0;
        for (String part : parts) {
            try {
                int index = Integer.parseInt(part.trim());
                if (SymbolBoard.getLinePattern(index) != null) {
                    lineIndexes[count] = index;
                    count++;
                }
            } catch (NumberFormatException e) {
                // not a line index
            }
        }
        int[] betLines = new int[count];
        System.arraycopy(lineIndexes, 0, betLines, 0, count);

        long bet = SlotScreen.getInstance().getInfoPanel().getBet();

        FiveReelResult result = new FiveReelResult();
        result.setBetLine(betLines);
        int[][] view = new int[5][3];
        fillRandomReels(reelStrips, view);
        result.setView(view);
        result.addMoney(evaluateLines(view, betLines, bet, result));

        if (result.getWinJackpot() == -1) {
            // A jackpot pays the whole pool and resets it.
            result.addMoney(jackpotPool);
            jackpotPool = 50000L;
        } else {
            // 5% of every win feeds the jackpot pool
            jackpotPool += result.getMoney() * 5L / 100L;
        }

        // The win travels in the inner result only: SlotScreen adds it to the win total once the
        // reels stop.
        EgyptGameResponse response = new EgyptGameResponse();
        response.setAction(1);
        response.setUid(GameState.currentLevel.id);
        response.setResponseCode(1);
        response.setJackpot(jackpotPool);
        response.setFisherManResult(result);
        return response;
    }

    /**
     * Returns the money won on the given lines. A line of five jackpot symbols is recorded as a
     * win line and marks the result as a jackpot. Bonus-turn lines (symbol 5) pay nothing here:
     * the treasure game they open is played against the server only.
     */
    public long evaluateLines(int[][] view, int[] lineIndexes, long bet, FiveReelResult result) {
        long scoring = 0;
        for (int index : lineIndexes) {
            int[] rows = SymbolBoard.getLinePattern(index);
            int matches = SymbolBoard.countMatches(rows, view);
            if (matches < 3) {
                continue;
            }
            int symbol = view[0][rows[0]];
            if (symbol == 5) {
                continue;
            }
            int factor = payTable[symbol][matches - 3];
            if (factor == -1) {
                result.addWinLine(index);
                result.setWinJackpot(-1);
                result.setType(-1);
            } else if (factor > 0) {
                result.addWinLine(index);
                scoring += bet * factor;
            }
        }
        return scoring;
    }

    /**
     * Each reel stops at a random place on its strip and shows three neighbouring stops, top to
     * bottom, wrapping at the end of the strip. grid is indexed [reel][row].
     */
    public static void fillRandomReels(int[][] strips, int[][] grid) {
        for (int reel = 0; reel < grid.length && reel < strips.length; reel++) {
            int stop = random.nextInt(strips[reel].length);
            for (int row = 0; row < grid[reel].length; row++) {
                grid[reel][row] = strips[reel][(stop + row) % strips[reel].length];
            }
        }
    }
}
