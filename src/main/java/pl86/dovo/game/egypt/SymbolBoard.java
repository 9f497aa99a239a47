package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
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
 * Group holding the 20 line buttons beside the reels, the line count and bet total labels, and
 * the queue of winning lines shown on the reels once they stop.
 */
public class SymbolBoard extends Group {

    /**
     * One entry per line, indexed by line number minus one. Each value is the row (0 top, 1 middle,
     * 2 bottom) read on the matching reel, the same cells PaylinePopup draws for that line.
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

    private long amount;
    private float elapsed;
    private int[][] view;
    private boolean animating = false;
    private LinkedList<Integer> pendingLines = new LinkedList<Integer>();

    private ArrayList<NumberButton> symbols = new ArrayList<NumberButton>();
    private Label countLabel;
    private Label amountLabel;

    /**
     * Buttons are added in number order, so getSymbols().get(n - 1) is line n. Lines 1 to 10 stand
     * left of the reels and 11 to 20 right of them, top to bottom. Every button starts active.
     */
    public SymbolBoard() {
        final int color = 0xFFFF9AFF;

        for (int i = 1; i <= 20; i++) {
            NumberButton nb = new NumberButton("new_images/egypt/line-btn", "new_images/egypt/line-btn", i, i < 10 ? 0.7f : 0.55f, 0f, -8f, color);
            // Ten buttons per side, 64 apart, from y 760 down to 184.
            if (i <= 10) {
                nb.setPosition(330f, 760f - (i - 1) * 64f);
            } else {
                nb.setPosition(1734f, 760f - (i - 11) * 64f);
            }
            symbols.add(nb);
            addActor(nb);
        }

        // Each side is split into top, middle and bottom bands; every band opens the line picker
        // through its own listener.
        for (int i = 0; i < symbols.size(); i++) {
            NumberButton nb = symbols.get(i);
            int band = i % 10 < 4 ? 0 : (i % 10 < 7 ? 1 : 2);
            if (i < 10) {
                if (band == 0) {
                    nb.addListener(new ActionClickListener2(this));
                } else if (band == 1) {
                    nb.addListener(new ActionClickListener3(this));
                } else {
                    nb.addListener(new ActionClickListener4(this));
                }
            } else {
                if (band == 0) {
                    nb.addListener(new ActionClickListener5(this));
                } else if (band == 1) {
                    nb.addListener(new ActionClickListener6(this));
                } else {
                    nb.addListener(new ActionClickListener7(this));
                }
            }
        }

        // Line count, right of the "Dòng" caption in the control bar.
        countLabel = new Label("20", Assets.INSTANCE.skin, "azuki-font", new Color(0x2C0F00FF));
        countLabel.addListener(new ActionClickListener1(this));
        countLabel.setWidth(90f);
        countLabel.setHeight(64f);
        countLabel.setFontScale(0.65f);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(508f, 3f);
        addActor(countLabel);

        // Bet total, on the "Đặt" box, placed like the win total on the "Thắng" box.
        amountLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFF9AFF));
        amountLabel.addListener(new ActionClickListener8(this));
        amountLabel.setWidth(236f);
        amountLabel.setHeight(50f);
        amountLabel.setFontScale(0.65f);
        amountLabel.setAlignment(Align.center | Align.right);
        amountLabel.setPosition(759f, 86f);
        addActor(amountLabel);
    }

    /**
     * Returns the live list, so callers see and can change the buttons held here.
     */
    public ArrayList<NumberButton> getSymbols() {
        return symbols;
    }

    /**
     * Shows one queued line per call while animating: one every topOffset frames, or one per
     * frame while the fast toggle is on. After the last line the result flow moves on to
     * STATE_SHOWFREEGAME.
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        if (animating) {
            if (!SlotScreen.getInstance().getBetSelector().getOn()) {
                if (elapsed > SlotScreen.stateHelper.topOffset) {
                    showLine(pendingLines.removeFirst());
                    elapsed = 0f;
                    if (pendingLines.size() == 0) {
                        finishLines();
                    }
                }
            } else {
                showLine(pendingLines.removeFirst());
                if (pendingLines.size() == 0) {
                    finishLines();
                }
            }
        }
        // Counted per act call, like the reel offsets, so the delay is a number of frames.
        elapsed += 1f;
    }

    /**
     * Only a result still waiting in STATE_SHOWRESULT is moved on, so a free-game step that
     * already ran is not repeated.
     */
    private void finishLines() {
        animating = false;
        if (SlotScreen.getInstance().state == SpinState.STATE_SHOWRESULT) {
            SlotScreen.getInstance().state = SpinState.STATE_SHOWFREEGAME;
        }
    }

    /**
     * Queues a winning line. index is the zero-based line index the server sends in a4; view is
     * the result grid indexed [reel][row]. A null view keeps the one from the previous call.
     */
    public void showWinLine(int index, int[][] view) {
        pendingLines.addLast(index);
        animating = true;

        if (view != null) {
            this.view = view;
        }
    }

    /**
     * The reel cells of the line that match its first symbol, counted from the left reel, are
     * lit, and the line's button pulses. Indexes outside the table are skipped.
     */
    private void showLine(int index) {
        int[] rows = getLinePattern(index);
        if (rows == null) {
            return;
        }

        if (view != null) {
            int count = countMatches(rows, view);
            ReelBoard reels = SlotScreen.getInstance().getReelBoard();
            for (int i = 0; i < count; i++) {
                switch (i) {
                    case 0:
                        reels.getReel0().stopItem(rows[i]);
                        break;
                    case 1:
                        reels.getReel1().stopItem(rows[i]);
                        break;
                    case 2:
                        reels.getReel2().stopItem(rows[i]);
                        break;
                    case 3:
                        reels.getReel3().stopItem(rows[i]);
                        break;
                    case 4:
                        reels.getReel4().stopItem(rows[i]);
                        break;
                    default:
                        break;
                }
            }
        }

        NumberButton nb = symbols.get(index);
        nb.setOrigin(Align.center);
        nb.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.15f), Actions.scaleTo(1f, 1f, 0.15f)));
    }

    /**
     * Drops the lines still queued from the last result.
     */
    public void clearLines() {
        animating = false;
        pendingLines.clear();
    }

    /**
     * Counts the active buttons. The bet total is that count times the bet per line of the
     * selected room (BetDisplay.getBet).
     */
    public void refresh() {
        int count = 0;
        for (NumberButton nb : symbols) {
            if (nb.isActive()) {
                count++;
            }
        }

        countLabel.setText(count + "");
        amount = (long) SlotScreen.getInstance().getInfoPanel().getBet() * count;
        amountLabel.setText(FormatUtil.formatGrouped(amount));
    }

    /**
     * Returns the zero-based indexes of the active lines joined by commas, for example "0,2,7", in
     * line order. The result is empty when none are active.
     */
    public String getSelectedLines() {
        String s = "";
        for (NumberButton nb : symbols) {
            if (nb.isActive()) {
                s += nb.getIndex() + ",";
            }
        }
        // Drops the trailing comma left by the loop.
        if (s.length() > 0) {
            s = s.substring(0, s.lastIndexOf(","));
        }
        return s;
    }

    /**
     * The bet total computed by the last refresh().
     */
    public long getAmount() {
        return amount;
    }

    /**
     * Number of reels, from the left, that show the same symbol as the first reel on the given
     * line: 1 to 5.
     */
    public static int countMatches(int[] rows, int[][] view) {
        int first = view[0][rows[0]];
        int count = 1;
        for (int i = 1; i < rows.length; i++) {
            if (view[i][rows[i]] != first) {
                break;
            }
            count++;
        }
        return count;
    }

    /**
     * Returns null outside the table.
     */
    public static int[] getLinePattern(int index) {
        if (index < 0 || index >= linePatterns.length) {
            return null;
        }
        return linePatterns[index];
    }
}
