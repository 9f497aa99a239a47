/*
 * Hosts a tabbed popup body: a 1621 by 763 background, a row of three or four tab buttons, and one
 * content panel at a time. The constructor runs buildBackground, which then calls buildTabs, so
 * the background is added first and draws under the tabs. The static selectedTab is shared with
 * TabClickListener: a click updates it and calls showSelectedContent, which removes the old panels
 * and builds a fresh one for the chosen index. NameInputPanel receives this panel and the
 * GameScreen, so its listeners can show toasts and switch back to tab 0.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup8.PopupDialog;
import pl86.dovo.game.response.BinParseVip;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class MainTabsPanel extends Group {
    // -------------------------------------------------------------------------
    // Tab panels
    // -------------------------------------------------------------------------
    private ProfileDialog content0;
    private NameInputPanel content1;          // 1: nhập tên
    private AvatarGridPopup content2;    // 2: đổi avatar
    // Panel 3
    private RankListPanel content3;

    /**
     * Static, so it outlives any one panel; buildTabs resets it to 0 through selectTab each time a
     * MainTabsPanel is built.
     */
    public static int selectedTab = 0;

    // -------------------------------------------------------------------------
    // Panel tab buttons
    // -------------------------------------------------------------------------
    private NumberButton tab0;
    private NumberButton tab1;
    private NumberButton tab2;
    private NumberButton tab3;
    /**
     * Holds only the buttons placed on screen, in left-to-right order. refreshTabs and
     * TabClickListener walk it to set the active states.
     */
    ArrayList<NumberButton> tabButtons = new ArrayList<NumberButton>();

    //-------------------------------------------------------------------------
    // Callback dialog
    // -------------------------------------------------------------------------
    public PopupDialog owner;                  // Dialog cha
    public GameScreen dialogs;  // Hệ thống quản lý popup

    /**
     * Keeps popupDialog as owner and _dialogs for NameInputPanel, then starts building.
     */
    public MainTabsPanel(Window bgMain, BaseGame _parent, Stage stage, Stage groupOnTop, GameScreen _dialogs, PopupDialog popupDialog) {
        owner = popupDialog;
        dialogs = _dialogs;
        buildBackground();
    }

    private void buildBackground() {
        Image oval = Assets.newNewImagesNinePatchImage("content-bg");
        oval.setWidth(1621);
        oval.setHeight(763);
        addActor(oval);

        buildTabs();
    }

    private void buildTabs() {
        // tab0
        tab0 = new NumberButton(
                new LabeledButton(Assets.getText("popup-text199"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text199"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true);
        // Each NumberButton pairs an inactive and an active LabeledButton with the same text.
        // setValue gives the index that is compared against selectedTab.
        tab0.setValue(0);

        // tab1
        tab1 = new NumberButton(
                new LabeledButton(Assets.getText("popup-text201"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text201"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true);
        tab1.setValue(1);

        // tab2
        tab2 = new NumberButton(
                new LabeledButton(Assets.getText("popup-text202"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text202"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true);
        tab2.setValue(2);

        // tab3
        tab3 = new NumberButton(
                new LabeledButton(Assets.getText("popup-text203"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text203"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3),
                true);
        tab3.setValue(3);

        // Tập hợp tab buttons
        tabButtons.clear();
        // tabButtons is cleared first, so the list holds only this build's buttons.
        tabButtons.add(tab0);
        tabButtons.add(tab1);
        tabButtons.add(tab2);

        // Tab 3 is listed only when allowVipPolicy is "1" and allowVipPolicyNote is empty. Otherwise tab3 is
        // built but never added to the list or to the group.
        if (GameState.allowVipPolicy.equals("1") && GameState.allowVipPolicyNote.equals("")) {
            tabButtons.add(tab3);
        }

        // Đặt vị trí cho từng tab tuỳ theo số lượng
        switch (tabButtons.size()) {
            // Positions depend on the count, all at y 706. Three tabs sit at x 234, 651 and 1062,
            // four at 41, 428, 818 and 1205. A count that matches no case adds no buttons.
            case 1:
                tabButtons.get(0).setPosition(651, 706);
                addActor(tabButtons.get(0));
                break;
            case 2:
                tabButtons.get(0).setPosition(442, 706);
                tabButtons.get(1).setPosition(856, 706);
                addActor(tabButtons.get(0));
                addActor(tabButtons.get(1));
                break;
            case 3:
                tabButtons.get(0).setPosition(234, 706);
                tabButtons.get(1).setPosition(651, 706);
                tabButtons.get(2).setPosition(1062, 706);
                addActor(tabButtons.get(0));
                addActor(tabButtons.get(1));
                addActor(tabButtons.get(2));
                break;
            case 4:
                tabButtons.get(0).setPosition(41, 706);
                tabButtons.get(1).setPosition(428, 706);
                tabButtons.get(2).setPosition(818, 706);
                tabButtons.get(3).setPosition(1205, 706);
                addActor(tabButtons.get(0));
                addActor(tabButtons.get(1));
                addActor(tabButtons.get(2));
                addActor(tabButtons.get(3));
                break;
        }

        // Mặc định chọn tab 0
        selectTab(0);
        // selectTab(0) above set the index and attached the listeners. refreshTabs then highlights
        // the matching button and builds its content, so a panel is on screen once construction
        // ends.
        refreshTabs();
    }

    public void refreshTabs() {
        for (NumberButton button : tabButtons) {
            // Each button's value, not its list position, is compared to selectedTab.
            if (button.getValue() == selectedTab) {
                button.setActive(true);
            } else {
                button.setActive(false);
            }
        }
        showSelectedContent();
    }

    /**
     * Each call attaches a new TabClickListener to every button in tabButtons.
     */
    public void selectTab(int tabIndex) {
        selectedTab = tabIndex;
        for (NumberButton tabButton : this.tabButtons) {
            tabButton.addListener(new TabClickListener(this, tabButton));
        }
    }

    public void showSelectedContent() {
        // Old panels are detached before a new one is created, so only one content panel is
        // attached at a time.
        removeContents();
        switch (selectedTab) {
            case 0:
                // On tab 0 the tab buttons are raised above ProfileDialog so the panel cannot
                // cover them. The other tabs add their panel without reordering.
                content0 = new ProfileDialog(this);
                addActor(content0);
                tab0.toFront();
                tab1.toFront();
                tab2.toFront();
                tab3.toFront();
                break;
            case 1:
                content1 = new NameInputPanel(this, dialogs);
                addActor(content1);
                break;
            case 2:
                content2 = new AvatarGridPopup();
                addActor(content2);
                break;
            case 3:
                content3 = new RankListPanel();
                addActor(content3);
                break;
        }
    }

    public void setItems(Vector<BinParseVip> items) {
        // content3 is set only once tab 3 has been shown. Before that, getContent3 returns null
        // and this call throws NullPointerException.
        getContent3().setRows(items);
    }

    private void removeContents() {
        // remove detaches each panel from this group. The fields keep the old references until
        // that tab is shown again.
        if (content0 != null) content0.remove();
        if (content1 != null) content1.remove();
        if (content3 != null) content3.remove();
        if (content2 != null) content2.remove();
    }

    /**
     * Getter cho nội dung tab 1 (Nhập tên).
     */
    public NameInputPanel getContent1() {
        return content1;
    }

    public RankListPanel getContent3() {
        return content3;
    }
}
