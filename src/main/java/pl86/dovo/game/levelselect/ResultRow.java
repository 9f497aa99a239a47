/*
 * Builds one 1043 by 84 result row with five centred labels in fixed columns, split by four
 * vertical dividers, and a rule along its bottom. The columns hold, in order, the time, the name
 * cut to 11 characters, the grouped bet amount, the grouped win amount and an effect text chosen
 * by effectType. The second and fourth columns use a different colour from the others.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ResultRow extends Group {
    private Label nameLabel;
    private Label descLabel;
    private Label betLabel;
    private Label valueLabel;
    private Label effectLabel;

    public ResultRow(String time, String name, long betAmount, long lastWin, int effectType) {
        Image divider1 = Assets.newImage("thienlong/popup-line");
        Image divider2 = Assets.newImage("thienlong/popup-line");
        Image divider3 = Assets.newImage("thienlong/popup-line");
        Image divider4 = Assets.newImage("thienlong/popup-line");

        // Rotated 90 degrees, an 84 wide line becomes a divider running the full row height.
        divider1.setWidth(84);
        divider2.setWidth(84);
        divider3.setWidth(84);
        divider4.setWidth(84);

        divider1.setRotation(90);
        divider2.setRotation(90);
        divider3.setRotation(90);
        divider4.setRotation(90);

        // Divider x values match column edges: 0+268=268, 274+200=474, 478+150=628, 633+210=843
        // and 848+195=1043.
        divider1.setPosition(268, 0);
        divider2.setPosition(473, 0);
        divider3.setPosition(628, 0);
        divider4.setPosition(843, 0);

        addActor(divider1);
        addActor(divider2);
        addActor(divider3);
        addActor(divider4);

        // nameLabel shows the time, not the name.
        nameLabel = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        nameLabel.setFontScale(.9f);
        nameLabel.setPosition(0, 5);
        nameLabel.setWidth(268);
        nameLabel.setHeight(79);
        nameLabel.setAlignment(Align.center);
        addActor(nameLabel);

        // Long names are cut, for example a 14 character name keeps its first 11 characters; null
        // is passed through unchanged.
        if (name != null && name.length() > 11) {
            name = name.substring(0, 11);
        }

        descLabel = new Label(name, Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        descLabel.setPosition(274, 5);
        descLabel.setFontScale(0.9f);
        descLabel.setWidth(200);
        descLabel.setHeight(79);
        descLabel.setAlignment(Align.center);
        addActor(descLabel);

        // valueLabel shows the bet and betLabel the win, both through FormatUtil.formatGrouped.
        valueLabel = new Label(FormatUtil.formatGrouped(betAmount), Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        valueLabel.setWidth(150);
        valueLabel.setHeight(79);
        valueLabel.setAlignment(Align.center);
        valueLabel.setPosition(478, 5);
        addActor(valueLabel);

        betLabel = new Label(FormatUtil.formatGrouped(lastWin), Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        betLabel.setWidth(210);
        betLabel.setHeight(79);
        betLabel.setAlignment(Align.center);
        betLabel.setPosition(633, 5);
        addActor(betLabel);

        // Only -1 selects the first effect text; any other value, including 0, selects the second.
        if (effectType == -1) {
            effectLabel = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        } else {
            effectLabel = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        }

        effectLabel.setAlignment(Align.center);
        effectLabel.setWidth(195);
        effectLabel.setHeight(79);
        effectLabel.setPosition(848, 5);

        addActor(effectLabel);

        // Given no position, so it sits at the row's bottom left and runs the full width.
        Image line = Assets.newImage("thienlong/popup-line");
        line.setWidth(1043);
        addActor(line);
    }
}
