/*
 * Modal popup for choosing which of 20 line patterns are active. The constructor builds a dimmed
 * full-screen backdrop that closes the popup on click, a framed background with header and close
 * icon, and a 5x4 table of LevelItems. Each item comes from a 15-entry pattern. The four filter
 * tabs follow. Item selection starts from the betting panel's number buttons by position. After
 * that, the item and filter listeners keep both in step by reading the package-private levelItems
 * and tab fields.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class LevelSelectPopup extends Group {

    /**
     * Each pattern holds 15 entries of 0 or 1 and goes to LineItemGroup unchanged. The order of
     * the add calls below pairs levelPattern1 with item 01, through levelPattern20 with item 20.
     */
    private Integer[] levelPattern1 = new Integer[]{0,0,0,0,0,1,1,1,1,1,0,0,0,0,0};
    private Integer[] levelPattern2 = new Integer[]{1,1,1,1,1,0,0,0,0,0,0,0,0,0,0};
    private Integer[] levelPattern3 = new Integer[]{0,0,0,0,0,0,0,0,0,0,1,1,1,1,1};
    private Integer[] levelPattern4 = new Integer[]{1,0,0,0,1,0,1,0,1,0,0,0,1,0,0};
    private Integer[] levelPattern5 = new Integer[]{0,0,1,0,0,0,1,0,1,0,1,0,0,0,1};
    private Integer[] levelPattern6 = new Integer[]{0,1,0,1,0,1,0,1,0,1,0,0,0,0,0};
    private Integer[] levelPattern7 = new Integer[]{0,0,0,0,0,1,0,1,0,1,0,1,0,1,0};
    private Integer[] levelPattern8 = new Integer[]{1,1,0,0,0,0,0,1,0,0,0,0,0,1,1};
    private Integer[] levelPattern9 = new Integer[]{0,0,0,1,1,0,0,1,0,0,1,1,0,0,0};
    private Integer[] levelPattern10 = new Integer[]{0,0,0,1,0,1,0,1,0,1,0,1,0,0,0};
    private Integer[] levelPattern11 = new Integer[]{0,1,0,0,0,1,0,1,0,1,0,0,0,1,0};
    private Integer[] levelPattern12 = new Integer[]{1,0,0,0,1,0,1,1,1,0,0,0,0,0,0};
    private Integer[] levelPattern13 = new Integer[]{0,0,0,0,0,0,1,1,1,0,1,0,0,0,1};
    private Integer[] levelPattern14 = new Integer[]{1,0,1,0,1,0,1,0,1,0,0,0,0,0,0};
    private Integer[] levelPattern15 = new Integer[]{0,0,0,0,0,0,1,0,1,0,1,0,1,0,1};
    private Integer[] levelPattern16 = new Integer[]{0,0,1,0,0,1,1,0,1,1,0,0,0,0,0};
    private Integer[] levelPattern17 = new Integer[]{0,0,0,0,0,1,1,0,1,1,0,0,1,0,0};
    private Integer[] levelPattern18 = new Integer[]{1,1,0,1,1,0,0,0,0,0,0,0,1,0,0};
    private Integer[] levelPattern19 = new Integer[]{0,0,1,0,0,0,0,0,0,0,1,1,0,1,1};
    private Integer[] levelPattern20 = new Integer[]{1,0,0,0,1,0,0,0,0,0,0,1,1,1,0};

    private ArrayList<Integer[]> levelPatterns = new ArrayList<>();
    /**
     * Position i holds the item numbered i + 1, which is tied to betting-panel button i. The
     * filter listeners depend on this alignment.
     */
    ArrayList<LevelItem> levelItems;

    /**
     * Holds the item most recently created by the constructor's loop.
     */
    private LevelItem currentItem;

    /**
     * These fields are package-private so that each filter listener can mark its own tab active
     * and the other three inactive.
     */
    NumberButton allTab;
    NumberButton oddTab;
    NumberButton evenTab;
    NumberButton noneTab;

    public LevelSelectPopup(int selectedTab) {
        levelPatterns.add(levelPattern1);
        levelPatterns.add(levelPattern2);
        levelPatterns.add(levelPattern3);
        levelPatterns.add(levelPattern4);
        levelPatterns.add(levelPattern5);
        levelPatterns.add(levelPattern6);
        levelPatterns.add(levelPattern7);
        levelPatterns.add(levelPattern8);
        levelPatterns.add(levelPattern9);
        levelPatterns.add(levelPattern10);
        levelPatterns.add(levelPattern11);
        levelPatterns.add(levelPattern12);
        levelPatterns.add(levelPattern13);
        levelPatterns.add(levelPattern14);
        levelPatterns.add(levelPattern15);
        levelPatterns.add(levelPattern16);
        levelPatterns.add(levelPattern17);
        levelPatterns.add(levelPattern18);
        levelPatterns.add(levelPattern19);
        levelPatterns.add(levelPattern20);


        levelItems = new ArrayList<>();


        // A click that lands on the frame or on another child added later is caught by that child,
        // not by this sibling. Only clicks on the uncovered dimmed area close the popup.
        Image blackBg = new Image(Assets.getNinePatch("blackbg"));
        blackBg.addListener(new BackgroundCloseListener(this));
        // Alpha 0.7 dims the scene behind the popup while leaving it partly visible.
        blackBg.getColor().a = 0.7f;
        blackBg.setPosition(0,0);
        blackBg.setZIndex(10);

        blackBg.setWidth(GameConfig.virtualWidth);
        blackBg.setHeight(GameConfig.virtualHeight);

        addActor(blackBg);


        Image bg = Assets.newNewImagesNinePatchImage("thienlong-popup-bg");

        bg.setWidth(1334);

        bg.setHeight(960);
        bg.setPosition(398,29);
        addActor(bg);

        Image titleBg = Assets.newImage("thienlong/popup-header");
        titleBg.setPosition(829,942);
        addActor(titleBg);

        Image titleLineBg = Assets.newImage("thienlong/popup-header-select-lines");
        titleLineBg.setPosition(872,949);
        addActor(titleLineBg);

        Image closeBtn = Assets.newImage("popup/ic-close");
        closeBtn.setPosition(1630,904);
        closeBtn.addListener(new CloseButtonListener(this));
        addActor(closeBtn);


        Table levelItemsTable = new Table();
        levelItemsTable.setWidth(1020);
        levelItemsTable.setHeight(700);


        // five items per row
        int rowLimit = 0;
        // For example, items 1 to 5 fill the first row; at i = 5, rowLimit reaches 5, resets to 0
        // and row() starts the next row. Twenty items therefore make four rows of five, and item i
        // takes pattern i - 1.
        for (int i = 1; i <= 20; i++) {
            rowLimit++;
            currentItem = new LevelItem(levelPatterns.get(i - 1), i);
            // Each cell is 178 wide, matching the overlay width in LevelItem. It has 35 pixels of
            // padding on top and 15 on each side.
            levelItemsTable.add(currentItem).width(178).height(143).padTop(35).padLeft(15).padRight(15);
            levelItems.add(currentItem);
            if(rowLimit==5){
                rowLimit=0;
                levelItemsTable.row();
            }
        }
        levelItemsTable.setPosition(551,204);

        // Item k's selection is copied from the active flag of button k, overriding LevelItem's
        // default of selected. With fewer than 20 buttons, get throws here.
        int index = 0;
        for (LevelItem levelItem : levelItems) {
            levelItem.setSelected(GameBoard.getInstance().getBettingPanel().getNumberButtons().get(index).isActive());

            // Each item gets its own toggle listener holding both this popup and that item.
            levelItem.addListener(new LevelItemClickListener(this, levelItem));
            index++;
        }


        // The table is added after the backdrop, frame and close icon, so the items draw above
        // them and receive the clicks first.
        addActor(levelItemsTable);


        Image lineImage = Assets.newImage("thienlong/popup-line");
        lineImage.setWidth(1080);
        lineImage.setPosition(522,174);
        addActor(lineImage);

        // Each tab pairs a transparent LabeledButton with an "egypt-line-button-active" one that
        // share the same text key. Only the text key differs among the four tabs.
        allTab = new NumberButton(new LabeledButton("transparent",203,52,
                Assets.getText("slot-text6"),203,"avobold-font",0.8f,
                -4547021, 0),
                new LabeledButton("egypt-line-button-active",203,52,
                        Assets.getText("slot-text6"),203,"avobold-font",0.8f,
                        1463886335, 0), true);
        allTab.setPosition(551,114);
        allTab.addListener(new AllFilterListener(this));
        // selectedTab 1 to 4 preactivates the all, odd, even or none tab. For example, 2 activates
        // only oddTab, and any other value activates none here.
        if (selectedTab == 1) {
            allTab.setActive(true);
        }


        oddTab = new NumberButton(new LabeledButton("transparent",203,52,
                Assets.getText("slot-text7"),203,"avobold-font",0.8f,
                -4547021, 0),
                new LabeledButton("egypt-line-button-active",203,52,
                        Assets.getText("slot-text7"),203,"avobold-font",0.8f,
                        1463886335, 0), true);
        oddTab.addListener(new OddFilterListener(this));
        oddTab.setPosition(811,114);
        if (selectedTab == 2) {
            oddTab.setActive(true);
        }

        evenTab = new NumberButton(new LabeledButton("transparent",203,52,
                Assets.getText("slot-text8"),203,"avobold-font",0.8f,
                -4547021, 0),
                new LabeledButton("egypt-line-button-active",203,52,
                        Assets.getText("slot-text8"),203,"avobold-font",0.8f,
                        1463886335, 0), true);
        evenTab.addListener(new EvenFilterListener(this));
        evenTab.setPosition(1063,114);
        if (selectedTab == 3) {
            evenTab.setActive(true);
        }

        noneTab = new NumberButton(new LabeledButton("transparent",203,52,
                Assets.getText("slot-text5"),203,"avobold-font",0.8f,
                -4547021, 0),
                new LabeledButton("egypt-line-button-active",203,52,
                        Assets.getText("slot-text5"),203,"avobold-font",0.8f,
                        1463886335, 0), true);
        noneTab.addListener(new NoneFilterListener(this));
        noneTab.setPosition(1314,114);
        if (selectedTab == 4) {
            noneTab.setActive(true);
        }

        // The tabs are added last, so they draw above the divider line and the table.
        addActor(allTab);
        addActor(oddTab);
        addActor(evenTab);
        addActor(noneTab);

    }




}
