/*
 * Builds one row of a seven-column table, either a data row or its column header. Both
 * constructors place children at the same x offsets (0, 107, 373, 539, 891, 1170, 1444) with the
 * same widths (97, 256, 156, 342, 269, 264, 317), so a header drawn above data rows lines up with
 * them. The header fills the 10-pixel gaps between columns with separator images. Data rows stripe
 * on even numbers, format amounts through FormatUtil.formatGrouped and show long names in a
 * MarqueeLabel.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

/**
 * Every child is placed at an absolute offset inside the group; neither constructor sets the
 * group's own width or height.
 */
public class PopupRow extends Group {

    /**
     * The data constructor calls this as its last step, passing true only when the row's name
     * equals GameState.currentLevel.userName.
     */
    public void setHighlighted(boolean b) {
    }

    /**
     * Set only for even row numbers; it stays null on odd rows and in the header form.
     */
    private Image background;

    /**
     * Stt is both the number shown in the first column and the striping key. Name must not be
     * null, because its length is read and equals is called on it. Cash is a long while UserMoney
     * and Bonus are ints, and all three are shown grouped.
     */
    public PopupRow(int Stt, String Name, String Type, long Cash, int UserMoney, int Bonus, String Date) {
        // Even numbers, zero included, get the background: row 4 is striped, row 3 is not. The
        // width 1761 is where the last column ends, 1444 + 317.
        if(Stt % 2==0){
            background = Assets.newNewImagesNinePatchImage("popup-item-bg");
            background.setWidth(1761);
            background.setHeight(72);
            addActor(background);
        }

        Label mySTT;
        // Stt + "" turns the int into its decimal text, so 12 is shown as "12".
        mySTT = new Label(Stt + "", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        mySTT.setWidth(97);
        mySTT.setHeight(72);
        mySTT.setAlignment(Align.center);
        mySTT.setPosition(0, 0);
        addActor(mySTT);
        Label myType;

        // Long names scroll instead of being cut off
        if(Name.length() > 15){
            // The cut-over is more than 15 characters: a 16-character name scrolls, while a
            // 15-character one gets the plain label. Both sit at x 107 in the same column, so
            // exactly one name actor is added.
            MarqueeLabel tmp = new MarqueeLabel(Name, "roboto-font", 1.0f, 0xda8181ff,
                    256, 72, 256, 72);
            tmp.setPosition(107, 0);
            addActor(tmp);
        }else {

            myType = new Label(Name, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
            myType.setWidth(256);
            myType.setHeight(72);
            myType.setAlignment(Align.center);
            myType.setPosition(107, 0);
            addActor(myType);
        }

        Label myDate;
        // This column shows the Type argument, in the orange tone that the last column also uses.
        myDate = new Label(Type, Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        myDate.setWidth(156);
        myDate.setHeight(72);
        myDate.setAlignment(Align.center);
        myDate.setWrap(true);
        myDate.setPosition(373, 0);
        addActor(myDate);

        Label myCash;
        // Wrapping lets a grouped number that is too wide for its 342-pixel column break onto
        // another line instead of spilling into the next column.
        myCash = new Label(FormatUtil.formatGrouped(Cash), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        myCash.setWidth(342);
        myCash.setHeight(72);
        myCash.setAlignment(Align.center);
        myCash.setWrap(true);
        myCash.setPosition(539, 0);
        addActor(myCash);

        Label myMoney;
        myMoney = new Label(FormatUtil.formatGrouped(UserMoney), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        myMoney.setWidth(269);
        myMoney.setHeight(72);
        myMoney.setAlignment(Align.center);
        myMoney.setWrap(true);
        myMoney.setPosition(891, 0);
        addActor(myMoney);

        Label myBonus;
        myBonus = new Label(FormatUtil.formatGrouped(Bonus), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        myBonus.setWidth(264);
        myBonus.setHeight(72);
        myBonus.setAlignment(Align.center);
        myBonus.setWrap(true);
        myBonus.setPosition(1170, 0);
        addActor(myBonus);

        Label myDateTime;
        myDateTime = new Label(Date, Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        myDateTime.setWidth(317);
        myDateTime.setHeight(72);
        myDateTime.setAlignment(Align.center);
        myDateTime.setWrap(true);
        myDateTime.setPosition(1444, 0);
        addActor(myDateTime);

        // The match is exact and case-sensitive. GameState.currentLevel must be set before any
        // data row is built, or this line throws a NullPointerException.
        if(Name.equals(GameState.currentLevel.userName)){
            setHighlighted(true);
        }else{
            setHighlighted(false);
        }

    }

    /**
     * Header form: no background, titles looked up through Assets.getText and drawn in another
     * font at 0.7 scale, 65 high instead of 72.
     */
    public PopupRow() {
        // Each 10-wide separator starts where a column ends, for example 0 + 97 = 97, which is why
        // the next column starts at 107. At y 12 and 42 high, it leaves 12 pixels below and 11
        // above within the 65-high header.
        Image space1 = Assets.newImage("popup/top-bar-separator");
        space1.setWidth(10f);
        space1.setHeight(42);
        space1.setPosition(97, 12);
        addActor(space1);

        Image space2 = Assets.newImage("popup/top-bar-separator");
        space2.setWidth(10f);
        space2.setHeight(42);
        space2.setPosition(363, 12);
        addActor(space2);

        Image space3 = Assets.newImage("popup/top-bar-separator");
        space3.setWidth(10f);
        space3.setHeight(42);
        space3.setPosition(529, 12);
        addActor(space3);

        Image space4 = Assets.newImage("popup/top-bar-separator");
        space4.setWidth(10f);
        space4.setHeight(42);
        space4.setPosition(881, 12);
        addActor(space4);

        Image space5 = Assets.newImage("popup/top-bar-separator");
        space5.setWidth(10f);
        space5.setHeight(42);
        space5.setPosition(1160, 12);
        addActor(space5);

        Image space6 = Assets.newImage("popup/top-bar-separator");
        space6.setWidth(10f);
        space6.setHeight(42);
        space6.setPosition(1434, 12);
        addActor(space6);

        Label mySTT = new Label(Assets.getText("popup-text20"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        mySTT.setWidth(97);
        mySTT.setHeight(65);
        mySTT.setAlignment(Align.center);
        mySTT.setWrap(true);
        mySTT.setPosition(0, 0);
        mySTT .setFontScale(0.7f);
        addActor(mySTT);

        // Only this title is upper-cased; the other keys are shown exactly as Assets.getText
        // returns them.
        Label myType = new Label(Assets.getText("popup-slot15").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        myType.setWidth(256);
        myType.setHeight(65);
        myType.setAlignment(Align.center);
        myType.setWrap(true);
        myType.setPosition(107, 0);
        myType.setFontScale(0.7f);
        addActor(myType);

        Label myDate = new Label(Assets.getText("popup-text21"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        myDate.setWidth(156);
        myDate.setHeight(65);
        myDate.setAlignment(Align.center);
        myDate.setWrap(true);
        myDate.setPosition(373, 0);
        myDate.setFontScale(0.7f);
        addActor(myDate);

        Label myCash = new Label(Assets.getText("popup-text22"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        myCash.setWidth(342);
        myCash.setHeight(65);
        myCash.setAlignment(Align.center);
        myCash.setWrap(true);
        myCash.setPosition(539, 0);
        myCash .setFontScale(0.7f);
        addActor(myCash);

        Label myMoney = new Label(Assets.getText("popup-text23"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        myMoney.setWidth(269);
        myMoney.setHeight(65);
        myMoney.setAlignment(Align.center);
        myMoney.setWrap(true);
        myMoney.setPosition(891, 0);
        myMoney.setFontScale(0.7f);
        addActor(myMoney);

        Label myBonus = new Label(Assets.getText("popup-text24"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        myBonus.setWidth(264);
        myBonus.setHeight(65);
        myBonus.setAlignment(Align.center);
        myBonus.setWrap(true);
        myBonus.setPosition(1170, 0);
        myBonus.setFontScale(0.7f);
        addActor(myBonus);

        Label myDateTime = new Label(Assets.getText("popup-text25"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        myDateTime.setWidth(317);
        myDateTime.setHeight(65);
        myDateTime.setAlignment(Align.center);
        myDateTime.setWrap(true);
        myDateTime.setPosition(1444, 0);
        myDateTime.setFontScale(0.7f);
        addActor(myDateTime);
    }
}
