/*
 * Builds one row of a five-column history table in one of three forms. The boolean constructor
 * makes either the header, with separators and localized titles, or a summary row with a title and
 * three numeric labels that start at "0". The six-argument constructor makes a data row from a
 * timestamp string, a name and three amounts. Header and data rows share x offsets (0, 142, 308,
 * 504, 696) and widths (132, 156, 186, 182, 185), so they line up, and the header's separators at
 * 132, 298, 494 and 686 fill the 10-pixel gaps between columns.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class HistoryRow extends Group {
    /**
     * isHeader true gives the header; false gives the summary row, whose columns sit at 0, 462,
     * 684 and 906 and do not follow the header's grid.
     */
    public HistoryRow(boolean isHeader) {
        if(isHeader) {
            // Each separator starts at a column's right edge, for example 0 + 132 = 132, so the
            // name column begins at 142. At y 11 and 42 high, it sits inside the 64-high header.
            Image space1 = Assets.newImage("popup/top-bar-separator");
            space1.setHeight(42);
            space1.setWidth(10);
            space1.setPosition(132, 11);
            addActor(space1);

            Image space2 = Assets.newImage("popup/top-bar-separator");
            space2.setHeight(42);
            space2.setWidth(10);
            space2.setPosition(298, 11);
            addActor(space2);

            Image space3 = Assets.newImage("popup/top-bar-separator");
            space3.setHeight(42);
            space3.setWidth(10);
            space3.setPosition(494, 11);
            addActor(space3);

            Image space4 = Assets.newImage("popup/top-bar-separator");
            space4.setHeight(42);
            space4.setWidth(10);
            space4.setPosition(686, 11);
            addActor(space4);

            dateLabel = new Label(Assets.getText("popup-text27"), Assets.INSTANCE.skin,
                    "azuki-font",
                    new Color(0xa84444ff));
            nameLabel = new Label(Assets.getText("popup-slot20"), Assets.INSTANCE.skin, "azuki-font",
                    new Color(0xa84444ff));
            // Only the value title is upper-cased; the other keys are shown exactly as
            // Assets.getText returns them.
            valueLabel = new Label(Assets.getText("popup-slot16").toUpperCase(), Assets.INSTANCE.skin,
                    "azuki-font",
                    new Color(0xa84444ff));
            balanceLabel = new Label(Assets.getText("popup-text28"), Assets.INSTANCE.skin,
                    "azuki-font",
                    new Color(0xa84444ff));
            bonusLabel = new Label(Assets.getText("popup-text29"), Assets.INSTANCE.skin, "azuki-font",
                    new Color(0xa84444ff));

            dateLabel.setPosition(0, 0);
            nameLabel.setPosition(142, 0);
            valueLabel.setPosition(308, 0);
            balanceLabel.setPosition(504, 0);
            bonusLabel.setPosition(696, 0);

            dateLabel.setAlignment(Align.center);
            nameLabel.setAlignment(Align.center);
            valueLabel.setAlignment(Align.center);
            balanceLabel.setAlignment(Align.center);
            bonusLabel.setAlignment(Align.center);

            dateLabel.setWidth(132);
            nameLabel.setWidth(156);
            valueLabel.setWidth(186);
            balanceLabel.setWidth(182);
            bonusLabel.setWidth(185);

            dateLabel.setHeight(64);
            nameLabel.setHeight(64);
            valueLabel.setHeight(64);
            balanceLabel.setHeight(64);
            bonusLabel.setHeight(64);

            // Header titles use a 0.6 font scale, against 0.9 in data rows.
            dateLabel.setFontScale(0.6f);
            nameLabel.setFontScale(0.6f);
            valueLabel.setFontScale(0.6f);
            balanceLabel.setFontScale(0.6f);
            bonusLabel.setFontScale(0.6f);

            addActor(dateLabel);
            addActor(nameLabel);
            addActor(valueLabel);
            addActor(balanceLabel);
            addActor(bonusLabel);
        } else {
            // The summary title sits in a 462-wide box, and the three values follow in columns
            // about 223 wide, ending near x 1128.
            titleLabel = new Label(Assets.getText("popup-text30"), Assets.INSTANCE.skin,
                    "roboto-font",
                    new Color(0xc8b9dfff));
            // All three values start as "0" and are kept in fields, separately from the header's
            // five labels.
            firstValueLabel = new Label("0", Assets.INSTANCE.skin, "roboto-font",
                    new Color(0xf4ae17ff));
            secondValueLabel = new Label("0", Assets.INSTANCE.skin, "roboto-font",
                    new Color(0xf4ae17ff));
            thirdValueLabel = new Label("0", Assets.INSTANCE.skin, "roboto-font",
                    new Color(0xf4ae17ff));

            firstValueLabel.setAlignment(Align.center);
            secondValueLabel.setAlignment(Align.center);
            thirdValueLabel.setAlignment(Align.center);

            titleLabel.setAlignment(Align.center);
            titleLabel.setWidth(462);
            firstValueLabel.setWidth(223);
            secondValueLabel.setWidth(223);
            thirdValueLabel.setWidth(222);

            titleLabel.setHeight(67);
            firstValueLabel.setHeight(67);
            secondValueLabel.setHeight(67);
            thirdValueLabel.setHeight(67);

            titleLabel.setPosition(0, 0);
            firstValueLabel.setPosition(462, 0);
            secondValueLabel.setPosition(684, 0);
            thirdValueLabel.setPosition(906, 0);

            addActor(titleLabel);
            addActor(firstValueLabel);
            addActor(secondValueLabel);
            addActor(thirdValueLabel);
        }
    }

    /**
     * tone 1 adds the 880-wide striped background, and any other value leaves the row transparent.
     * amount goes in the value column, balance in the balance column and freeze in the bonus
     * column, all formatted with FormatUtil.formatGrouped.
     */
    public HistoryRow(int tone, String date, String name, long balance, long freeze, long amount) {
        if(tone == 1) {
            Image bg = Assets.newNewImagesNinePatchImage("popup-item-bg");
            bg.setWidth(880);
            bg.setHeight(72);
            addActor(bg);
        }

        // The input must be like "yyyy-MM-dd HH:mm:ss.S". With HH, the hour is read on a 24-hour
        // clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        // The current time is the fallback, so a string that fails to parse shows the present time
        // instead of breaking the row; the ParseException is printed and swallowed.
        Date date1 = new Date();

        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateLabel = new Label(FormatUtil.formatTime(date1), Assets.INSTANCE.skin, "roboto-font",
                new Color(0xda8181ff));

        // Names longer than 10 characters are replaced by substring(0, 9): a 12-character name
        // keeps its first 9 characters, while a 10-character name stays whole.
        if(name.length() > 10) {
            name = name.substring(0, 9);
        }
        nameLabel = new Label(name, Assets.INSTANCE.skin, "roboto-font",
                new Color(0xda8181ff));
        valueLabel = new Label(FormatUtil.formatGrouped(amount), Assets.INSTANCE.skin,
                "roboto-font", new Color(0xe49f22ff));
        balanceLabel = new Label(FormatUtil.formatGrouped(balance), Assets.INSTANCE.skin,
                "roboto-font", new Color(0xda8181ff));
        bonusLabel = new Label(FormatUtil.formatGrouped(freeze) + "", Assets.INSTANCE.skin,
                "roboto-font", new Color(0xda8181ff));

        dateLabel.setPosition(0, 0);
        nameLabel.setPosition(142, 0);
        valueLabel.setPosition(308, 0);
        balanceLabel.setPosition(504, 0);
        bonusLabel.setPosition(696, 0);

        dateLabel.setAlignment(Align.center);
        nameLabel.setAlignment(Align.center);
        valueLabel.setAlignment(Align.center);
        balanceLabel.setAlignment(Align.center);
        bonusLabel.setAlignment(Align.center);

        dateLabel.setWidth(132);
        nameLabel.setWidth(156);
        valueLabel.setWidth(186);
        balanceLabel.setWidth(182);
        bonusLabel.setWidth(185);

        // Data rows are 72 high to match the background, against 64 in the header.
        dateLabel.setHeight(72);
        nameLabel.setHeight(72);
        valueLabel.setHeight(72);
        balanceLabel.setHeight(72);
        bonusLabel.setHeight(72);

        dateLabel.setFontScale(0.9f);
        nameLabel.setFontScale(0.9f);
        valueLabel.setFontScale(0.9f);
        balanceLabel.setFontScale(0.9f);
        bonusLabel.setFontScale(0.9f);

        addActor(dateLabel);
        addActor(nameLabel);
        addActor(valueLabel);
        addActor(balanceLabel);
        addActor(bonusLabel);
    }

    /**
     * The header and data forms set the first five labels; the summary form sets only the last
     * four, leaving the others null.
     */
    private Label dateLabel;
    private Label nameLabel;
    private Label valueLabel;
    private Label balanceLabel;
    private Label bonusLabel;
    private Label titleLabel;
    private Label firstValueLabel;
    private Label secondValueLabel;
    private Label thirdValueLabel;
}
