package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.LinkedList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.NumberButton;

/**
 * The twenty line buttons beside the reels, the line count, line bet and total bet labels, and the
 * queue of winning lines shown over the reels one after another.
 */
public class BettingPanel extends Group {

    /**
     * One entry per line, indexed by line number minus one. Each value is the row (0 top, 1
     * middle, 2 bottom) read on each of the five reels. These are the shapes LevelSelectPopup
     * draws for items 01 to 20.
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
     * Lines whose button sits left of the reels, top to bottom; the others sit on the right.
     */
    private static int[] leftColumn = new int[]{2, 4, 20, 16, 10, 1, 11, 17, 5, 3};
    private static int[] rightColumn = new int[]{9, 12, 14, 18, 6, 7, 8, 13, 15, 19};

    /**
     * Holds the buttons in line order, so getNumberButtons().get(n - 1) is the button of line n.
     */
    private ArrayList<NumberButton> numberButtons = new ArrayList<NumberButton>();
    private Label countLabel;
    private Label betLabel;
    private Label totalLabel;

    private LinkedList<Integer> pendingLines = new LinkedList<Integer>();
    private int[][] winView;
    private GameBoard board;
    private boolean animating = false;
    private float elapsed;

    /**
     * Every line starts selected. A click on a line button or on the line count opens the line
     * picker through the board's callback.
     */
    public BettingPanel() {
        for (int i = 1; i <= 20; i++) {
            NumberButton button = new NumberButton("new_images/thienlong/line-btn", "new_images/thienlong/line-btn", i, i < 10 ? 0.7f : 0.55f, 0f, -8f, 0xffe9b3ff);
            button.setSelected(true);
            button.addListener(new OpenInfoButtonListener(this));
            numberButtons.add(button);
        }
        // Columns run from y 715 down in steps of 65, covering the 669 high reel area at y 108.
        for (int i = 0; i < leftColumn.length; i++) {
            numberButtons.get(leftColumn[i] - 1).setPosition(365f, 715f - 65f * i);
        }
        for (int i = 0; i < rightColumn.length; i++) {
            numberButtons.get(rightColumn[i] - 1).setPosition(1690f, 715f - 65f * i);
        }
        for (NumberButton button : numberButtons) {
            addActor(button);
        }

        // total bet, inside the "Tổng đặt" option box
        totalLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(-151587073));
        totalLabel.setWidth(173f);
        totalLabel.setHeight(48f);
        totalLabel.setFontScale(0.7f);
        totalLabel.setAlignment(Align.center);
        totalLabel.setPosition(424f, 7f);
        addActor(totalLabel);

        // line count, beside the "Dòng" caption
        countLabel = new Label("20", Assets.INSTANCE.skin, "azuki-font", new Color(-151587073));
        countLabel.setWidth(70f);
        countLabel.setHeight(48f);
        countLabel.setFontScale(0.7f);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(870f, 50f);
        addActor(countLabel);

        // A transparent image over the line count, used only as a click area.
        Image countArea = Assets.newNewImagesNinePatchImage("transparent");
        countArea.setWidth(80f);
        countArea.setHeight(100f);
        countArea.setPosition(865f, 2f);
        countArea.addListener(new OpenInfoClickListener(this));
        addActor(countArea);

        // line bet, beside the "Cược" caption
        betLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(-151587073));
        betLabel.setWidth(110f);
        betLabel.setHeight(48f);
        betLabel.setFontScale(0.7f);
        betLabel.setAlignment(Align.center);
        betLabel.setPosition(1203f, 50f);
        addActor(betLabel);
    }

    /**
     * Returns the live list, so callers see and change the buttons held here.
     */
    public ArrayList<NumberButton> getNumberButtons() {
        return numberButtons;
    }

    /**
     * Plays one queued line every lineDelay frames of the board's meter. elapsed counts act calls,
     * not seconds.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (animating) {
            if (elapsed > board.getMeter().lineDelay) {
                showLine(pendingLines.removeFirst());
                elapsed = 0;
                if (pendingLines.size() == 0) {
                    animating = false;
                }
            }
        }
        elapsed += 1;
    }

    /**
     * Queues a winning line (index 0 to 19) to be shown over the reels. The first line is shown on
     * the next frame, the others lineDelay frames apart. view is the spin's grid, indexed
     * [reel][row]. The board showing the result is kept, so the lines still play on it after
     * GameBoard.reset has dropped the shared instance.
     */
    public void showWinLine(int line, int[][] view) {
        board = GameBoard.getInstance();
        if (!animating) {
            elapsed = board.getMeter().lineDelay + 1;
        }
        pendingLines.addLast(line);
        winView = view;
        animating = true;
    }

    /**
     * Lights the cells of the line that carry its winning symbol and blinks the line's button.
     */
    private void showLine(int line) {
        int[] pattern = linePatterns[line];
        if (winView != null) {
            int count = ResultBuilder.countRun(ResultBuilder.readLine(winView, pattern));
            ReelBoard grid = board.getGrid();
            Reel[] reels = new Reel[]{grid.getFirstReel(), grid.getSecondReel(), grid.getThirdReel(), grid.getFourthReel(), grid.getFifthReel()};
            for (int i = 0; i < count && i < reels.length; i++) {
                reels[i].highlightStop(pattern[i]);
            }
        }
        numberButtons.get(line).addAction(Actions.sequence(Actions.alpha(0.3f, 0.15f), Actions.alpha(1f, 0.15f)));
    }

    /**
     * Drops the lines still waiting to be shown. Lines already shown are left as they are.
     */
    public void reset() {
        animating = false;
        pendingLines.clear();
    }

    /**
     * Drops the waiting lines and the grid they were read from, and stops any line button blink
     * at full opacity.
     */
    public void clearWinLines() {
        reset();
        winView = null;
        for (NumberButton button : numberButtons) {
            button.clearActions();
            button.getColor().a = 1f;
        }
    }

    /**
     * Counts the selected lines and shows the count, the line bet of the selected room and the
     * total bet, e.g. 20 lines at 100 give 2,000.
     */
    public void refresh() {
        int count = getSelectedCount();
        long lineBet = GameBoard.getInstance().getSpinCounter().getSelectedAmount();
        countLabel.setText("" + count);
        betLabel.setText(FormatUtil.formatGrouped(lineBet));
        totalLabel.setText(FormatUtil.formatGrouped(lineBet * count));
    }

    /**
     * The stake of one spin: the line bet of the selected room times the selected lines.
     */
    public long getBetUnit() {
        return GameBoard.getInstance().getSpinCounter().getSelectedAmount() * (long) getSelectedCount();
    }

    private int getSelectedCount() {
        int count = 0;
        for (NumberButton button : numberButtons) {
            if (button.isActive()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the indexes (0 to 19) of the selected lines joined by commas, in line order, for
     * example "0,3,7". The result is empty when no line is selected.
     */
    public String getSelectedLines() {
        String s = "";
        for (NumberButton button : numberButtons) {
            if (button.isActive()) {
                s += button.getIndex() + ",";
            }
        }
        if (s.length() > 0) {
            s = s.substring(0, s.lastIndexOf(","));
        }
        return s;
    }
}
