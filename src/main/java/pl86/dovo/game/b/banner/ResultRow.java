/*
 * One row of the results list, 1039 wide and 84 high as ResultPopup lays it out. It holds five
 * centered labels for the time, user name, bet amount, win amount and an effect text, separated by
 * four vertical lines and closed by a horizontal line along the bottom. Everything is built in the
 * constructor.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ResultRow extends Group {
    private Label nameLabel;
    private Label detailLabel;
    private Label amountLabel;
    private Label totalLabel;
    private Label effectLabel;


    /**
     * ResultPopup passes the MinigamePlayer's bet as userCoin and win as addCoin, and both are
     * shown with grouped digits.
     */
    public ResultRow(String time, String userName, long userCoin, long addCoin, int type) {
        Image image1 = Assets.newImage("tamquoc/popup-line");
        Image image2 = Assets.newImage("tamquoc/popup-line");
        Image image3 = Assets.newImage("tamquoc/popup-line");
        Image image4 = Assets.newImage("tamquoc/popup-line");

        // Each 84-long line rotated 90 degrees becomes a divider as tall as the row. Their x
        // positions 256, 457, 608 and 859 are the right edges of the columns before them (for
        // example 261 + 196 = 457), and each following label starts 5 units later.
        image1.setWidth(84);
        image2.setWidth(84);
        image3.setWidth(84);
        image4.setWidth(84);
        image1.setRotation(90);
        image2.setRotation(90);
        image3.setRotation(90);
        image4.setRotation(90);
        image1.setPosition(256, 0);
        image2.setPosition(457, 0);
        image3.setPosition(608, 0);
        image4.setPosition(859, 0);

        // Despite the field name, this label shows the time string in the first column, from 0 to
        // 256.
        nameLabel = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        nameLabel.setFontScale(0.9f);
        nameLabel.setPosition(0, 5);
        nameLabel.setWidth(256);
        nameLabel.setHeight(79);
        nameLabel.setAlignment(Align.center);
        this.addActor(nameLabel);

        // Names longer than 11 characters are cut to their first 11, so a 15-character name shows
        // 11 characters. A null name passes through unchanged.
        String userDetail = userName;
        if (userDetail != null && userDetail.length() > 11)
        {
            userDetail = userDetail.substring(0, 11);
        }

        detailLabel = new Label(userDetail, Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        detailLabel.setPosition(261, 5);
        detailLabel.setWidth(196);
        detailLabel.setHeight(79);
        detailLabel.setAlignment(Align.center);
        this.addActor(detailLabel);

        amountLabel = new Label(FormatUtil.formatGrouped(userCoin), Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        amountLabel.setWidth(146);
        amountLabel.setHeight(79);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(462, 5);
        this.addActor(amountLabel);

        totalLabel = new Label(FormatUtil.formatGrouped(addCoin), Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        totalLabel.setWidth(246);
        totalLabel.setHeight(79);
        totalLabel.setAlignment(Align.center);
        totalLabel.setPosition(613, 5);
        this.addActor(totalLabel);

        // Type -1 selects the slot-effect1 text, and every other value, 0 included, selects
        // slot-effect2.
        if (type == -1)
        {
            effectLabel = new Label(Assets.getText("slot-effect1"), Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        }
        else
        {
            effectLabel = new Label(Assets.getText("slot-effect2"), Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        }
        effectLabel.setAlignment(Align.center);
        effectLabel.setWidth(125);
        effectLabel.setHeight(79);
        effectLabel.setFontScale(0.9f);
        effectLabel.setPosition(864, 5);
        this.addActor(effectLabel);

        // The lines are added after the labels so that they draw on top of them.
        this.addActor(image1);
        this.addActor(image2);
        this.addActor(image3);
        this.addActor(image4);
        image1 = Assets.newImage("tamquoc/popup-line");
        image1.setWidth(1039);
        this.addActor(image1);
    }
}
