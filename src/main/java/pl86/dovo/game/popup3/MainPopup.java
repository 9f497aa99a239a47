/*
 * A draggable popup window with three tabs, each showing one section panel. The constructor stores
 * the starting tab in the static selectedTab, builds the frame, tabs and close icon, and parks the
 * popup out of view until slideIn animates it in. Tab listeners change selectedTab and call
 * showSection, which removes every section and builds a fresh panel for the chosen tab.
 * PopupTouchListener writes dragX and dragY, which PopupDragListener reads.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class MainPopup extends Group {
    /**
     * Static, so it is shared by every MainPopup. Values 1 to 3 pick a tab, and any other value
     * leaves no tab active and no section shown.
     */
    public static int selectedTab;
    float dragX;
    float dragY;

    NumberButton tabOne;
    NumberButton tabTwo;
    NumberButton tabThree;
    private ListPanel listPopup;
    private DescriptionPanel sectionTwo;
    private ListPopup sectionThree;

    public MainPopup(int currentTab) {
        addListener(new PopupTouchListener(this));
        addListener(new PopupDragListener(this));
        // This must be set before buildFrame, because buildTabs and showSection both read it.
        selectedTab = currentTab;
        buildFrame();
        resetPosition();
    }

    private void resetPosition() {
        // y -913 is minus the frame height, so the popup's top edge sits at y 0 until slideIn
        // moves it.
        setPosition(76, -913);
    }

    private void buildFrame() {
        Image image = Assets.newNewImagesNinePatchImage("minipoker-popup-bg");
        image.setWidth(1768);
        image.setHeight(913);
        addActor(image);
        buildTabs();

        Image close = Assets.newImage("popup/ic-close");
        close.setPosition(1710, 865);
        close.addListener(new CloseListener(this));
        addActor(close);
    }

    private void buildTabs() {
        tabOne = new NumberButton(new LabeledButton(Assets.getText("popup-text37"),
                "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-text37"),
                        "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        // The tabs sit left to right as one, three, two, at x 268, 687 and 1108.
        tabOne.setPosition(268, 845);
        tabOne.addListener(new FirstTabListener(this));
        addActor(tabOne);

        tabThree = new NumberButton(new LabeledButton(Assets.getText("popup-slot6"),
                "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-slot6"),
                        "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        tabThree.setPosition(687, 845);
        tabThree.addListener(new ThirdTabListener(this));
        addActor(tabThree);

        tabTwo = new NumberButton(new LabeledButton(Assets.getText("popup-slot19"),
                "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3),
                new LabeledButton(Assets.getText("popup-slot19"),
                        "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3), true);
        tabTwo.setPosition(1108, 845);
        tabTwo.addListener(new SecondTabListener(this));
        addActor(tabTwo);

        switch (selectedTab) {
            case 1: tabOne.setActive(true); break;
            case 2: tabTwo.setActive(true); break;
            case 3: tabThree.setActive(true); break;
            default: break;
        }
        showSection();
    }

    /**
     * Each call discards the shown section and builds a new panel. Fields for sections not rebuilt
     * keep pointing at panels already removed.
     */
    final void showSection() {
        removeSections();
        switch (selectedTab) {
            case 1:
                listPopup = new ListPanel();
                addActor(listPopup);
                break;

            case 2:
                sectionTwo = new DescriptionPanel();
                addActor(sectionTwo);
                break;

            case 3:
                sectionThree = new ListPopup();
                addActor(sectionThree);
                break;

            default:
                break;
        }
    }

    private void removeSections() {
        if (listPopup!=null) listPopup.remove();
        if (sectionTwo!=null) sectionTwo.remove();
        if (sectionThree!=null) sectionThree.remove();
    }

    public void slideIn() {
        // Moves from (76, -913) to (76, 56) over 0.4 s with a swing-out ease that overshoots
        // before settling.
        addAction(Actions.moveTo(76, 56, 0.4f, Interpolation.swingOut));
    }

    /**
     * Returns the panel built by the latest showSection for tab 1, or null if tab 1 has not been
     * shown yet.
     */
    public ListPanel getListPopup() {
        return listPopup;
    }

    public DescriptionPanel getSectionTwo() {
        return sectionTwo;
    }

    public ListPopup getSectionThree() {
        return sectionThree;
    }
}
