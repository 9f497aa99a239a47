/*
 * Builds and runs a popup: a 1920 by 1080 Window on popupStage, a backdrop ImageGroup on
 * parentStage, a row of tab buttons and one content panel. setOpen first tears down any earlier
 * backdrop and Window. It then either builds a new window through createWindow, which calls
 * createTabs and later refreshTabs, or clears the current one. The static selectedTab is shared
 * with TabSelectListener and CloseListener, and showContent reads it to choose which of five panel
 * types to build.
 */
package pl86.dovo.game.popup5;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup.content.ContentPanel;
import pl86.dovo.game.history.CashflowPanel;
import pl86.dovo.game.history2.PopupTabs;
import pl86.dovo.game.popup6.TabbedPanel;
import pl86.dovo.game.popup7.TabPanel;
import pl86.dovo.game.widgets.ImageGroup;

public class PopupController {

    /**
     * Static, so all controllers share it. Values 0 to 4 choose a panel in showContent; any other
     * value shows none.
     */
    public static int selectedTab = 0;
    public Window window;
    /**
     * Only the tabs whose GameState flags allow them; only these are added to the window and given
     * a TabSelectListener.
     */
    private ArrayList<PopupTab> enabledTabs;
    /**
     * All five tabs in index order, so each tab's list position equals its getIndex().
     */
    ArrayList<PopupTab> tabs;
    private Image closeButton;
    private Image contentBackground;
    private Image headerFrame;
    private Image bottomFrame;
    private ImageGroup backdrop;
    private TabPanel transfersPanel;
    private ContentPanel contentPanel;
    private CashflowPanel cashFlowPanel;
    private TabbedPanel safeBoxPanel;
    private PopupTabs coinPanel;
    private Stage parentStage;
    private Stage popupStage;
    private BaseGame gameContext;

    public PopupController(int tab, Stage parentStage, Stage popupStage, BaseGame gameContext) {
        this.parentStage = parentStage;
        this.popupStage = popupStage;
        PopupController.selectedTab = tab;
        this.gameContext = gameContext;
    }

