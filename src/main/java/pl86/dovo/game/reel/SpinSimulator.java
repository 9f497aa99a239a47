package pl86.dovo.game.reel;

import java.util.Random;

import pl86.dovo.game.common.GameState;

/**
 * Local spin engine of the offline reel game: draws a 5x3 grid of the reel symbols 0 to 5, pays
 * the selected lines of BetLinePanel through payTable and pays the jackpot pool
 * (GameState.offlineJackpot) on a jackpot line.
 */
public class SpinSimulator {
    private static Random random = new Random();

    /**
     * Multiplier of the line bet for 3, 4 and 5 like symbols in a row from the first reel, per
     * symbol 0 to 5 (the five-reel help table). 0 pays nothing; -1 is the jackpot.
     */
    public static int[][] payTable = new int[][]{
            {0, 5, 30},
            {2, 10, 75},
            {2, 15, 200},
            {4, 20, 500},
            {4, 25, 8000},
            {5, 30, -1}};

    public static final int SYMBOL_COUNT = 6;

    /**
     * betLines holds the selected line numbers, 1 to 20, joined by commas, such as "1,3,7".
     * Parsing stops at the first bad entry, and that entry and every later one are left out.
     */
    public FiveReelsResponse spin(String betLines) {
        String[] parts = betLines.split(",");
        int[] lines = new int[parts.length];
        int count = 0;

        try {
            for (String part : parts) {
                lines[count] = Integer.parseInt(part.trim());
                ++count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        FiveReelResult result = new FiveReelResult();
        int[] betLine = new int[count];
        System.arraycopy(lines, 0, betLine, 0, count);
        result.setBetLine(betLine);

        int[][] view = randomView();
        result.setView(view);

        for (int line : betLine) {
            evaluateLine(view, line, result);
        }

        if (result.getWinJackpot() == -1) {
            // A jackpot pays the whole pool, which starts again from 0.
            result.addMoney(GameState.offlineJackpot);
            GameState.offlineJackpot = 0L;
        }

        FiveReelsResponse response = new FiveReelsResponse();
        response.setAction(1);
        response.setResponseCode(1);
        response.setWinMoney(result.getMoney());
        response.setJackpot(GameState.offlineJackpot);
        response.setFisherManResult(result);
        response.setWinLine(result.getWinLineText());
        response.setFreeGame(0);
        return response;
    }

    /**
     * Each cell draws its own symbol; view[reel][row], row 0 on top.
     */
    public static int[][] randomView() {
        int[][] view = new int[5][3];
        for (int reel = 0; reel < view.length; ++reel) {
            for (int row = 0; row < view[reel].length; ++row) {
                view[reel][row] = random.nextInt(SYMBOL_COUNT);
            }
        }
        return view;
    }

    /**
     * Counts the run of like symbols from the first reel along the line. A run of 3 to 5 adds the
     * line bet times its multiplier and records the line; a jackpot run records the line and
     * marks the result as a jackpot.
     */
    public void evaluateLine(int[][] view, int line, FiveReelResult result) {
        int[] rows = BetLinePanel.linePatterns[line - 1];
        int symbol = view[0][rows[0]];
        int run = 1;
        while (run < rows.length && view[run][rows[run]] == symbol) {
            ++run;
        }
        if (run < 3) {
            return;
        }

        int multiplier = payTable[symbol][run - 3];
        if (multiplier == -1) {
            result.addWinLine(line);
            result.setWinJackpot(-1);
            result.setWinJackpotLine(line);
            result.setType(-1);
        } else if (multiplier > 0) {
            result.addWinLine(line);
            result.addMoney(BetLinePanel.LINE_BET * multiplier);
        }
    }
}
