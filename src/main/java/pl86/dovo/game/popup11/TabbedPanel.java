/*
 * Hosts the reward popup's four tabs and swaps the content panel below them. Building sets the
 * static selectedTab to 0 and shows the card list. TabClickListener changes selectedTab and calls
 * showSelectedPanel, which discards the current content and creates a fresh panel each time.
 * Reward data arrives later through onSelect, which stores the static giftCost read by
 * CardClickListener and passes the list or rules to the panel on show. Because selectedTab and
 * giftCost are static, every instance shares them.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.response.GetAwardListResponse;

public class TabbedPanel extends Group {
    private NumberButton tabOne;
    private NumberButton tabTwo;
    private NumberButton tabThree;
    private NumberButton tabFour;
    /**
     * Package-visible so TabClickListener can walk the buttons; the order matches the values 0 to
     * 3.
     */
    ArrayList<NumberButton> tabs = new ArrayList<>();
    private GameScreen manager;
    private CardListPanel cardsPanel;
    private DescriptionPanel descriptionPanel;
    private RecordListPanel historyPanel;
    private InfoPanel infoPanel;

    /**
     * Shared by all instances and reset to 0 by each init.
     */
    public static int selectedTab;
    /**
     * Remaining amount from the last award list; CardClickListener requires the balance after a
     * purchase to stay at or above it.
     */
    public static int giftCost;
    public GetAwardListResponse selectedItem;

    public TabbedPanel(final GameScreen manager) {
        this.manager = manager;
        init();

    }


    private void init() {
        Image bg = Assets.newNewImagesNinePatchImage("content-bg");
        bg.setWidth(1621);
        bg.setHeight(763);
        addActor(bg);

        // Must be set before buildTabs, which reads it to pick the active button and the first
        // panel.
        selectedTab = 0;
        buildTabs();
    }

    private void buildTabs() {
        tabOne = new NumberButton(
                new LabeledButton(Assets.getText("popup-text274"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text274"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true
        );
        // The value is the tab index matched against selectedTab in showSelectedPanel: 0 cards, 1
        // info, 2 description, 3 history.
        tabOne.setValue(0);

        tabTwo = new NumberButton(
                new LabeledButton(Assets.getText("popup-text275"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text275"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true
        );
        tabTwo.setValue(1);

        tabThree = new NumberButton(
                new LabeledButton(Assets.getText("popup-text276"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text276"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true
        );
        tabThree.setValue(2);

        tabFour = new NumberButton(
                new LabeledButton(Assets.getText("popup-text277"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text277"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true
        );
        tabFour.setValue(3);

        tabs.clear();
        tabs.add(tabOne);
        tabs.add(tabTwo);
        tabs.add(tabThree);
        tabs.add(tabFour);

        // Positions depend on the tab count. With the four tabs added above, only case 4 runs,
        // placing the buttons about 390 px apart at y 706.
        switch (tabs.size()) {
            case 1:
                tabs.get(0).setPosition(651, 706);
                addActor(tabs.get(0));
                break;
            case 2:
                tabs.get(0).setPosition(442, 706);
                tabs.get(1).setPosition(856, 706);
                addActor(tabs.get(0));
                addActor(tabs.get(1));
                break;
            case 3:
                tabs.get(0).setPosition(234, 706);
                tabs.get(1).setPosition(651, 706);
                tabs.get(2).setPosition(1062, 706);
                addActor(tabs.get(0));
                addActor(tabs.get(1));
                addActor(tabs.get(2));
                break;
            case 4:
                tabs.get(0).setPosition(41, 706);
                tabs.get(1).setPosition(428, 706);
                tabs.get(2).setPosition(818, 706);
                tabs.get(3).setPosition(1205, 706);
                addActor(tabs.get(0));
                addActor(tabs.get(1));
                addActor(tabs.get(2));
                addActor(tabs.get(3));
                break;
        }


        // Besides storing the index, this attaches one TabClickListener to each button.
        setSelectedTab(selectedTab);

        // Marks only the button whose value equals selectedTab as active.
        for (NumberButton button : tabs) {
            if (button.getValue() == selectedTab) {
                button.setActive(true);
            } else {
                button.setActive(false);
            }
        }

        showSelectedPanel();
    }

    public void setSelectedTab(int index) {
        this.selectedTab = index;

        for (final NumberButton tabButton : tabs) {
            tabButton.addListener(new TabClickListener(this, tabButton));
        }
    }


    /**
     * Every call builds a new panel, so its constructor runs again; the card, info and description
     * panels resend their record requests at that point. A selectedTab outside 0 to 3 leaves the
     * content area empty.
     */
    public void showSelectedPanel() {
        removePanels();

        switch (selectedTab) {
            case 0:
                cardsPanel = new CardListPanel(manager);
                addActor(cardsPanel);
                break;
            case 1:
                infoPanel = new InfoPanel();
                addActor(infoPanel);
                break;
            case 2:
                descriptionPanel = new DescriptionPanel(this);
                addActor(descriptionPanel);
                break;
            case 3:
                historyPanel = new RecordListPanel();
                addActor(historyPanel);
                break;
        }
    }

    /**
     * Removes all four kinds of panel, whichever one is showing; the fields keep their old
     * references afterwards.
     */
    private void removePanels() {
        if (descriptionPanel != null) {
            descriptionPanel.remove();
        }
        if (cardsPanel != null) {
            cardsPanel.remove();
        }
        if (historyPanel != null) {
            historyPanel.remove();
        }
        if (infoPanel != null) {
            infoPanel.remove();
        }
    }

    public RecordListPanel getHistoryPanel() {
        return historyPanel;
    }

    /**
     * Content goes only to the panel now showing. On tab 0 the award list rebuilds the card grid,
     * and on tab 2 the rules text is set. Other tabs only update selectedItem and giftCost, so
     * data for a hidden panel is kept only in selectedItem.
     */
    public void onSelect(GetAwardListResponse item) {
        this.selectedItem = item;
        this.giftCost = item.getAwardRemain();

        if (selectedTab == 0) {
            cardsPanel.setCards(item.getAwardList());
        } else if(selectedTab == 2 && descriptionPanel != null) {
            descriptionPanel.setDescription(item);
        }
    }



}
