/*
 * A draggable popup with two tabs, history (1) and rank (3), and a close icon. The static
 * currentTab is shared with the tab listeners. The constructor sets it before building the frame
 * because buildTabs and showContent read it. The popup is created off-screen below the view, and
 * slideIn brings it up. Touch and drag listeners share the dragX/dragY anchor stored here.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class PokerPopup extends Group {
    /**
     * Only 1 and 3 show content. Any other value builds both tabs inactive and leaves the content
     * area empty.
     */
    public static int currentTab;

    NumberButton historyTab;
    NumberButton rankTab;

    /**
     * PopupTouchListener writes this anchor on touch-down, and PopupDragListener reads it to
     * compute each move.
     */
    float dragX;
    float dragY;

    private HistoryPopup historyPopup;
    private InfoPopupPanel rankPopup;

    public PokerPopup(int selectedTab) {
        this.addListener(new PopupTouchListener(this));
        this.addListener(new PopupDragListener(this));
        // This must be set before buildFrame, which selects the active tab and its content from
        // it.
        currentTab = selectedTab;
        buildFrame();

        setInitialPosition();
    }

    private void setInitialPosition() {
        // A y of -913 equals the background height, which places the whole popup just below the
        // visible area.
        setPosition(162, -913);
    }

    private void buildFrame() {
        Image bg = Assets.newNewImagesNinePatchImage("minipoker-popup-bg");
        bg.setWidth(1621);
        bg.setHeight(913);
        addActor(bg);

        buildTabs();

        Image closeButton = Assets.newImage("popup/ic-close");
        closeButton.setPosition(1572, 865);
        closeButton.addListener(new PopupCloseListener(this));
        addActor(closeButton);
    }

    private void buildTabs() {
        historyTab = new NumberButton(new LabeledButton(Assets.getText("popup-slot6"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xFFC7AFFF, 3), new LabeledButton(Assets.getText("popup-slot6"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xFFD200FF, 3), true);
        historyTab.setPosition(417, 845);
        historyTab.addListener(new HistoryTabListener(this));
        addActor(historyTab);

        rankTab = new NumberButton(new LabeledButton(Assets.getText("popup-slot19"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xFFC7AFFF, 3), new LabeledButton(Assets.getText("popup-slot19"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xFFD200FF, 3), true);
        rankTab.setPosition(840, 845);
        rankTab.addListener(new RankTabListener(this));
        addActor(rankTab);

        // Only the matching tab is set active here. Both tabs start from the same
        // unselected/selected button pair.
        switch (PokerPopup.currentTab) {
            case 1:
                historyTab.setActive(true);
                break;
            case 3:
                rankTab.setActive(true);
                break;
            default:
        }
        showContent();
    }

    /**
     * The old pages are removed before the new one is built, so at most one content page is
     * attached at a time. The stale reference to the other page is kept, but it is detached.
     */
    final void showContent() {
        removeContent();

        switch (PokerPopup.currentTab) {
            case 1:
                historyPopup = new HistoryPopup();
                addActor(historyPopup);
                break;
            case 3:
                rankPopup = new InfoPopupPanel();
                addActor(rankPopup);
                break;
            default:
        }
    }

    private void removeContent() {
        if (historyPopup != null) {
            historyPopup.remove();
        }

        if (rankPopup != null) {
            rankPopup.remove();
        }
    }

    public void slideIn() {
        // The popup moves to (162, 56) over 0.4 s, with a swing-out easing that overshoots
        // slightly before settling.
        addAction(Actions.moveTo(162, 56, 0.4f, Interpolation.swingOut));
    }

    public HistoryPopup getHistoryPopup() {
        return historyPopup;
    }

    public InfoPopupPanel getRankPopup() {
        return rankPopup;
    }
}
