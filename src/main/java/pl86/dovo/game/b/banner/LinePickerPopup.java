package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class LinePickerPopup extends Group {

    // Line shapes as 3 rows of 5 cells
    private Integer[] pattern1 = new Integer[]{
            0, 0, 0, 0, 0,
            1, 1, 1, 1, 1,
            0, 0, 0, 0, 0};

    private Integer[] pattern2 = new Integer[]{
            1, 1, 1, 1, 1,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0};

    private Integer[] pattern3 = new Integer[]{
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            1, 1, 1, 1, 1};

    private Integer[] pattern4 = new Integer[]{
            1, 0, 0, 0, 1,
            0, 1, 0, 1, 0,
            0, 0, 1, 0, 0};

    private Integer[] pattern5 = new Integer[]{
            0, 0, 1, 0, 0,
            0, 1, 0, 1, 0,
            1, 0, 0, 0, 1};

    private Integer[] pattern6 = new Integer[]{
            0, 1, 0, 1, 0,
            1, 0, 1, 0, 1,
            0, 0, 0, 0, 0};

    private Integer[] pattern7 = new Integer[]{
            0, 0, 0, 0, 0,
            1, 0, 1, 0, 1,
            0, 1, 0, 1, 0};

    private Integer[] pattern8 = new Integer[]{
            1, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 1};

    private Integer[] pattern9 = new Integer[]{
            0, 0, 0, 1, 1,
            0, 0, 1, 0, 0,
            1, 1, 0, 0, 0};

    private Integer[] pattern10 = new Integer[]{
            0, 0, 0, 1, 0,
            1, 0, 1, 0, 1,
            0, 1, 0, 0, 0};

    private Integer[] pattern11 = new Integer[]{
            0, 1, 0, 0, 0,
            1, 0, 1, 0, 1,
            0, 0, 0, 1, 0};

    private Integer[] pattern12 = new Integer[]{
            1, 0, 0, 0, 1,
            0, 1, 1, 1, 0,
            0, 0, 0, 0, 0};

    private Integer[] pattern13 = new Integer[]{
            0, 0, 0, 0, 0,
            0, 1, 1, 1, 0,
            1, 0, 0, 0, 1};

    private Integer[] pattern14 = new Integer[]{
            1, 0, 1, 0, 1,
            0, 1, 0, 1, 0,
            0, 0, 0, 0, 0};

    private Integer[] pattern15 = new Integer[]{
            0, 0, 0, 0, 0,
            0, 1, 0, 1, 0,
            1, 0, 1, 0, 1};

    private Integer[] pattern16 = new Integer[]{
            0, 0, 1, 0, 0,
            1, 1, 0, 1, 1,
            0, 0, 0, 0, 0};

    private Integer[] pattern17 = new Integer[]{
            0, 0, 0, 0, 0,
            1, 1, 0, 1, 1,
            0, 0, 1, 0, 0};

    private Integer[] pattern18 = new Integer[]{
            1, 1, 0, 1, 1,
            0, 0, 0, 0, 0,
            0, 0, 1, 0, 0};

    private Integer[] pattern19 = new Integer[]{
            0, 0, 1, 0, 0,
            0, 0, 0, 0, 0,
            1, 1, 0, 1, 1};

    private Integer[] pattern20 = new Integer[]{
            1, 0, 0, 0, 1,
            0, 0, 0, 0, 0,
            0, 1, 1, 1, 0};

    /**
     * Filled in pattern1 to pattern20 order, so list index i holds the pattern for line i+1.
     */
    private ArrayList<Integer[]> patterns = new ArrayList<Integer[]>();

    /**
     * Items in line order 1 to 20. Listeners rely on a list position equal to line number minus
     * one when they pair items with bet panel buttons.
     */
    ArrayList<LineItem> items;

    private LineItem currentItem;

    /**
     * Package-visible so the filter listeners can switch these highlights directly.
     */
    NumberButton filterNone;
    NumberButton filterAll;
    NumberButton filterEven;
    NumberButton filterOdd;

    /**
     * activeFilter picks which filter button starts highlighted: 1 all, 2 odd, 3 even, 4 none. Any
     * other value highlights none of them.
     */
    public LinePickerPopup(int activeFilter) {

        patterns.add(pattern1);
        patterns.add(pattern2);
        patterns.add(pattern3);
        patterns.add(pattern4);
        patterns.add(pattern5);
        patterns.add(pattern6);
        patterns.add(pattern7);
        patterns.add(pattern8);
        patterns.add(pattern9);
        patterns.add(pattern10);
        patterns.add(pattern11);
        patterns.add(pattern12);
        patterns.add(pattern13);
        patterns.add(pattern14);
        patterns.add(pattern15);
        patterns.add(pattern16);
        patterns.add(pattern17);
        patterns.add(pattern18);
        patterns.add(pattern19);
        patterns.add(pattern20);

        items = new ArrayList<>();

        // A dim backdrop covers the whole virtual screen at 70% opacity. Clicking it hides and
        // removes the popup through PopupHideListener.
        Image popupBase = Assets.newNewImagesNinePatchImage("blackbg");
        popupBase.addListener(new PopupHideListener(this));
        popupBase.getColor().a = 0.7f;
        popupBase.setPosition(0, 0);
        popupBase.setZIndex(10);
        popupBase.setWidth(GameConfig.virtualWidth);
        popupBase.setHeight(GameConfig.virtualHeight);

        addActor(popupBase);

        // The main panel, 1151 by 957 at (384, 50). The header and title images sit on its top
        // edge.
        Image mainBase = Assets.newNewImagesNinePatchImage("tamquoc-popup-bg");
        mainBase.setWidth(1151);
        mainBase.setHeight(957);
        mainBase.setPosition(384, 50);

        addActor(mainBase);

        Image titleBase = Assets.newImage("tamquoc/popup-header");
        titleBase.setPosition(735, 954);
        addActor(titleBase);

        Image title = Assets.newImage("tamquoc/select-line-text");
        title.setPosition(809, 970);
        addActor(title);


        Image close = Assets.newImage("popup/ic-close");
        close.setPosition(1434, 920);
        close.addListener(new PopupCloseListener2(this));
        addActor(close);

        // The strip behind the four filter buttons, 851 wide starting at x 534.
        Image back2 = Assets.newNewImagesNinePatchImage("tamquoc-lines-option-bg");
        back2.setWidth(851);
        back2.setHeight(43);
        back2.setPosition(534, 53);
        addActor(back2);

        Table main = new Table();
        main.setWidth(879);
        main.setHeight(798);

        int counter = 0;

        // Line numbers run 1 to 20 and pick patterns.get(i - 1). counter starts a new table row
        // after every fourth item, giving 5 rows of 4.
        for (int i = 1; i <= 20; i++) {
            counter++;
            currentItem = new LineItem(patterns.get(i - 1), i);
            currentItem.setPosition(440 - 277, 530 - 432);
            main.add(currentItem).width(178).height(143).padTop(22).padLeft(28).padRight(28);
            items.add(currentItem);

            if (counter == 4) {
                main.row();

                counter = 0;
            }
        }

        // The grid is placed at (510, 154), inside the main panel and above the filter strip.
        main.setPosition(510, 104 + 50);


        int i = 0;
        for (LineItem li : items) {

            // i walks alongside the items, so item k copies button k's state. The bet panel must
            // already hold at least 20 buttons when the popup is built.
            li.setSelected(SlotGameGroup.getInstance().getBetPanel().getButtons().get(i).isSelected());

            li.addListener(new LineToggleListener(this, li));
            i++;
        }

        // Each filter wraps a transparent button and a "tamquoc-line-option-active" button with
        // the same text key. The second of each pair is drawn at half opacity.
        filterNone = new NumberButton(
                new LabeledButton("transparent", 233, 43, Assets.getText("slot-text5"), 233, "avobold-font", .8f, 0xffedc833, 0),
                new LabeledButton("tamquoc-line-option-active", 233, 43, Assets.getText("slot-text5"), 233, "avobold-font", .8f, 0x000000cc, 0), true
        );

        filterNone.getSecondary().getColor().a = .5f;
        // Left to right along the strip, the filters are all (534), odd (754), even (964) and none
        // (1153).
        filterNone.setPosition(500 + 653, 53);
        filterNone.addListener(new ClearAllListener(this));

        filterAll = new NumberButton(
                new LabeledButton("transparent", 233, 43, Assets.getText("slot-text6"), 233, "avobold-font", .8f, 0xffedc833, 0),
                new LabeledButton("tamquoc-line-option-active", 233, 43, Assets.getText("slot-text6"), 233, "avobold-font", .8f, 0x000000cc, 0), true
        );

        filterAll.getSecondary().getColor().a = .5f;
        filterAll.setPosition(534, 53);
        filterAll.addListener(new SelectAllListener(this));

        filterEven = new NumberButton(
                new LabeledButton("transparent", 233, 43, Assets.getText("slot-text8"), 233, "avobold-font", .8f, 0xffedc833, 0),
                new LabeledButton("tamquoc-line-option-active", 233, 43, Assets.getText("slot-text8"), 233, "avobold-font", .8f, 0x000000cc, 0), true
        );

        filterEven.getSecondary().getColor().a = .5f;
        filterEven.setPosition(964, 53);
        filterEven.addListener(new SelectEvenListener(this));

        filterOdd = new NumberButton(
                new LabeledButton("transparent", 233, 43, Assets.getText("slot-text7"), 233, "avobold-font", .8f, 0xffedc833, 0),
                new LabeledButton("tamquoc-line-option-active", 233, 43, Assets.getText("slot-text7"), 233, "avobold-font", .8f, 0x000000cc, 0), true
        );
        filterOdd.getSecondary().getColor().a = .5f;
        filterOdd.setPosition(754, 53);
        filterOdd.addListener(new SelectOddListener(this));

        addActor(filterAll);
        addActor(filterEven);
        addActor(filterOdd);
        addActor(filterNone);

        addActor(main);
        addActor(close);

        switch (activeFilter) {
            case 1:
                filterAll.setActive(true);
                break;
            case 2:
                filterOdd.setActive(true);
                break;
            case 3:
                filterEven.setActive(true);
                break;
            case 4:
                filterNone.setActive(true);
                break;
        }
    }
}
