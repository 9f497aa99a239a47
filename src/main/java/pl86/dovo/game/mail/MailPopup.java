/*
 * Builds the mail popup: a 1621 by 763 background, one inbox tab, and a content area that shows
 * either the message list or a single message. The constructor runs buildBackground, buildTabs,
 * selectTab(0) and refreshView as a chain. As a result, a list panel exists and has sent its inbox
 * request once the popup is built. The static currentTab decides which panel refreshView builds.
 * MessageListPanel also reads it to decide how to treat inbox responses.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup8.PopupDialog;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class MailPopup extends Group {
    public GameScreen gameData;
    /**
     * Static, so every instance shares it; 0 is the list view and 3 is the single-message view.
     */
    public static int currentTab = 0;
    private NumberButton inboxTab;
    private NumberButton secondTab;
    private NumberButton thirdTab;
    private pl86.dovo.game.model.Profile selectedMessage;
    private MessageListPanel listPanel;
    private MessageDetailPanel detailPanel;
    private ArrayList<NumberButton> tabs = new ArrayList<>();
    public PopupDialog popup;

    public MailPopup(Window window, BaseGame game, Stage stage, Stage bottomStage, GameScreen screen,
                     PopupDialog popup) {
        this.popup = popup;
        gameData = screen;
        buildBackground();
    }

    private void buildBackground() {
        Image background = Assets.newNewImagesNinePatchImage("content-bg");
        background.setWidth(1621);
        background.setHeight(763);
        addActor(background);
        buildTabs();
    }

    private void buildTabs() {
        inboxTab = new NumberButton(new LabeledButton
                (Assets.getText("slot-text16"), "new_images/popup/tab-content-unactive", 374,
                        "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton
                        (Assets.getText("slot-text16"), "new_images/popup/tab-content-active", 374,
                                "azuki-font", 0.9f, 0xffd200ff, 3),
                true);
        inboxTab.setPosition(634, 706);
        addActor(inboxTab);
        inboxTab.addListener(new TabClickListener(this));
        // The list must be filled before selectTab runs, because selectTab reads the tab at index
        // 0.
        tabs.clear();
        tabs.add(inboxTab);
        tabs.add(secondTab);
        tabs.add(thirdTab);
        selectTab(0);
        refreshView();
    }

    public void refreshView() {
        // Both panels are detached and a new one is created for the current tab. Any tab value
        // other than 0 or 3 leaves the content area empty.
        removeViews();
        switch (currentTab) {
            case 0:
                listPanel = new MessageListPanel(this);
                addActor(listPanel);
                break;
            case 3:
                detailPanel = new MessageDetailPanel(this, selectedMessage);
                addActor(detailPanel);
                break;
        }
    }

    public void openMessage(pl86.dovo.game.model.Profile m) {
        // Stored before refreshView because refreshView passes it to the new MessageDetailPanel.
        selectedMessage = m;
        currentTab = 3;
        refreshView();
    }

    private void removeViews() {
        if (listPanel != null) {
            listPanel.remove();
        }

        if (detailPanel != null) {
            detailPanel.remove();
        }

    }

    public void selectTab(int tab) {
        currentTab = tab;

        // only the first tab is in use
        for (int i = 0; i < 1; i++) {
            if (i == currentTab) {
                tabs.get(i).setActive(true);
            } else {
                tabs.get(i).setActive(false);
            }
        }

    }

    public MessageListPanel getListPanel() {
        return listPanel;
    }
}
