package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.LinkedList;

/**
 * Line board of the five reels: reads the chosen lines from the bet panel's buttons, keeps the
 * total bet, and flashes the winning lines one after another as LinePathView paths while the
 * matching symbols light up on the reels.
 */
public class ReelSymbols extends Group {

    /**
     * One entry per line, indexed by line number minus one. Each value is the row (0 top, 2
     * bottom) read on each of the five reels; the shapes are the ones LinePathView draws.
     */
    public static int[][] linePatterns = new int[][]{
            new int[]{1, 1, 1, 1, 1},
            new int[]{0, 0, 0, 0, 0},
            new int[]{2, 2, 2, 2, 2},
            new int[]{0, 1, 2, 1, 0},
            new int[]{2, 1, 0, 1, 2},
            new int[]{1, 0, 1, 0, 1},
            new int[]{1, 2, 1, 2, 1},
            new int[]{0, 0, 1, 2, 2},
            new int[]{2, 2, 1, 0, 0},
            new int[]{1, 2, 1, 0, 1},
            new int[]{1, 0, 1, 2, 1},
            new int[]{0, 1, 1, 1, 0},
            new int[]{2, 1, 1, 1, 2},
            new int[]{0, 1, 0, 1, 0},
            new int[]{2, 1, 2, 1, 2},
            new int[]{1, 1, 0, 1, 1},
            new int[]{1, 1, 2, 1, 1},
            new int[]{0, 0, 2, 0, 0},
            new int[]{2, 2, 0, 2, 2},
            new int[]{0, 2, 2, 2, 0},
    };

    /**
     * Lines whose marker and button sit on the left edge (x 397); the others start on the right
     * (x 1731), as in LinePathView.getStartPoint and the ChoiceBoard buttons.
     */
    private static int[] leftLines = new int[]{1, 2, 3, 4, 5, 10, 11, 16, 17, 20};

    private long totalBet;
    private float elapsed;
    private int[][] view;
    private boolean animating = false;
    private LinkedList<Integer> pendingLines = new LinkedList<>();

    /**
     * Shows one queued line per call while animating: one every effectDurationFrames frames, or
     * one per frame when turbo is selected. When the last one is shown the group moves on to
     * STATE_SHOWFREEGAME, as applyResult does at once for a spin that won nothing.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if (animating) {
            if (SlotGameGroup.getInstance().getTurboButton().isSelected()
                    || elapsed > SlotGameGroup.sharedCache.effectDurationFrames) {
                showLine(pendingLines.removeFirst());
                elapsed = 0f;
                if (pendingLines.size() == 0) {
                    animating = false;
                    SlotGameGroup.getInstance().state = SpinState.STATE_SHOWFREEGAME;
                }
            }
        }
        // Counted in frames, like WinningEffect, so a line is shown while the last one's symbols
        // are still turning.
        elapsed += 1f;
    }

    /**
     * Queues a winning line (1 to 20, as sent in the selection and read back from a4) to be shown
     * over the given grid, indexed view[reel][row]. The first line of a result shows at once.
     */
    public void setSymbol(int line, int[][] view) {
        if (!animating) {
            elapsed = SlotGameGroup.sharedCache.effectDurationFrames + 1;
        }
        pendingLines.addLast(line);
        animating = true;
        this.view = view;
    }

    /**
     * Drops the queued lines and every line still on screen; the selection and the total bet stay.
     */
    public void reset() {
        animating = false;
        pendingLines.clear();
        clearChildren();
    }

    /**
     * Returns the selected line numbers of the bet panel joined by commas in line order, for
     * example "1,2,5". Empty when no line is selected.
     */
    public String getSelection() {
        String s = "";
        for (ChoiceBoard.ChoiceButton button : SlotGameGroup.getInstance().getBetPanel().getButtons()) {
            if (button.isSelected()) {
                s += (s.length() > 0 ? "," : "") + button.getValue();
            }
        }
        return s;
    }

    /**
     * The total bet: the bet amount times the number of selected lines, as ChoiceBoard.updateTotals
     * last set it.
     */
    public long getBet() {
        return totalBet;
    }

    public void setTotalBet(long totalBet) {
        this.totalBet = totalBet;
    }

    /**
     * Lights the symbols of the line's winning run on the reels and flashes the line's path. The
     * path fades in over 0.3 s and out over 0.2 s, then removes itself.
     */
    private void showLine(int line) {
        int[] rows = getLinePattern(line);
        if (rows == null) {
            return;
        }
        if (view != null) {
            int[] winning = resolveWinningLine(rows, view);
            ReelBoard board = SlotGameGroup.getInstance().getReelBoard();
            ReelColumn[] reels = new ReelColumn[]{board.getReel1(), board.getReel2(), board.getReel3(),
                    board.getReel4(), board.getReel5()};
            for (int i = 0; i < winning.length; i++) {
                if (winning[i] != -1) {
                    reels[i].highlightItem(winning[i]);
                }
            }
        }

        LinePathView path = new LinePathView(isLeftLine(line), line);
        path.setTouchable(Touchable.disabled);
        path.getColor().a = 0f;
        path.addAction(Actions.sequence(Actions.alpha(1f, 0.3f), Actions.alpha(0f, 0.2f), Actions.removeActor()));
        addActor(path);

        // The paths cross the reels and the frame, so the board goes above them, just under the
        // line buttons, whose numbers stay readable over the path ends.
        toFront();
        SlotGameGroup.getInstance().getBetPanel().toFront();
    }

    /**
     * Keeps the rows of the line's winning run, the symbols equal to the first reel's symbol from
     * the left; the other reels stay -1. A run shorter than three wins nothing and gives all -1.
     * For example, line {1,1,1,1,1} over middle symbols 4,4,4,2,4 gives {1,1,1,-1,-1}.
     */
    public static int[] resolveWinningLine(int[] line, int[][] view) {
        int[] returnedLine = new int[]{-1, -1, -1, -1, -1};
        int first = view[0][line[0]];
        int count = 1;
        while (count < line.length && view[count][line[count]] == first) {
            count++;
        }
        if (count >= 3) {
            for (int i = 0; i < count; i++) {
                returnedLine[i] = line[i];
            }
        }
        return returnedLine;
    }

    /**
     * Returns the rows of line 1 to 20, or null for any other number.
     */
    public static int[] getLinePattern(int line) {
        if (line < 1 || line > linePatterns.length) {
            return null;
        }
        return linePatterns[line - 1];
    }

    private static boolean isLeftLine(int line) {
        for (int left : leftLines) {
            if (left == line) {
                return true;
            }
        }
        return false;
    }
}
