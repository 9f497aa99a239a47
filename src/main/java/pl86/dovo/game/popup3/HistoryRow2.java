/*
 * Builds one row of a seven-column history table as a scene2d Group of labels, either a data row
 * from one record or a header row of localized titles. Both constructors place the columns at the
 * same x positions and widths, so headers and data line up. Data rows are 90 px high, while
 * headers are 65 px with text scaled to 0.7. Amounts pass through FormatUtil.formatGrouped, and a
 * background image is added only when index is 0.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class HistoryRow2 extends Group {
    private Label idLabel;
    private Label nameLabel;
    private Label resultLabel;
    private Label detailLabel;
    private Label firstAmountLabel;
    private Label secondAmountLabel;
    private Label thirdAmountLabel;

    /**
     * Both texts default to empty, so a result outside 1, 0 and -1, or missing details, gives a
     * blank label rather than null text.
     */
    private String resultText = "";
    private String detailText = "";

    /**
     * Data-row constructor; index only decides whether the 1697 by 90 background image is added
     * behind the labels.
     */
    public HistoryRow2(int index, long id, String name, String province, int result, String details,
                       long bet, long commission, long win) {
        if (index == 0) {
            Image image = Assets.newNewImagesNinePatchImage("minipoker-popup-item-bg");
            image.setWidth(1697);
            image.setHeight(90);
            addActor(image);
        }

        // A result of 1 or 0 picks one of two localized strings, -1 shows a dashed placeholder,
        // and any other value leaves the column empty.
        if (result == 1) resultText = Assets.getText("slot-text17");
        else if (result == 0) resultText = Assets.getText("slot-text18");
        else if (result == -1) resultText = "- - -";

        // details must hold at least three '#' separators. With limit 4, "a#b#c#d#e" splits into
        // a, b, c and "d#e", giving "a-b-c    d#e"; fewer parts throw
        // ArrayIndexOutOfBoundsException.
        if (details!=null && !details.equals("")) {
            String[] array = details.split("#", 4);
            detailText = array[0]+"-"+array[1]+"-"+array[2]+"    "+array[3];
        }
        idLabel = new Label("# " + id, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        nameLabel = new Label(name + "  " + province, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        resultLabel = new Label(resultText, Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        detailLabel = new Label(detailText, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        firstAmountLabel = new Label(FormatUtil.formatGrouped(bet), Assets.INSTANCE.skin,
                "roboto-font", new Color(0xda8181ff));
        secondAmountLabel = new Label(FormatUtil.formatGrouped(commission), Assets.INSTANCE.skin,
                "roboto-font", new Color(0xda8181ff));
        thirdAmountLabel = new Label(FormatUtil.formatGrouped(win), Assets.INSTANCE.skin,
                "roboto-font", new Color(0xe49f22ff));

        // Columns sit 16 px apart, with each x equal to the previous x plus its width plus 16
        // (e.g. 184 + 337 + 16 = 537). The last column ends at 1426 + 271 = 1697, the background
        // width.
        idLabel.setPosition(0, 0);
        nameLabel.setPosition(184, 0);
        resultLabel.setPosition(537, 0);
        detailLabel.setPosition(634, 0);
        firstAmountLabel.setPosition(836, 0);
        secondAmountLabel.setPosition(1130, 0);
        thirdAmountLabel.setPosition(1426, 0);

        idLabel.setWidth(168);
        nameLabel.setWidth(337);
        resultLabel.setWidth(81);
        detailLabel.setWidth(186);
        firstAmountLabel.setWidth(278);
        secondAmountLabel.setWidth(280);
        thirdAmountLabel.setWidth(271);
        // A label height equal to the 90 px background lets centred alignment put the text in the
        // vertical middle of the row.
        idLabel.setHeight(90);
        nameLabel.setHeight(90);
        resultLabel.setHeight(90);
        detailLabel.setHeight(90);
        firstAmountLabel.setHeight(90);
        secondAmountLabel.setHeight(90);
        thirdAmountLabel.setHeight(90);
        idLabel.setAlignment(Align.center);
        nameLabel.setAlignment(Align.center);
        resultLabel.setAlignment(Align.center);
        detailLabel.setAlignment(Align.center);
        firstAmountLabel.setAlignment(Align.center);
        secondAmountLabel.setAlignment(Align.center);
        thirdAmountLabel.setAlignment(Align.center);

        // The labels are added after the background, so they draw on top of it.
        addActor(idLabel);
        addActor(nameLabel);
        addActor(resultLabel);
        addActor(detailLabel);
        addActor(firstAmountLabel);
        addActor(secondAmountLabel);
        addActor(thirdAmountLabel);
    }

    /**
     * Header-row constructor; passing false leaves an empty group whose label fields all stay
     * null.
     */
    public HistoryRow2(boolean isHeader) {
        if (isHeader) {
            // Header titles use their own font and colour, but their positions and widths below
            // must stay equal to the data constructor's for the columns to align.
            idLabel = new Label(Assets.getText("popup-text31"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            nameLabel = new Label(Assets.getText("popup-slot1"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            resultLabel = new Label(Assets.getText("popup-text32"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            detailLabel = new Label(Assets.getText("popup-text33"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            firstAmountLabel = new Label(Assets.getText("popup-text34"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            secondAmountLabel = new Label(Assets.getText("popup-text35"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            thirdAmountLabel = new Label(Assets.getText("popup-text36"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));

            idLabel.setPosition(0, 0);
            nameLabel.setPosition(184, 0);
            resultLabel.setPosition(537, 0);
            detailLabel.setPosition(634, 0);
            firstAmountLabel.setPosition(836, 0);
            secondAmountLabel.setPosition(1130, 0);
            thirdAmountLabel.setPosition(1426, 0);

            idLabel.setWidth(168);
            nameLabel.setWidth(337);
            resultLabel.setWidth(81);
            detailLabel.setWidth(186);
            firstAmountLabel.setWidth(278);
            secondAmountLabel.setWidth(280);
            thirdAmountLabel.setWidth(271);
            // Headers are 65 px high against 90 px for data rows, and their text is scaled to 0.7
            // further down.
            idLabel.setHeight(65);
            nameLabel.setHeight(65);
            resultLabel.setHeight(65);
            detailLabel.setHeight(65);
            firstAmountLabel.setHeight(65);
            secondAmountLabel.setHeight(65);
            thirdAmountLabel.setHeight(65);
            idLabel.setAlignment(Align.center);
            nameLabel.setAlignment(Align.center);
            resultLabel.setAlignment(Align.center);
            detailLabel.setAlignment(Align.center);
            firstAmountLabel.setAlignment(Align.center);
            secondAmountLabel.setAlignment(Align.center);
            thirdAmountLabel.setAlignment(Align.center);
            idLabel.setFontScale(0.7f);
            nameLabel.setFontScale(0.7f);
            resultLabel.setFontScale(0.7f);
            detailLabel.setFontScale(0.7f);
            firstAmountLabel.setFontScale(0.7f);
            secondAmountLabel.setFontScale(0.7f);
            thirdAmountLabel.setFontScale(0.7f);

            addActor(idLabel);
            addActor(nameLabel);
            addActor(resultLabel);
            addActor(detailLabel);
            addActor(firstAmountLabel);
            addActor(secondAmountLabel);
            addActor(thirdAmountLabel);
        }
    }
}
