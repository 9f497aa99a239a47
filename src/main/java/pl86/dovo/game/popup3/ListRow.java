/*
 * Builds one row of a three-column ranking list as a Group, either a header row of localized
 * titles or a data row with place, name and grouped win amount. Columns are 555 px wide at x 0,
 * 571 and 1093. Data rows are 90 px high, while headers are 65 px with text scaled to 0.7.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ListRow extends Group {
    private Image icon;
    private Label firstLabel;
    private Label secondLabel;
    private Label thirdLabel;

    /**
     * Passing false yields an empty group, which ListPanel uses for its blank padding rows.
     */
    public ListRow(boolean isHeader) {
        if (isHeader) {
            firstLabel = new Label(Assets.getText("popup-text38"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            secondLabel = new Label(Assets.getText("popup-text39"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));
            thirdLabel = new Label(Assets.getText("popup-slot5"), Assets.INSTANCE.skin,
                    "azuki-font", new Color(0xa84444ff));

            // The x positions are the same as in the data constructor, so each title sits above
            // its values.
            firstLabel.setPosition(0, 0);
            secondLabel.setPosition(571, 0);
            thirdLabel.setPosition(1093, 0);
            firstLabel.setAlignment(Align.center);
            secondLabel.setAlignment(Align.center);
            thirdLabel.setAlignment(Align.center);

            firstLabel.setWidth(555);
            secondLabel.setWidth(555);
            thirdLabel.setWidth(555);
            firstLabel.setHeight(65);
            secondLabel.setHeight(65);
            thirdLabel.setHeight(65);
            firstLabel.setFontScale(0.7f);
            secondLabel.setFontScale(0.7f);
            thirdLabel.setFontScale(0.7f);

            addActor(firstLabel);
            addActor(secondLabel);
            addActor(thirdLabel);
        }
    }

    /**
     * index arrives as 0 or 1 from ListPanel's row parity, and only 1 adds the background. place
     * is 0-based, so place 0 is shown as "1".
     */
    public ListRow(int index, int place, long winAmount, String name) {
        if (index==1) {
            Image image = Assets.newNewImagesNinePatchImage("minipoker-popup-item-bg");
            image.setWidth(1697);
            image.setHeight(90);
            addActor(image);
        }

        firstLabel = new Label(""+(place+1), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        secondLabel = new Label(name, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        thirdLabel = new Label(FormatUtil.formatGrouped(winAmount), Assets.INSTANCE.skin,
                "roboto-font", new Color(0xe49f22ff));

        firstLabel.setPosition(0, 0);
        secondLabel.setPosition(571, 0);
        thirdLabel.setPosition(1093, 0);
        firstLabel.setAlignment(Align.center);
        secondLabel.setAlignment(Align.center);
        thirdLabel.setAlignment(Align.center);

        firstLabel.setWidth(555);
        secondLabel.setWidth(555);
        thirdLabel.setWidth(555);
        // A label height equal to the 90 px background centres the text vertically in the row.
        firstLabel.setHeight(90);
        secondLabel.setHeight(90);
        thirdLabel.setHeight(90);

        addActor(firstLabel);
        addActor(secondLabel);
        addActor(thirdLabel);

        // Places 0, 1 and 2 each get their own icon at (252, 13), inside the first column's span
        // of 0 to 555. It draws over the place label because it is added last.
        if (place == 0 || place == 1 || place == 2) {
            switch (place) {
                case 0:
                    icon = new Image(Assets.INSTANCE.skin.getDrawable("new_images/taixiu/tx-xh1")); break;
                case 1:
                    icon = new Image(Assets.INSTANCE.skin.getDrawable("new_images/taixiu/tx-xh2")); break;
                case 2:
                    icon = new Image(Assets.INSTANCE.skin.getDrawable("new_images/taixiu/tx-xh3")); break;
                default: break;
            }

            icon.setPosition(252, 13);
            addActor(icon);
        }

    }
}
