/*
 * Builds the panel PopupController shows for tab index 4: a fixed 1621 by 763 background, two
 * sub-tab buttons and one content area that is swapped whenever the sub-tab changes. The
 * constructor runs buildBackground, which then runs buildTabs, which selects the first sub-tab and
 * shows its content. As a result, every new panel starts on the first sub-tab and sends a request.
 * The static selectedSubTab is shared with FirstSubTabListener and SecondSubTabListener, which
 * flip the buttons' active state and call showSelectedContent.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.popup5.PopupController;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class ContentPanel extends Group {

    /**
     * Static, so all instances share its value and it outlives any one panel; 0 means the first
     * sub-tab, 1 the second.
     */
    public static int selectedSubTab = 0;
    NumberButton firstTab;
    NumberButton secondTab;
    private TransactionList agencyPanel;
    private InfoPanel historyPanel;
    private PopupController popup;

    public ContentPanel(PopupController popupController) {
        this.popup = popupController;
        buildBackground();
    }

    private void buildBackground() {
        Image backgroundImage = Assets.newNewImagesNinePatchImage("content-bg");
        backgroundImage.setWidth((float) (1621));
        backgroundImage.setHeight((float) (763));
        addActor(backgroundImage);
        buildTabs();
    }

    private void buildTabs() {
        firstTab = new NumberButton(new LabeledButton(Assets.getText("popup-text49"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3), new LabeledButton(Assets.getText("popup-text49"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        firstTab.setPosition((float) (383), (float) (706));
        firstTab.addListener(new FirstSubTabListener(this));
        addActor(firstTab);
        secondTab = new NumberButton(new LabeledButton(Assets.getText("popup-slot19"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3), new LabeledButton(Assets.getText("popup-slot19"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        // Sits 388 to the right of the first sub-tab: the 374 button width plus a 14 gap.
        secondTab.setPosition((float) (771), (float) (706));
        secondTab.addListener(new SecondSubTabListener(this));
        addActor(secondTab);

        // Brings the static field into line with the buttons. If it were left at 1 by an earlier
        // panel, taps on the second sub-tab would be ignored while the first one is showing.
        selectedSubTab = 0;
        firstTab.setActive(true);
        showSelectedContent();
    }

    /**
     * Shows content for whichever sub-tab button is active and replaces the previous content. Each
     * time the first sub-tab is shown, the packet from buildAgentsRequest goes to the session
     * before a fresh TransactionList is made.
     */
    final void showSelectedContent() {
        removeContent();
        if (firstTab.isActive()) {
            BaseGame.session.send(PacketFactory.buildAgentsRequest());
            agencyPanel = new TransactionList(popup);
            addActor(agencyPanel);
        } else if (secondTab.isActive()) {
            historyPanel = new InfoPanel();
            addActor(historyPanel);
        }
    }

    private void removeContent() {
        if (agencyPanel != null) agencyPanel.remove();
        if (historyPanel != null) historyPanel.remove();
    }

    /**
     * Keeps returning the last TransactionList built, even after a switch to the second sub-tab
     * has detached it from this panel.
     */
    public TransactionList getContent() {
        return agencyPanel;
    }
}
