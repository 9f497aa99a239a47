package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

/**
 * The safe: three tabs over one content area. Tabs 0 (deposit) and 1 (withdraw) share one
 * TransferPopup and only switch its mode; tab 2 builds a fresh HistoryPanel and asks the server
 * for the safe history, which GameScreen hands to it while selectedTab is 2.
 */
public class TabbedPanel extends Group {
    private NumberButton tabOne;
    private NumberButton tabTwo;
    private NumberButton tabThree;
    private TransferPopup operatorPanel;
    private HistoryPanel historyPanel;
    /**
     * Static, so every TabbedPanel shares it and GameScreen can read it. Its values match the
     * buttons' setValue numbers 0, 1 and 2.
     */
    public static int selectedTab;
    ArrayList<NumberButton> tabButtons = new ArrayList<>();

    public TabbedPanel() {
        Image bg = Assets.newNewImagesNinePatchImage("content-bg");
        bg.setWidth(1621);
        bg.setHeight(763);
        addActor(bg);

        buildTabs();
    }

    private void buildTabs() {
        tabOne = new NumberButton(
                new LabeledButton(Assets.getText("popup-text108"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text108"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        tabOne.setValue(0);
        tabTwo = new NumberButton(
                new LabeledButton(Assets.getText("popup-text109"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text109"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        tabTwo.setValue(1);
        tabThree = new NumberButton(
                new LabeledButton(Assets.getText("popup-text110"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text110"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        tabThree.setValue(2);
        tabButtons.add(tabOne);
        tabButtons.add(tabTwo);
        tabButtons.add(tabThree);

        tabButtons.get(0).setPosition(234, 706);
        tabButtons.get(1).setPosition(651, 706);
        tabButtons.get(2).setPosition(1062, 706);
        for (NumberButton button : tabButtons) {
            button.addListener(new TabClickListener(this, button));
            addActor(button);
        }

        // Every new safe opens on the deposit tab, whatever the static value held before.
        selectedTab = 0;
        for (NumberButton b : tabButtons) {
            b.setActive(b.getValue() == selectedTab);
        }
        refreshContent();
    }

    /**
     * Deposit and withdraw keep the same operator panel, so its balances and its change icon carry
     * over; the mode is switched only when it differs, since each switch turns the icon half a
     * turn. The history is rebuilt and requested again on every visit.
     */
    public void refreshContent() {
        switch (selectedTab) {
            case 0:
            case 1:
                if (historyPanel != null)
                    historyPanel.remove();
                boolean deposit = selectedTab == 0;
                if (operatorPanel == null) {
                    operatorPanel = new TransferPopup();
                    operatorPanel.setTransferMode(deposit);
                } else if (deposit != (TransferMode.mode == 0)) {
                    operatorPanel.setTransferMode(deposit);
                }
                if (operatorPanel.getParent() != this)
                    addActor(operatorPanel);
                break;
            case 2:
                if (operatorPanel != null)
                    operatorPanel.remove();
                if (historyPanel != null)
                    historyPanel.remove();
                historyPanel = new HistoryPanel();
                addActor(historyPanel);
                BaseGame.session.send(PacketFactory.buildSafeHistoryRequest(GameState.currentLevel.id));
                break;
        }
    }

    public TransferPopup getOperatorPanel() {
        return operatorPanel;
    }

    public HistoryPanel getHistoryPanel() {
        return historyPanel;
    }
}
