/*
 * Shows fifteen payline buttons, built with the numbers 1 to 15, plus a line-count label and a
 * bet-total label, and animates winning paylines one after another. Callers push 0-based line
 * indices with queueLine, and act drains that FIFO queue. It paces lines by a frame counter unless
 * the right panel's fast-auto toggle is on. Each shown line stops the three reel strips at the
 * rows resolveWinningLine keeps and flashes that line's image. When the queue empties, it moves
 * the shared SlotScreen state to the free-game stage unless a big win is set. updateTotals and
 * getSelectedIds read which buttons are active.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.LinkedList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.game.common.FormatUtil;

public class LineBoard extends Group {

    /**
     * Each entry is one payline, giving for reel columns 0, 1 and 2 the row (0 to 2) it passes
     * through; the array position is the 0-based line index that queueLine takes.
     */
    public static int[][] linePatterns = new int[][]{
            new int[]{1, 1, 1},
            new int[]{0, 0, 0},
            new int[]{2, 2, 2},
            new int[]{0, 1, 2},
            new int[]{2, 1, 0},
            new int[]{1, 0, 1},
            new int[]{1, 2, 1},
            new int[]{0, 0, 1},
            new int[]{2, 2, 1},
            new int[]{1, 0, 0},
            new int[]{1, 2, 2},
            new int[]{2, 0, 2},
            new int[]{0, 2, 0},
            new int[]{0, 1, 1},
            new int[]{2, 1, 1},
    };

    /**
     * Set by updateTotals to the selected bet times the number of active lines.
     */
    private long winAmount;
    /**
     * Frame counter that paces act; the paced mode resets it to zero after each line it shows.
     */
    private float elapsed;
    /**
     * Symbol grid indexed [reel column][row]; each value must be 0 to 7 because resolveWinningLine
     * counts symbols in eight slots.
     */
    private int[][] selectedLines;
    /**
     * True only while pendingLines is non-empty: queueLine sets it after adding, and act and
     * clearQueue clear it when the queue empties, so removeFirst in act never runs on an empty
     * list.
     */
    private boolean animating = false;
    private LinkedList<PendingLine> pendingLines = new LinkedList<>();

    /**
     * Buttons in line-number order, 1 through 15; the same objects are also children of this
     * group.
     */
    private ArrayList<NumberButton> lineButtons = new ArrayList<NumberButton>();
    private NumberButton button1;
    private NumberButton button2;
    private NumberButton button3;
    private NumberButton button4;
    private NumberButton button5;
    private NumberButton button6;
    private NumberButton button7;
    private NumberButton button8;
    private NumberButton button9;
    private NumberButton button10;
    private NumberButton button11;
    private NumberButton button12;
    private NumberButton button13;
    private NumberButton button14;
    private NumberButton button15;
    private Label countLabel;
    private Label payLabel;

    public LineBoard() {
        final int color = -33281;
        final int color2 = -185997825;

        button1 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 1, 0.7f, 0f, -8f, color2);
        button2 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 2, 0.7f, 0f, -8f, color2);
        button3 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 3, 0.7f, 0f, -8f, color2);
        button4 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 4, 0.7f, 0f, -8f, color2);
        button5 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 5, 0.7f, 0f, -8f, color2);
        button6 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 6, 0.7f, 0f, -8f, color2);
        button7 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 7, 0.7f, 0f, -8f, color2);
        button8 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 8, 0.7f, 0f, -8f, color2);
        button9 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 9, 0.7f, 0f, -8f, color2);
        button10 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 10, 0.55f, 0f, -8f, color2);
        button11 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 11, 0.55f, 0f, -8f, color2);
        button12 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 12, 0.55f, 0f, -8f, color2);
        button13 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 13, 0.55f, 0f, -8f, color2);
        button14 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 14, 0.55f, 0f, -8f, color2);
        button15 = new NumberButton("new_images/trungrong/line-btn", "new_images/trungrong/line-btn", 15, 0.55f, 0f, -8f, color2);

        lineButtons.add(button1);
        lineButtons.add(button2);
        lineButtons.add(button3);
        lineButtons.add(button4);
        lineButtons.add(button5);
        lineButtons.add(button6);
        lineButtons.add(button7);
        lineButtons.add(button8);
        lineButtons.add(button9);
        lineButtons.add(button10);
        lineButtons.add(button11);
        lineButtons.add(button12);
        lineButtons.add(button13);
        lineButtons.add(button14);
        lineButtons.add(button15);

        button1.setPosition(556f, 504f);
        button2.setPosition(604f, 652f);
        button3.setPosition(577f, 356f);
        button4.setPosition(666f, 726f);
        button5.setPosition(616f, 282f);
        button6.setPosition(1216f, 540f);
        button7.setPosition(1222f, 476f);
        button8.setPosition(570f, 578f);
        button9.setPosition(558f, 430f);
        button10.setPosition(1110f, 726f);
        button11.setPosition(1196f, 346f);
        button12.setPosition(1160f, 282f);
        button13.setPosition(1160f, 671f);
        button14.setPosition(1197f, 605f);
        button15.setPosition(1216f, 411f);

        // Every button and the count label below get the same listener. Adding the buttons to the
        // group is also what lets updateTotals and getSelectedIds find them, since both scan
        // children.
        for (NumberButton nb : lineButtons) {
            nb.addListener(new LineBoardClickListener(this));
            addActor(nb);
        }

        // Starts at 15, matching the fifteen buttons, until updateTotals counts the active ones.
        countLabel = new Label("15", Assets.INSTANCE.skin, "azuki-font", new Color(color));
        countLabel.addListener(new LineBoardClickListener(this));
        countLabel.setFontScale(0.76f);
        countLabel.setWidth(61f);
        countLabel.setHeight(30f);
        countLabel.setFontScale(0.7f);
        countLabel.setAlignment(Align.right);
        countLabel.setPosition(1100f, 231f);

        payLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(color));
        payLabel.setWidth(160f);
        payLabel.setHeight(30f);
        payLabel.setFontScale(0.7f);
        payLabel.setPosition(697f, 231f);
        payLabel.setAlignment(Align.right);

        addActor(countLabel);
        addActor(payLabel);
    }

    public ArrayList<NumberButton> getLineButtons() {
        return lineButtons;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (animating) {
            // Lines are shown one per delay interval, or all at once when the toggle is on
            if (!SlotScreen.getInstance().getRightPanel().isFastAuto()) {
                if (elapsed > SlotScreen.instance.startX) {
                    showLine(pendingLines.removeFirst());
                    elapsed = 0f;
                    // On the last line, stop animating and clear the screen's symbolsChanged flag;
                    // the state moves to STATE_SHOWFREEGAME only when bigWin is false.
                    if (pendingLines.size() == 0) {
                        animating = false;
                        SlotScreen.getInstance().symbolsChanged = false;
                        if (!SlotScreen.getInstance().bigWin) {
                            SlotScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
                        }
                    }
                }
            } else {
                // This branch shows one queued line on every act call and ignores elapsed, so a
                // queue of 5 lines finishes over 5 frames.
                showLine(pendingLines.removeFirst());
                if (pendingLines.size() == 0) {
                    animating = false;
                    SlotScreen.getInstance().symbolsChanged = false;
                    if (!SlotScreen.getInstance().bigWin) {
                        SlotScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
                    }
                }
            }
        }
        // Grows by one per act call, not by delta, so the delay (SlotScreen.instance.startX) is
        // counted in frames. For example, a delay of 30 shows a line on every 31st frame.
        elapsed += 1f;
    }

    /**
     * Appends a 0-based line index for act to show later and starts the animation. Passing null
     * for selectedLines keeps the grid from an earlier call; until some call supplies a grid,
     * showLine stops no reels.
     */
    public void queueLine(int index, int[][] selectedLines) {
        PendingLine l = new PendingLine(index, elapsed);
        pendingLines.addLast(l);
        animating = true;

        if (selectedLines != null) {
            this.selectedLines = selectedLines;
        }
    }

    /**
     * Stops each reel strip at the row resolveWinningLine kept for that column, or at -1 where the
     * symbol does not match, then flashes the line's image.
     */
    private void showLine(PendingLine lineToShow) {

        int index = lineToShow.getIndex();

        int[] line = getLinePattern(lineToShow.getIndex());
        // An index of 15 or more gives no pattern, and without a grid no reels are stopped; the
        // image step below still runs in both cases.
        if (line != null && selectedLines != null) {
            int[] displayLine = resolveWinningLine(line, selectedLines);

            for (int i = 0; i < displayLine.length; i++) {
                int lineVal = displayLine[i];

                if (i == 0) {
                    SlotScreen.getInstance().getReelGrid().getLeftStrip().stopReel(lineVal);
                } else if (i == 1) {
                    SlotScreen.getInstance().getReelGrid().getCenterStrip().stopReel(lineVal);
                } else if (i == 2) {
                    SlotScreen.getInstance().getReelGrid().getRightStrip().stopReel(lineVal);
                }

            }
        }

        // The image name and the switch below use 1-based numbers, so 0-based index 0 loads
        // trungrong/line1.
        index++;

        Image line_item = Assets.newImage("trungrong/line" + index);

        if (line_item != null) {
            line_item.getColor().a = 0f;
            line_item.setScale(3f);

            switch (index) {
                case 1:
                    line_item.setColor(Color.RED);
                    line_item.setPosition(584, 482);
                    break;
                case 2:
                    line_item.setColor(Color.RED);
                    line_item.setPosition(630, 668);
                    break;
                case 3:
                    line_item.setColor(Color.RED);
                    line_item.setPosition(604, 334);
                    break;
                case 4:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(685, 325);
                    break;
                case 5:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(645, 298);
                    break;
                case 6:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(701, 473);
                    break;
                case 7:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(701, 332);
                    break;
                case 8:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(600, 487);
                    break;
                case 9:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(585, 331);
                    break;
                case 10:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(696, 487);
                    break;
                case 11:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(700, 336);
                    break;
                case 12:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(700, 303);
                    break;
                case 13:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(696, 334);
                    break;
                case 14:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(687, 503);
                    break;
                case 15:
                    line_item.setColor(Color.GOLD);
                    line_item.setPosition(710, 328);
                    break;
                default:
                    break;
            }

            // setColor above copies the whole color including alpha, so transparency must be
            // zeroed again here for the fade-in to start from invisible.
            line_item.getColor().a = 0f;

            // Fades in over 0.3 s, out over 0.2 s, then removes itself, so flashed images do not
            // pile up in the group.
            line_item.addAction(Actions.sequence(Actions.alpha(1.0f, 0.3f), Actions.alpha(0f, 0.2f), Actions.removeActor()));
            addActor(line_item);
            // Moved behind the buttons and labels so they stay drawn on top of the line.
            line_item.toBack();
        }

    }

    /**
     * Drops every queued line and stops the animation; unlike an emptied queue in act, this leaves
     * the screen state and symbolsChanged untouched.
     */
    public void clearQueue() {
        animating = false;
        if (pendingLines != null) {
            pendingLines.clear();
        }
    }


    /**
     * Counts active buttons, shows that count, and sets winAmount and the pay label to bet times
     * count. For example, a bet of 100 with 15 active lines gives 1500, formatted with grouping.
     */
    public void updateTotals() {
        int count = 0;
        // Line images and labels are children too, so the instanceof check limits counting to
        // buttons.
        for (com.badlogic.gdx.scenes.scene2d.Actor a : getChildren()) {
            if (a instanceof NumberButton) {
                NumberButton nb = (NumberButton) a;
                if (nb.isActive()) {
                    count++;
                }
            }
        }

        countLabel.setText(count + "");
        long total = SlotScreen.getInstance().getBonusMeter().getSelectedBet() * count;
        setWinAmount(total);
        payLabel.setText(FormatUtil.formatGrouped(total));
    }

    /**
     * Returns the getIndex values of active buttons in child order, joined by commas, such as
     * 1,2,5; with none active it returns an empty string.
     */
    public String getSelectedIds() {
        SnapshotArray<com.badlogic.gdx.scenes.scene2d.Actor> children = getChildren();
        String s = "";
        for (com.badlogic.gdx.scenes.scene2d.Actor a : children) {
            if (a instanceof NumberButton) {
                NumberButton nb = (NumberButton) a;
                if (nb.isActive()) {
                    s += nb.getIndex() + ",";
                }
            }
        }
        // Cuts the trailing comma left by the loop; the empty case is skipped because lastIndexOf
        // would return -1 there.
        if (s.length() > 0) {
            s = s.substring(0, s.lastIndexOf(","));
        }
        return s;
    }

    // Keeps only the reel rows whose symbol matches the line's winning symbol; other rows stay -1
    public int[] resolveWinningLine(int[] line, int[][] selectedLines) {

        // Holds the symbol the payline hits in each column: the pattern gives the row, and
        // selectedLines gives the symbol at that row.
        int[] line2 = new int[]{-1, -1, -1};

        for (int i = 0; i < line.length; i++) {
            int symbol = line[i];
            line2[i] = selectedLines[i][symbol];
        }

        // The winning symbol defaults to the first column's; the count below can change it only
        // when all three cells share one symbol.
        int test = line2[0];

        // One counter per symbol id, so ids must be 0 to 7.
        int[] pl = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

        for (int i = 0; i < line2.length; i++) {
            int symb = line2[i];
            pl[symb] = pl[symb] + 1;
        }

        for (int i = 0; i < pl.length; i++) {
            if (pl[i] >= 3) {
                test = i;
            }
        }

        int[] returnedLine = new int[]{-1, -1, -1};

        // Example: pattern {0,1,2} with symbols 4, 4 and 6 at those cells. No symbol reaches
        // three, so test stays 4, and the result is {0,1,-1}: reels 0 and 1 stop at their rows and
        // reel 2 gets -1.
        for (int i = 0; i < line.length; i++) {
            int symb = line[i];
            if (selectedLines[i][symb] == test) {
                returnedLine[i] = line[i];
            }
        }

        return returnedLine;
    }

    /**
     * Returns null for an index of 15 or more; a negative index throws.
     */
    public static int[] getLinePattern(int index) {
        if (index >= linePatterns.length) {
            return null;
        }
        return linePatterns[index];
    }

    public long getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(long winAmount) {
        this.winAmount = winAmount;
    }

    /**
     * Queue entry holding the 0-based line index and the elapsed value at queue time; showLine
     * reads only the index.
     */
    class PendingLine {
        int index;
        float time;

        public PendingLine(int index, float time) {
            this.index = index;
            this.time = time;
        }

        public int getIndex() {
            return index;
        }
    }
}
