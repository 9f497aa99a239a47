/*
 * Lays out five CardDealGroup reels on a background and deals result cards to them. setResults
 * starts all five deals at once. loadResults parses a result string and arms a chain of pending
 * flags, which draw advances to deal one reel at a time. setResultsImmediately passes the whole
 * parsed array to each reel's highlightHits. The spinning flag is set when deals start, and
 * interactive and locked are plain flags for callers.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ReelsPanel extends Group {

    private Image background;
    private int[] results;
    private boolean spinning =false;
    private float timer = 0f;
    private boolean reel1Pending = false;
    private boolean reel2Pending = false;
    private boolean reel3Pending = false;
    private boolean reel4Pending = false;
    private boolean reel5Pending = false;

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    private boolean interactive = true;
    private boolean locked = false;

    private CardDealGroup reel1;
    private CardDealGroup reel2;
    private CardDealGroup reel3;
    private CardDealGroup reel4;
    private CardDealGroup reel5;

    /**
     * viewMode sets the background height (286 or 304) and picks a slightly different set of reel
     * x positions. selectedIndex and viewMode are passed unchanged to every reel.
     */
    public ReelsPanel(int selectedIndex, boolean viewMode) {
        reel1 = new CardDealGroup(selectedIndex, viewMode);
        reel2 = new CardDealGroup(selectedIndex, viewMode);
        reel3 = new CardDealGroup(selectedIndex, viewMode);
        reel4 = new CardDealGroup(selectedIndex, viewMode);
        reel5 = new CardDealGroup(selectedIndex, viewMode);
        background = Assets.newNewImagesNinePatchImage("minipoker-reels-bg");
        background.setWidth(992f);
        if(viewMode) {
            background.setHeight(286f);
        } else {
            background.setHeight(304f);
        }

        addActor(background);
        if(viewMode) {
            background.setHeight(286f);
            reel1.setPosition(32f, 21f);
            reel2.setPosition(220f, 21f);
            reel3.setPosition(407f, 21f);
            reel4.setPosition(595f, 21f);
            reel5.setPosition(782f, 21f);
        } else {
            reel1.setPosition(22f, 21f);
            reel2.setPosition(212f, 21f);
            reel3.setPosition(403f, 21f);
            reel4.setPosition(593f, 21f);
            reel5.setPosition(784f, 21f);
        }
        addActor(reel1);
        addActor(reel2);
        addActor(reel3);
        addActor(reel4);
        addActor(reel5);
    }

    /**
     * Needs at least five entries. Each value goes to the reel with the same index, with a second
     * argument of 0, while the timed deals in draw pass 1 to 5.
     */
    public void setResults(int[] results) {
        spinning = true;
        reel1.startDeal(results[0], 0);
        reel2.startDeal(results[1], 0);
        reel3.startDeal(results[2], 0);
        reel4.startDeal(results[3], 0);
        reel5.startDeal(results[4], 0);
    }

    /**
     * The parsed array is stored even when it is null or shorter than five. Only an array of five
     * or more arms the first pending flag and resets the frame counter.
     */
    public void loadResults(String results) {
        int[] values = FormatUtil.parseIntArray(results);
        this.results = values;
        if(values != null && values.length >= 5) {
            spinning = true;
            timer = 0f;
            reel1Pending = true;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // counts frames so the cards are dealt one after another
        timer += 1.0f;
        // Only one branch runs per draw, and each one clears its flag and sets the next, so the
        // reels deal in order. After loadResults, reel 1 deals on the 6th draw (timer 6 > 5), reel
        // 2 once timer reaches 11, and reel 5 at 26. The timing follows frames, not seconds.
        if(timer > 5f && reel1Pending) {
            reel1.startDeal(results[0], 1);
            reel1Pending = false;
            reel2Pending = true;
        } else if(timer > 10f && reel2Pending) {
            reel2.startDeal(results[1], 2);
            reel2Pending = false;
            reel3Pending = true;
        } else if(timer > 15f && reel3Pending) {
            reel3.startDeal(results[2], 3);
            reel3Pending = false;
            reel4Pending = true;
        } else if(timer > 20f && reel4Pending) {
            reel4.startDeal(results[3], 4);
            reel4Pending = false;
            reel5Pending = true;
        } else if(timer > 25f && reel5Pending) {
            reel5.startDeal(results[4], 5);
            reel5Pending = false;
        }
    }

    /**
     * Every reel gets the full array, not just its own entry. A string that parseIntArray turns
     * into null leaves all reels unchanged.
     */
    public void setResultsImmediately(String results) {
        int[] values = FormatUtil.parseIntArray(results);
        if(values != null) {
            reel1.highlightHits(values);
            reel2.highlightHits(values);
            reel3.highlightHits(values);
            reel4.highlightHits(values);
            reel5.highlightHits(values);
        }

    }

    public boolean isSpinning() {
        return spinning;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
