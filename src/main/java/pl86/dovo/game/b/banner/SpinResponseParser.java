package pl86.dovo.game.b.banner;

import java.util.Random;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.response.DBallResponse;

/**
 * Trial-play spin worked out on the device: draws a 5x3 grid from reelStrips, pays each chosen line
 * through payTable (the table HelpPaytable shows) and wraps the outcome in a DBallResponse shaped
 * like the server's spin reply, so SlotGameGroup.handleResult plays it the same way.
 */
public class SpinResponseParser {
    private static Random random = new Random();
    /**
     * The trial jackpot. It starts at the 50000 the jackpot display shows when trial play is
     * switched on.
     */
    public static long jackpotPool = 50000L;

    /**
     * One row per symbol 0 to 8, columns for 3, 4 and 5 in a row, in line bets. Symbol 7 gives
     * bonus turns rather than money, so it pays nothing here; -1 is the jackpot of five symbol 8.
     */
    public static int[][] payTable = new int[][]{
            {3, 6, 30},
            {5, 10, 75},
            {10, 15, 150},
            {15, 20, 300},
            {20, 25, 700},
            {30, 50, 1500},
            {50, 70, 5000},
            {0, 0, 0},
            {70, 100, -1},
    };

    /**
     * Five reel strips of 30 stops each, holding symbol ids 0 to 8; low symbols are the most common.
     */
    public static int[][] reelStrips = new int[][]{
            {6, 5, 3, 4, 5, 7, 1, 2, 1, 4, 5, 4, 0, 3, 0, 0, 8, 0, 1, 1, 2, 0, 7, 2, 6, 1, 0, 3, 2, 3},
            {4, 0, 1, 2, 0, 3, 3, 0, 6, 0, 5, 1, 4, 2, 5, 0, 7, 3, 2, 8, 1, 1, 7, 5, 1, 4, 3, 0, 2, 6},
            {5, 0, 5, 6, 3, 7, 0, 1, 5, 7, 8, 4, 0, 1, 4, 2, 4, 2, 3, 3, 0, 2, 1, 2, 0, 6, 1, 1, 3, 0},
            {6, 0, 0, 3, 0, 5, 1, 6, 7, 4, 1, 3, 2, 3, 0, 7, 1, 0, 4, 0, 2, 4, 2, 5, 3, 5, 1, 8, 1, 2},
            {0, 4, 3, 7, 1, 1, 2, 5, 6, 1, 0, 5, 1, 2, 3, 2, 8, 5, 4, 6, 0, 2, 3, 4, 0, 7, 3, 0, 1, 0},
    };

    public SpinResponseParser() {
    }

    /**
     * selection holds the chosen line numbers, 1 to 20, joined by commas, such as "1,3,7"; entries
     * that are not a line number are skipped. Each line pays its multiplier times the bet amount of
     * the selected room. A jackpot pays the whole pool and resets it to 50000; any other win adds 5%
     * to the pool.
     */
    public DBallResponse parse(String selection) {
        String[] parts = selection.split(",");
        int[] lines = new int[parts.length];
        int count = 0;
        for (String part : parts) {
            try {
                int line = Integer.parseInt(part.trim());
                if (ReelSymbols.getLinePattern(line) != null) {
                    lines[count++] = line;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int[] betLines = new int[count];
        System.arraycopy(lines, 0, betLines, 0, count);

        SpinResult spinResult = new SpinResult();
        spinResult.setBetLine(betLines);
        int[][] view = spinView();
        spinResult.setView(view);

        long lineBet = SlotGameGroup.getInstance().getBetControl().getAmount();
        for (int line : betLines) {
            int multiplier = evaluateLine(ReelSymbols.getLinePattern(line), view);
            if (multiplier > 0) {
                spinResult.addWinLine(line);
                spinResult.addMoney(multiplier * lineBet);
            } else if (multiplier == -1) {
                spinResult.addWinLine(line);
                spinResult.setWinJackpot(-1);
                spinResult.setWinJackpotLine(line);
                spinResult.setType(-1);
            }
        }

        if (spinResult.getWinJackpot() == -1) {
            spinResult.addMoney(jackpotPool);
            jackpotPool = 50000L;
        } else {
            jackpotPool += spinResult.getMoney() * 5L / 100L;
        }

        DBallResponse result = new DBallResponse();
        // Action 1 and response code 1 make handleResult treat it as this player's own spin and
        // run the reels to the view before showing the outcome.
        result.setAction(1);
        result.setResponseCode(1);
        result.setUid(GameState.currentLevel.id);
        result.setJackpot(jackpotPool);
        result.setWinMoney(spinResult.getMoney());
        result.setWinLine(spinResult.getWinLinesText());
        result.setSpinResult(spinResult);
        return result;
    }

    /**
     * Fills view[reel][row] with three neighbouring stops of each strip from a random start, row 0
     * on top; the strip wraps around at its end.
     */
    public static int[][] spinView() {
        int[][] view = new int[5][3];
        for (int reel = 0; reel < view.length; reel++) {
            int[] strip = reelStrips[reel];
            int stop = random.nextInt(strip.length);
            for (int row = 0; row < 3; row++) {
                view[reel][row] = strip[(stop + row) % strip.length];
            }
        }
        return view;
    }

    /**
     * Pays the run of the line's first symbol from the left reel: three, four or five alike read
     * payTable, a shorter run pays 0. For example, symbols 2,2,2,2,5 give payTable[2][1] = 15.
     */
    public int evaluateLine(int[] line, int[][] view) {
        int[] run = ReelSymbols.resolveWinningLine(line, view);
        int length = 0;
        while (length < run.length && run[length] != -1) {
            length++;
        }
        if (length < 3) {
            return 0;
        }
        return payTable[view[0][line[0]]][length - 3];
    }
}
