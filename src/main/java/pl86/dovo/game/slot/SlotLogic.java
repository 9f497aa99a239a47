/*
 * Runs a spin locally. spin parses comma-separated line numbers and buildView maps them to row
 * patterns. fillRandomReels then fills three reels of three rows from the static strips, and
 * evaluatePaylines scores each line through evaluateLine. The summed win is scaled by the selected
 * bet, combined with the jackpot pool and wrapped in a DragonEggInfo. The pool, pay table, strips
 * and multiplier are static, so every instance shares them.
 */
package pl86.dovo.game.slot;

import java.util.Random;

import pl86.dovo.game.common.GameState;

public class SlotLogic {
    private static Random random = new Random();
    private static int multiplier = 1;
    public static long jackpotPool = 100000L;
    /**
     * Each pattern gives the row read on reels 0, 1 and 2, so {0, 1, 2} runs diagonally from row 0
     * to row 2; valid indexes are 0 to 14.
     */
    public static int[][] paylines = new int[][]{{1, 1, 1}, {0, 0, 0}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0}, {1, 0, 1}, {1, 2, 1}, {0, 0, 1}, {2, 2, 1}, {1, 0, 0}, {1, 2, 2}, {2, 0, 2}, {0, 2, 0}, {0, 1, 1}, {2, 1, 1}};
    public static int[][] payTable;
    public static int[][] reelStrips;

    public SlotLogic() {
    }

    /**
     * Returns the sum of positive line wins. A line scoring -1 is recorded as a win line and marks
     * the result as a jackpot. paylines[i] is the line numbered info.getBetLine()[i], and win lines
     * are recorded by that number.
     */
    public int evaluatePaylines(int[][] reels, int[][] paylines, SpinResult info) {
        int scoring = 0;

        for (int i = 0; i < paylines.length; ++i) {
            int[] currentLine = new int[]{-1, -1, -1};

            int j;
            for (j = 0; j < currentLine.length; ++j) {
                int row = paylines[i][j];
                currentLine[j] = reels[j][row];
            }

            j = this.evaluateLine(currentLine, info, i);
            if (j > 0) {
                info.addWinLine(info.getBetLine()[i]);
                scoring += j;
            } else if (j == -1) {
                info.addWinLine(info.getBetLine()[i]);
                info.setWinJackpot(-1);
                info.setType(-1);
            }
        }

        return scoring;
    }

    public int evaluateLine(int[] line, SpinResult info, int paylineIndex) {
        int matchSymbol = line[0];
        int[] values = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

        for (int i = 0; i < line.length; ++i) {
            ++values[line[i]];
        }

        int matchCount = 0;

        // Only a three-of-a-kind sets matchCount; otherwise it stays 0 and row 0 of the pay table
        // pays nothing. {5,5,5} gives payTable[3][5] = 300, {7,7,7} gives -1 (jackpot), and
        // {2,2,3} gives 0.
        for (int i = 0; i < values.length; ++i) {
            if (values[i] >= 3) {
                matchCount = values[i];
                matchSymbol = i;
            }
        }

        int factor = multiplier;
        return payTable[matchCount][matchSymbol] * factor;
    }

    public DragonEggInfo spin(String payLines) {
        String[] parts = payLines.split(",");
        int[] paylineIndexes = new int[parts.length];

        try {
            for (int i = 0; i < parts.length; ++i) {
                paylineIndexes[i] = Integer.parseInt(parts[i]);
            }
        } catch (Exception e) {
            // On a parse failure the loop stops, so that entry and the later ones stay 0, which
            // buildView maps to paylines[0].
            e.printStackTrace();
        }

        SpinResult spinResult = new SpinResult();
        spinResult.setBetLine(paylineIndexes);
        int[][] lines = buildView(paylineIndexes);
        // Five rows of -1, but fillRandomReels fills only the first three, one per strip.
        int[][] view = new int[][]{{-1, -1, -1}, {-1, -1, -1}, {-1, -1, -1}, {-1, -1, -1}, {-1, -1, -1}};
        fillRandomReels(reelStrips, view);
        // The line bet of the selected room scales line wins; the cast to long truncates any
        // fraction.
        long scoring = (long) (this.evaluatePaylines(view, lines, spinResult) * SlotScreen.getInstance().getBonusMeter().getSelectedBet());
        spinResult.addMoney(scoring);
        spinResult.setView(view);
        DragonEggInfo result = new DragonEggInfo();
        result.setAction(1);
        if (spinResult.getWinJackpot() == -1) {
            // The jackpot pays the whole pool on top of any line wins, then the pool restarts.
            spinResult.addMoney(jackpotPool);
            jackpotPool = 100000L;
        } else {
            // 5% of every win feeds the jackpot pool
            jackpotPool += spinResult.getMoney() * 5L / 100L;
        }

        result.setJackpot(jackpotPool);
        result.setWinMoney(spinResult.getMoney());
        result.setDragonEggsResult(spinResult);
        result.setWinLine(spinResult.getWinLineString());
        result.setUid(GameState.currentLevel.id);
        result.setResponseCode(1);
        return result;
    }

    public static void fillRandomReels(int[][] strips, int[][] grid) {
        for (int col = 0; col < 3; ++col) {
            // Each cell is an independent random pick from its reel's strip, not a window of
            // consecutive symbols; the bound on the shorter of grid and strips means only rows 0
            // to 2 are set.
            for (int reel = 0; reel < grid.length && reel < strips.length; ++reel) {
                int selection = random.nextInt(strips[reel].length);
                grid[reel][col] = strips[reel][selection];
            }
        }

    }

    public static int[][] buildView(int[] payLines) {
        int[][] view = new int[payLines.length][5];
        int i = 0;

        for (int paylineIndex : payLines) {
            view[i] = paylines[paylineIndex];
            ++i;
        }

        return view;
    }

    static {
        // Rows are indexed by match count and columns by symbol; only row 3 pays, and symbol 7's
        // -1 is the jackpot marker.
        payTable = new int[][]{{0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0, 0}, {10, 20, 30, 60, 130, 300, 700, -1}};
        // Three strips, one per reel, each holding 23 symbols from 0 to 7.
        reelStrips = new int[][]{{4, 6, 7, 7, 3, 1, 0, 7, 6, 6, 6, 2, 6, 7, 7, 5, 4, 7, 7, 7, 5, 7, 6}, {7, 7, 7, 6, 1, 6, 6, 6, 7, 2, 3, 7, 7, 5, 7, 5, 7, 6, 0, 4, 6, 4, 7}, {7, 4, 1, 0, 6, 7, 6, 6, 2, 4, 5, 6, 7, 7, 7, 7, 6, 7, 6, 7, 7, 3, 5}};
    }
}