    public Window createWindow() {
        window = new Window("", Assets.INSTANCE.skin);
        backdrop = new ImageGroup();
        // The backdrop goes on parentStage rather than into the window, so setOpen can find and
        // remove it by type.
        backdrop.setPosition(-300, -100);
        backdrop.addListener(new KeyboardHideListener(this));
        parentStage.addActor(backdrop);
        window.setWidth((float) (1920));
        window.setHeight((float) (1080));
        window.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.overlay));

        // Tabs are added before the background, so where the two overlap the tabs are drawn
        // underneath.
        createTabs();

        contentBackground = Assets.newNewImagesNinePatchImage("popup-bg");
        contentBackground.setWidth((float) (1695));
        contentBackground.setHeight((float) (840));
        contentBackground.setPosition((float) (131), (float) (23));
        window.addActor(contentBackground);

        headerFrame = Assets.newImage("popup/header-frame");
        headerFrame.setPosition((float) (65), (float) (731));
        // Disabled so the frame never takes taps meant for actors beneath it.
        headerFrame.setTouchable(Touchable.disabled);
        window.addActor(headerFrame);

        bottomFrame = Assets.newImage("popup/bottom-frame");
        bottomFrame.setPosition((float) (76), (float) (12));
        window.addActor(bottomFrame);

        closeButton = Assets.newImage("popup/ic-close");
        closeButton.addListener(new CloseListener(this));
        closeButton.setPosition((float) (1790), (float) (858));
        window.addActor(closeButton);
        // Needs both the tabs and the window built above; it marks the selected tab and builds its
        // panel.
        refreshTabs();
        return window;
    }

    public void refreshTabs() {
        for (PopupTab tab : tabs) {
            if (tabs.indexOf(tab) == selectedTab) tab.setSelected(true);
            else tab.setSelected(false);
        }
        showContent();
    }

    private void createTabs() {
        enabledTabs = new ArrayList<>();
        tabs = new ArrayList<>();
        PopupTab popupTab = new PopupTab(0);
        tabs.add(popupTab);
        if (GameState.scrollAmount.equals("1") && GameState.scrollLabel.equals("")) {
            enabledTabs.add(popupTab);
        }

        PopupTab popupTab1 = new PopupTab(1);
        tabs.add(popupTab1);
        if (GameState.showMoneyHistory.equals("1") && GameState.showMoneyHistoryNote.equals("")) {
            enabledTabs.add(popupTab1);
        }
        PopupTab popupTab2 = new PopupTab(2);
        tabs.add(popupTab2);
        if (GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("")) {
            enabledTabs.add(popupTab2);
        }
        PopupTab popupTab3 = new PopupTab(3);
        tabs.add(popupTab3);
        if (GameState.slotDAmount.equals("1") && GameState.slotDLabel.equals("")) {
            enabledTabs.add(popupTab3);
        }
        PopupTab popupTab4 = new PopupTab(4);
        tabs.add(popupTab4);
        if (GameState.keyAmount.equals("1") && GameState.keyLabel.equals("")) {
            enabledTabs.add(popupTab4);
        }
        // A single enabled tab is added but hidden, so the tab row only appears when two or more
        // tabs are enabled.
        if (enabledTabs.size() == 1)
            enabledTabs.get(0).setVisible(false);

        // Centres the enabled tabs in a 1513-wide span starting at x 222, counting 284 per tab and
        // 23.25 per gap. With three tabs: (1513 - 898.5) / 2 + 222 = 529.25. With all five, the
        // row starts at 222.
        float posX = (1513 - (enabledTabs.size() * 284 + (enabledTabs.size() - 1) * 23.25f)) / 2 + 222;
        for (PopupTab enabledTab : enabledTabs) {
            enabledTab.setPosition(posX, 870);
            enabledTab.addListener(new TabSelectListener(this, enabledTab));
            // The centre of PopupTab's 284 by 94 layout, so the press pulse scales about the tab's
            // middle.
            enabledTab.setOrigin(142, 47);
            window.addActor(enabledTab);
            posX += 307;
        }
    }

    /**
     * Removes all earlier panels before building the one for selectedTab. It does not check
     * enabledTabs, so a selectedTab set to a disabled tab's index still gets that tab's panel.
     */
    final void showContent() {
        removeSubpanels();
        switch (selectedTab) {
            case 0:
                transfersPanel = new TabPanel(gameContext, parentStage, popupStage);
                transfersPanel.setPosition(162, 56);
                window.addActor(transfersPanel);
                break;
            case 1:
                cashFlowPanel = new CashflowPanel(gameContext);
                cashFlowPanel.setPosition(162, 56);
                cashFlowPanel.selectType(0);
                window.addActor(cashFlowPanel);
                break;
            case 2:
                coinPanel = new PopupTabs(gameContext);
                coinPanel.setPosition(162, 56);
                window.addActor(coinPanel);
                break;
            case 3:
                safeBoxPanel = new TabbedPanel();
                safeBoxPanel.setPosition(162, 56);
                window.addActor(safeBoxPanel);
                break;
            case 4:
                contentPanel = new ContentPanel(this);
                contentPanel.setPosition(162, 56);
                window.addActor(contentPanel);
                break;
        }
    }

    /**
     * The fields keep their references after removal, so the getters still return the last panel
     * of each kind.
     */
    private void removeSubpanels() {
        if (transfersPanel != null)
            transfersPanel.remove();
        if (cashFlowPanel != null)
            cashFlowPanel.remove();
        if (contentPanel != null)
            contentPanel.remove();
        if (safeBoxPanel != null)
            safeBoxPanel.remove();
        if (coinPanel != null)
            coinPanel.remove();
    }

    public void setOpen(boolean open, boolean animate) {
        // Every ImageGroup on parentStage is hidden at once and removed by an action when the
        // stage next acts; hiding it stops it from being drawn in the meantime. This runs before
        // createWindow adds the new backdrop, so the new one survives.
        for (Actor actor : parentStage.getActors()) {
            if (actor instanceof ImageGroup) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // Iterates over a copy because remove() changes the stage's child list during the loop.
        for (Actor actor : popupStage.getActors().toArray(Actor.class)) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }
        if (open) {
            window = createWindow();
            window.setVisible(true);
            popupStage.addActor(window);
            float duration = animate ? 0.2f : 0f;
            Touchable touchable = open ? Touchable.enabled : Touchable.disabled;
            Interpolation.SwingOut interpolation = Interpolation.swingOut;
            // Grows from 0.8 to full size around the screen centre with a swing-out ease over 0.2
            // s, or at once when animate is false.
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction scaleToAction = Actions.scaleTo(1f, 1f, duration, interpolation);
            window.addAction(Actions.sequence(Actions.touchable(touchable), scaleToAction));
        } else {
            disposeWindow();
        }
    }

    /**
     * Needs a non-null window, so a second call, or a call before createWindow, throws.
     */
    public void disposeWindow() {
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        System.gc();
    }

    public TabPanel getTransfersPanel() {
        return transfersPanel;
    }

    public ContentPanel getContentPanel() {
        return contentPanel;
    }

    public CashflowPanel getCashFlowPanel() {
        return cashFlowPanel;
    }

    public PopupTabs getCoinPanel() {
        return coinPanel;
    }

    public TabbedPanel getSafeBoxPanel() {
        return safeBoxPanel;
    }
}
