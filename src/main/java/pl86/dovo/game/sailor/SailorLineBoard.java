/*
 * Board with ten payline number buttons, a label for the active-line count and a label for the
 * total bet; it also plays winning-line animations. queueLine collects winning lines and the
 * result matrix, and act removes them one per frame in turbo mode or one per interval otherwise.
 * playLine flashes the line image and asks the reel columns to animate the matching symbols. When
 * the queue empties, act clears the bonus flag and, unless a big win is pending, moves the screen
 * to the free-game state.
 */
package pl86.dovo.game.sailor;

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
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.NumberButton;

public class SailorLineBoard extends Group {
    public static int[][] PAYLINES = { { 1, 1, 1 }, { 0, 0, 0 }, { 2, 2, 2 }, { 0, 1, 2 }, { 2, 1, 0 },
            { 2, 0, 2 }, { 0, 2, 0 }, { 0, 0, 1 }, { 2, 2, 1 }, { 1, 0, 0 } };
    private boolean running = false;
    /**
     * Winning lines waiting to be played, in first-in first-out order.
     */
    private LinkedList<PendingLine> queue = new LinkedList<>();
    private int[][] results;
    /**
     * Frame counter, incremented once per act whether or not lines are playing, and reset after
     * each line played in normal mode.
     */
    private float elapsed;
    /**
     * The ten buttons in number order, independent of where they sit on screen.
     */
    private ArrayList<NumberButton> items = new ArrayList<>();
    private NumberButton slot1 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 1, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot2 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 2, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot3 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 3, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot4 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 4, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot5 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 5, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot6 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 6, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot7 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 7, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot8 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 8, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot9 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 9, 0.7f, 0, -8, 0xf4e9e5ff);
    private NumberButton slot10 = new NumberButton(
            "new_images/sailor/" + "bg-linenumber",
            "new_images/sailor/" + "bg-linenumber", 10, 0.55f, 0, -8, 0xf4e9e5ff);
    private Label winCountLabel;
    private Label payoutLabel;

    @SuppressWarnings("deprecation")
    public SailorLineBoard() {
        items.add(slot1);
        items.add(slot2);
        items.add(slot3);
        items.add(slot4);
        items.add(slot5);
        items.add(slot6);
        items.add(slot7);
        items.add(slot8);
        items.add(slot9);
        items.add(slot10);
        // Buttons 1-4 and 10 form the left column at x 567 and buttons 5-9 the right column at x
        // 1243; both columns share the y values 416, 497, 578, 669 and 750.
        slot1.setPosition(567, 578);
        slot2.setPosition(567, 750);
        slot3.setPosition(567, 416);
        slot4.setPosition(567, 669);
        slot5.setPosition(1243, 669);
        slot6.setPosition(1243, 578);
        slot7.setPosition(1243, 750);
        slot8.setPosition(1243, 497);
        slot9.setPosition(1243, 416);
        slot10.setPosition(567, 497);
        // Each button gets a BoardClickListener; the count label gets a LineCountClickListener
        // with the same condition. Both open the overlay.
        for (NumberButton b : items) {
            b.addListener(new BoardClickListener(this));
            addActor(b);
        }
        // Initial text, shown until refreshTotals writes the actual count of active buttons.
        winCountLabel = new Label("10",
                Assets.INSTANCE.skin,
                "azuki-font",
                new Color(0xffffffff));
        winCountLabel.addListener(new LineCountClickListener(this));
        winCountLabel.setWidth(88);
        winCountLabel.setFontScale(0.8f);
        winCountLabel.setHeight(43);
        winCountLabel.setAlignment(Align.right);
        winCountLabel.setPosition(722, 181);
        addActor(winCountLabel);
        payoutLabel = new Label("0",
                Assets.INSTANCE.skin, "azuki-font", new Color(0xffffffff));
        payoutLabel.setWidth(141);
        payoutLabel.setHeight(43);
        payoutLabel.setFontScale(0.8f);
        payoutLabel.setPosition(669, 237);
        payoutLabel.setAlignment(Align.right);
        addActor(payoutLabel);
    }

    public ArrayList<NumberButton> getItems() {
        return items;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (running) {
            if (!SailorScreen.getInstance().getSideMenu().isEnabled()) {
                // play interval
                if (elapsed > SailorScreen.sharedTracker.valueA) {
                    PendingLine line = queue.removeFirst();
                    playLine(line);
                    elapsed = 0;
                    // Runs once, when the last queued line has been played.
                    if (queue.size() == 0) {
                        running = false;
                        SailorScreen.getInstance().bonusTriggered = false;

                        if (!SailorScreen.getInstance().bigWinPending) {
                            SailorScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
                        }
                    }
                }
            } else {
                // Turbo mode plays one queued line on every frame, without waiting.
                PendingLine line = queue.removeFirst();
                playLine(line);
                if (queue.size() == 0) {
                    running = false;
                    SailorScreen.getInstance().bonusTriggered = false;

                    if (!SailorScreen.getInstance().bigWinPending) {
                        SailorScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
                    }
                }
            }
        }
        elapsed += 1;
    }

    /**
     * Appends a 0-based line index and marks the board as running. The matrix is replaced only
     * when non-null, so later calls can pass null and reuse the one from an earlier call.
     */
    public void queueLine(int lineNo, int[][] results) {
        PendingLine line = new PendingLine(lineNo, elapsed);
        queue.addLast(line);
        running = true;
        if (results != null) {
            this.results = results;
        }
    }

    /**
     * For each reel, resolveWinners yields a row index or -1, and that reel column animates the
     * symbol in that row. A line index of 10 or more has no pattern, so no reel is animated, but
     * the image for line + 1 is still looked up.
     */
    private void playLine(PendingLine l) {
        int line = l.getLine();
        int[] payline = getLinePattern(line);
        if (payline != null && results != null) {
            int[] winning = resolveWinners(payline, results);
            for (int i = 0; i < winning.length; i++) {
                int sym = winning[i];
                if (i == 0) {
                    SailorScreen.getInstance().getSymbolBoard().getLeftReel().stopReel(sym);
                } else if (i == 1) {
                    SailorScreen.getInstance().getSymbolBoard().getMiddleReel().stopReel(sym);
                } else if (i == 2) {
                    SailorScreen.getInstance().getSymbolBoard().getRightReel().stopReel(sym);
                }
            }
        }
        // draw line
        int no = line;
        no++;
        Image im = Assets.newImage("sailor/line" + no);
        if (im != null) {
            im.getColor().a = 0;
            im.setScale(3);

            switch (no) {
            case 1:
                im.setColor(Color.RED);
                im.setPosition(574, 595);
                break;
            case 2:
                im.setColor(Color.RED);
                im.setPosition(576, 767);
                break;
            case 3:
                im.setColor(Color.RED);
                im.setPosition(576, 409);
                break;
            case 4:
                im.setColor(Color.GOLD);
                im.setPosition(575, 406);
                break;
            case 5:
                im.setColor(Color.GOLD);
                im.setPosition(695, 402);
                break;
            case 6:
                im.setColor(Color.GOLD);
                im.setPosition(668, 395);
                break;
            case 7:
                im.setColor(Color.GOLD);
                im.setPosition(680, 375);
                break;
            case 8:
                im.setColor(Color.GOLD);
                im.setPosition(667, 511);
                break;
            case 9:
                im.setColor(Color.GOLD);
                im.setPosition(687, 402);
                break;
            case 10:
                im.setColor(Color.GOLD);
                im.setPosition(578, 514);
                break;
            }

            // setColor above replaced the whole colour, including an alpha of 1, so alpha is
            // zeroed again before the fade-in. The image then fades in over 0.3 s, fades out over
            // 0.2 s and removes itself. toBack keeps it behind the buttons and labels.
            im.getColor().a = 0;
            im.addAction(
                    Actions.sequence(Actions.alpha(1, 0.3f), Actions.alpha(0, 0.2f),
                            Actions.removeActor()));
            addActor(im);
            im.toBack();
        }
    }

    /**
     * Stops playback and drops queued lines; the stored matrix and elapsed counter are kept.
     */
    public void reset() {
        running = false;
        if (queue != null) {
            queue.clear();
        }
    }

    /**
     * Counts active buttons among the group's direct children and multiplies that count by the
     * selected amount. For example, 7 active lines with an amount of 1000 give a payout of 7000,
     * which is stored and shown in grouped format.
     */
    public void refreshTotals() {
        SnapshotArray<Actor> children = this.getChildren();
        int counter = 0;
        for (Actor a : children) {
            if (a instanceof NumberButton) {
                NumberButton b = (NumberButton) a;
                if (b.isActive()) {
                    counter++;
                }

            }
        }
        this.winCountLabel.setText("" + counter);
        // payout
        long total = SailorScreen.getInstance().getFreeGameCounter().getSelectedAmount();
        long sum = total * counter;
        this.setPayout(sum);
        this.payoutLabel.setText(FormatUtil.formatGrouped(sum));
    }

    /**
     * A queued line: its 0-based index and the board's elapsed counter at the time it was queued.
     */
    class PendingLine {
        int line;
        float time;

        public PendingLine(int no, float e) {
            line = no;
            time = e;
        }

        public int getLine() {
            return line;
        }
    }

    /**
     * Joins the indexes of active buttons with commas in the order they sit among the children,
     * e.g. "1,3,10", dropping the trailing comma. Returns an empty string when no button is
     * active.
     */
    public String describeSelected() {
        SnapshotArray<Actor> children = this.getChildren();
        String descriptor = "";
        for (Actor a : children) {
            if (a instanceof NumberButton) {
                NumberButton b = (NumberButton) a;
                if (b.isActive()) {
                    descriptor += b.getIndex() + ",";
                }
            }
        }
        if (descriptor.length() > 0) {
            descriptor = descriptor.substring(0, descriptor.lastIndexOf(","));
        }
        return descriptor;
    }

    /**
     * Marks the cells of a payline that show the line's winning symbol.
     *
     * @param payline row index for each reel, from left to right
     * @param matrix symbols per reel and row
     * @return the row index per reel where the winning symbol lies, -1 elsewhere
     */
    public int[] resolveWinners(int[] payline, int[][] matrix) {
        // Reads the symbol under each payline row, one per reel; the payline and the matrix must
        // both cover three reels.
        int[] lineStrip = { -1, -1, -1 };
        for (int i = 0; i < payline.length; i++) {
            int scalar = payline[i];
            int strip = matrix[i][scalar];
            lineStrip[i] = strip;
        }
        // check win
        int winningSymbol = lineStrip[0];
        // Counts occurrences per symbol in eight slots, so symbols must lie in 0-7 or this throws.
        // A symbol seen three or more times becomes the winner; otherwise the left reel's symbol
        // stays the winner.
        int[] counters = { 0, 0, 0, 0, 0, 0 , 0, 0};
        for (int i = 0; i < lineStrip.length; i++) {
            int j = lineStrip[i];
            counters[j] = counters[j] + 1;
        }
        for (int i = 0; i < counters.length; i++) {
            int count = counters[i];
            if (count >= 3) {
                winningSymbol = i;
            }
        }
        // Marks each reel whose cell shows the winning symbol. For example, payline {0, 1, 2} over
        // symbols 4, 4, 2 keeps 4 as the winner and returns {0, 1, -1}.
        int[] result = { -1, -1, -1 };
        for (int i = 0; i < payline.length; i++) {
            int scalar = payline[i];
            int strip = matrix[i][scalar];
            if (strip == winningSymbol) {
                result[i] = payline[i];
            }
        }
        return result;
    }

    /**
     * Returns null for 10 or more and throws for a negative index. The returned row is the shared
     * PAYLINES array itself, so changing it changes the table.
     */
    public static int[] getLinePattern(int no) {
        if (no >= PAYLINES.length) {
            return null;
        }
        return PAYLINES[no];
    }

    /**
     * Total last computed by refreshTotals: selected amount times the number of active lines.
     */
    private long payout;

    public long getPayout() {
        return payout;
    }

    public void setPayout(long payout) {
        this.payout = payout;
    }

}
