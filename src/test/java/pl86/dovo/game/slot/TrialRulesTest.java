package pl86.dovo.game.slot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl86.dovo.game.sailor.SlotGame;

/** The trial-play rules of the two 3x3 windows (SlotLogic, sailor SlotGame) on a fixed grid. */
public class TrialRulesTest {
    /** Reels by column, rows top to bottom: three 7s on the top row (line 2), three 5s on the bottom row (line 3). */
    static final int[][] GRID = {{7, 0, 5}, {7, 1, 5}, {7, 2, 5}};
    /** Lines 1, 3 and 2 selected, in that order. */
    static final int[] SELECTED = {0, 2, 1};

    @Test
    public void winningLinesAreNamedByTheirNumberAndPaidByTheHelpTable() {
        SpinResult eggs = new SpinResult();
        eggs.setBetLine(SELECTED);
        assertEquals(300, new SlotLogic().evaluatePaylines(GRID, SlotLogic.buildView(SELECTED), eggs));
        assertEquals("2#1", eggs.getWinLineString());
        assertEquals(-1, eggs.getWinJackpot());

        pl86.dovo.game.sailor.SpinResult sailor = new pl86.dovo.game.sailor.SpinResult();
        sailor.setBetLine(SELECTED);
        assertEquals(300, new SlotGame().scoreLines(GRID, SlotGame.toViews(SELECTED), sailor));
        assertEquals("2#1", sailor.getWinLinesText());
        assertEquals(-1, sailor.getWinJackpot());
    }
}
