/*
 * Draws one 1039-wide history row with five centred text columns, four upright dividers and a
 * bottom rule. HistoryPopup stacks these rows at 84 high.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class HistoryRow extends Group {
    private Label timeLabel;
    private Label moneyLabel;
    private Label betLabel;
    private Label betsLabel;
    private Label resultLabel;

    /**
     * HistoryPopup passes the bet time, win money, bet money, bets and dice here, in that order.
     */
    public HistoryRow(String time, long money, long bet, String bets, String result) {
        Image line1 = Assets.newImage("tamquoc/popup-line");
        Image line2 = Assets.newImage("tamquoc/popup-line");
        Image line3 = Assets.newImage("tamquoc/popup-line");
        Image line4 = Assets.newImage("tamquoc/popup-line");

        // Each divider is 84 wide and turned 90 degrees about its lower-left corner, so it runs up
        // the full row height.
        line1.setWidth(84);
        line2.setWidth(84);
        line3.setWidth(84);
        line4.setWidth(84);

        line1.setRotation(90);
        line2.setRotation(90);
        line3.setRotation(90);
        line4.setRotation(90);

        // These x values are the column edges. Each label's x and width fit between them; for
        // example the time label covers 0 to 256.
        line1.setPosition(256, 0);
        line2.setPosition(457, 0);
        line3.setPosition(608, 0);
        line4.setPosition(809, 0);

        timeLabel = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        timeLabel.setFontScale(0.9f);
        timeLabel.setPosition(0, 5);
        timeLabel.setWidth(256);
        timeLabel.setHeight(79);
        timeLabel.setAlignment(Align.center);
        this.addActor(timeLabel);

        // Despite its name, this column shows the bet amount with grouped digits.
        moneyLabel = new Label(FormatUtil.formatGrouped(bet), Assets.INSTANCE.skin, "roboto-font",
                new Color(0xf5c439ff));
        moneyLabel.setPosition(257 + 4, 5);
        moneyLabel.setWidth(196);
        moneyLabel.setHeight(79);
        moneyLabel.setAlignment(Align.center);
        this.addActor(moneyLabel);

        betLabel = new Label(bets, Assets.INSTANCE.skin, "roboto-font",
                new Color(0xe7e7e7ff));
        betLabel.setWidth(146);
        betLabel.setHeight(79);
        betLabel.setAlignment(Align.center);
        betLabel.setPosition(462, 5);
        this.addActor(betLabel);

        // Shows the result text passed in as result.
        betsLabel = new Label(result, Assets.INSTANCE.skin, "roboto-font",
                new Color(0xf5c439ff));
        betsLabel.setWidth(196);
        betsLabel.setHeight(79);
        betsLabel.setAlignment(Align.center);
        betsLabel.setPosition(609 + 4, 5);
        this.addActor(betsLabel);

        // Shows the won money with grouped digits.
        resultLabel = new Label(FormatUtil.formatGrouped(money), Assets.INSTANCE.skin,
                "roboto-font",
                new Color(0xf5c439ff));
        resultLabel.setWidth(225);
        resultLabel.setHeight(79);
        resultLabel.setAlignment(Align.center);
        resultLabel.setPosition(814, 5);
        this.addActor(resultLabel);

        // The dividers are added after the labels, so they are drawn over any text that overflows
        // a column.
        this.addActor(line1);
        this.addActor(line2);
        this.addActor(line3);
        this.addActor(line4);

        // It stays at position 0,0 and forms the bottom rule that separates stacked rows.
        Image line5 = Assets.newImage("tamquoc/popup-line");
        line5.setWidth(1039);

        this.addActor(line5);
    }
}
