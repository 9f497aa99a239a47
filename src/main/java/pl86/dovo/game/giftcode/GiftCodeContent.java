/*
 * Builds the gift code panel: a 1621 by 763 background, one tab button and the GiftCodePopup shown
 * under that tab. init lays out the background and then calls buildTabs, which adds the tab,
 * selects tab 0 and calls refreshContent, so a popup exists when the constructor returns. The
 * tab's listener repeats the select-then-refresh steps. showReward hands a server reply to
 * whichever popup is current.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup8.PopupDialog;
import pl86.dovo.game.response.GiftCodeResponse;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

/**
 * Gift code content with a single tab: tab-content.
 */
public class GiftCodeContent extends Group {
    /**
     * Static, so every instance shares one selected index.
     */
    public static int selectedTab = 0;
    public PopupDialog owner;
    public GameScreen toast;
    private NumberButton tabButton;
    private GiftCodePopup currentContent;
    private ArrayList<NumberButton> tabButtons = new ArrayList<>();

    public GiftCodeContent(Window window, BaseGame baseGame, Stage stage, Stage stage2, GameScreen gameScreen, PopupDialog popupDialog) {
        owner = popupDialog;
        toast = gameScreen;
        init();
    }

    public void init() {
        Image contentBg = Assets.newNewImagesNinePatchImage("content-bg");
        contentBg.setWidth(1621.0f);
        contentBg.setHeight(763.0f);
        addActor(contentBg);
        buildTabs();
    }

    private void buildTabs() {
        tabButton = new NumberButton(new LabeledButton(Assets.getText("popup-text182"), "new_images/popup/tab-content-unactive", 374.0f, "azuki-font", 0.9f, -3690497, 3.0f),
                new LabeledButton(Assets.getText("popup-text182"), "new_images/popup/tab-content-active", 374.0f, "azuki-font", 0.9f, -3014401, 3.0f), true);
        tabButton.setPosition(625.0f, 706.0f);
        addActor(tabButton);
        tabButton.addListener(new GiftTabClickListener(this));
        tabButtons.clear();
        tabButtons.add(tabButton);
        // The button must already be in tabButtons, because selectTab reads index 0 from the list.
        selectTab(0);
        refreshContent();
    }

    public void refreshContent() {
        removeContent();
        // Only tab 0 has content. For any other index the old popup is removed and nothing takes
        // its place.
        if (selectedTab == 0) {
            currentContent = new GiftCodePopup(toast);
            addActor(currentContent);
        }
    }

    public void selectTab(int tab) {
        selectedTab = tab;
        // The bound is fixed at 1, so only index 0 is visited. For example, selectTab(0) makes
        // that button active and selectTab(1) makes it inactive.
        for (int i = 0; i < 1; i++) {
            if (i == selectedTab) {
                tabButtons.get(i).setActive(true);
            } else {
                tabButtons.get(i).setActive(false);
            }
        }
    }

    private void removeContent() {
        // The reference is kept after removal, and refreshContent overwrites it when it builds the
        // next popup.
        if (currentContent != null) {
            currentContent.remove();
        }
    }

    public void showReward(GiftCodeResponse giftCodeResponse) {
        currentContent.showReward(giftCodeResponse);
    }
}
