package pl86.dovo.game.reel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.LinkedList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.NumberButton;

/**
 * The 20 line buttons beside the reels, the total bet label, and the queue of winning lines drawn
 * over the reels. Lines 1 to 10 sit on the left edge and 11 to 20 on the right, at the start points
 * of their PayLineBoard shapes. Every line starts selected.
 */
public class BetLinePanel extends Group {

    /**
     * One entry per line, indexed by line number minus one. Each value is the row (0 top, 1
     * middle, 2 bottom) read on each of the five reels; the shapes PayLineBoard draws.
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
     * Coins staked on each selected line.
     */
    public static final long LINE_BET = 100L;

    private ArrayList<NumberButton> lineButtons = new ArrayList<NumberButton>();
    private LinkedList<Integer> pendingLines = new LinkedList<Integer>();
    private ArrayList<PayLineBoard> shownLines = new ArrayList<PayLineBoard>();
    private int[][] view;
    private boolean animating = false;
    private float elapsed;
    private Label totalLabel;

    /**
     * Buttons are added in number order, so lineButtons.get(n - 1) is line n.
     */
    public BetLinePanel() {
        final int color = -33281;

        for (int line = 1; line <= linePatterns.length; line++) {
            NumberButton button = new NumberButton("ios/rungxanh/line-btn", "ios/rungxanh/line-btn", line, 0.7f, 0f, 10f, color);
            // The button is 60 by 60, just outside the reels, ending (left side) or starting (right
            // side) at the start point of its line.
            Vector2 point = startPoint(line);
            button.setPosition(line <= 10 ? point.x - 60f : point.x, point.y - 30f);
            button.setSelected(true);
            button.addListener(new LineToggleListener(this, button));
            lineButtons.add(button);
            addActor(button);
        }

        totalLabel = new Label("", Assets.INSTANCE.skin, "helvet-font", new Color(color));
        totalLabel.setWidth(300f);
        totalLabel.setHeight(59f);
        totalLabel.setFontScale(1.2f);
        totalLabel.setAlignment(Align.center);
        totalLabel.setPosition(1100f, 36f);
        addActor(totalLabel);
        updateTotal();
    }

    /**
     * Lines 1 to 10 start on the left edge, 11 to 20 on the right, as in PayLineBoard.
     */
    private Vector2 startPoint(int line) {
        float[] rowY = new float[]{878f, 820f, 765f, 708f, 650f, 495f, 440f, 384f, 327f, 270f};
        return new Vector2(line <= 10 ? 160f : 1802f, rowY[(line - 1) % 10]);
    }

    public ArrayList<NumberButton> getLineButtons() {
        return lineButtons;
    }

    /**
     * Flips one line between selected and not, and shows the new total bet.
     */
    public void toggleLine(NumberButton button) {
        button.setSelected(!button.isActive());
        updateTotal();
    }

    public void updateTotal() {
        totalLabel.setText(FormatUtil.formatGrouped(getTotalBet()));
    }

    /**
     * Returns the selected line numbers joined by commas, for example "1,3,7", or "" when none
     * is selected.
     */
    public String getBetData() {
        String s = "";
        for (NumberButton button : lineButtons) {
            if (button.isActive()) {
                s += (button.getIndex() + 1) + ",";
            }
        }
        // Drops the trailing comma left by the loop.
        if (s.length() > 0) {
            s = s.substring(0, s.lastIndexOf(","));
        }
        return s;
    }

    public int getLineCount() {
        int count = 0;
        for (NumberButton button : lineButtons) {
            if (button.isActive()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The line bet times the number of selected lines.
     */
    public long getTotalBet() {
        return LINE_BET * getLineCount();
    }

    /**
     * Queues a winning line (1 to 20) to be drawn over the reels; view is the result grid,
     * [reel][row].
     */
    public void showWinLine(int line, int[][] view) {
        this.view = view;
        pendingLines.addLast(line);
        animating = true;
    }

    /**
     * Drops the queued lines and removes the lines still drawn.
     */
    public void clearWinLines() {
        animating = false;
        pendingLines.clear();
        for (PayLineBoard board : shownLines) {
            board.remove();
        }
        shownLines.clear();
    }

    /**
     * Draws one queued line every ReelScreen.helper.value1 frames. After the last one the screen
     * moves on to STATE_SHOWFREEGAME, unless a big win banner is still up.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if (animating && elapsed > ReelScreen.helper.value1) {
            showLine(pendingLines.removeFirst());
            elapsed = 0f;
            if (pendingLines.size() == 0) {
                animating = false;
                ReelScreen.getInstance().freeWinPending = false;
                if (!ReelScreen.getInstance().bigWin) {
                    ReelScreen.getInstance().state = ReelState.STATE_SHOWFREEGAME;
                }
            }
        }
        elapsed += 1f;
    }

    /**
     * Draws the line's shape, which fades out and is removed, and lights the symbols that make
     * the win: the run of like symbols from the first reel.
     */
    private void showLine(int line) {
        PayLineBoard board = new PayLineBoard(line <= 10, line);
        board.getColor().a = 0f;
        board.addAction(Actions.sequence(Actions.alpha(1.0f, 0.3f), Actions.delay(0.4f), Actions.alpha(0f, 0.2f), Actions.removeActor()));
        shownLines.add(board);
        // Added to the reel screen, so the line is drawn over the reels.
        getParent().addActor(board);

        int[] rows = linePatterns[line - 1];
        SlotMachine machine = ReelScreen.getInstance().getReelBoard();
        ReelColumn[] reels = new ReelColumn[]{machine.getReel1(), machine.getReel2(), machine.getReel3(), machine.getReel4(), machine.getReel5()};
        int symbol = view[0][rows[0]];
        for (int reel = 0; reel < rows.length && view[reel][rows[reel]] == symbol; reel++) {
            reels[reel].startSymbolAnimation(rows[reel]);
        }
    }
}
