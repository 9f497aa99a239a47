/*
 * Draws one 1018-by-91 history entry: five centred labels laid out left to right, four vertical
 * dividers between them and a horizontal rule. Column widths of 254, 188, 158, 198 and 208 match
 * the popup's heading cells. The two long values are shown through FormatUtil.formatGrouped; the
 * three strings are shown as passed.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class HistoryRow extends Group {
    private Label labelMoneyConvert;
    private Label labelRate;
    private Label labelId;
    private Label labelStatus;
    private Label labelMoney;

    /**
     * Columns from left: timeStamp, moneyConvert, transactionId, status, then moneyConverCoin;
     * HistoryPopup fills them with bet time, bet money, bets, dice and win money.
     */
    public HistoryRow(String timeStamp, long moneyConverCoin, long moneyConvert, String transactionId, String status) {
        Image line1 = Assets.newImage("egypt/popup-line");
        Image line2 = Assets.newImage("egypt/popup-line");
        Image line3 = Assets.newImage("egypt/popup-line");
        Image line4 = Assets.newImage("egypt/popup-line");
        line1.setHeight(91);
        line2.setHeight(91);
        line3.setHeight(91);
        line4.setHeight(91);
        // Each divider sits at a column's right edge: 0+254=254, 257+188=445, 447+158=605 (line at
        // 606), 609+198=807.
        line1.setPosition(254,0);
        line2.setPosition(445,0);
        line3.setPosition(606,0);
        line4.setPosition(807,0);
        Image line5 = Assets.newImage("egypt/popup-line");
        // Rotated 270 degrees at the default position, this 1018-tall line lies along the row's
        // bottom edge, spanning all five columns.
        line5.setRotation(270);
        line5.setHeight(909+109);

        labelMoneyConvert = new Label(timeStamp, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        // Only the timestamp column is shrunk to 0.9 scale.
        labelMoneyConvert.setFontScale(0.9f);
        labelMoneyConvert.setWidth(254);
        labelMoneyConvert.setHeight(88);
        labelMoneyConvert.setAlignment(Align.center);
        // Labels start at y 3 and are 88 tall, reaching 91, the row height HistoryPopup gives each
        // cell.
        labelMoneyConvert.setPosition(0,3);
        addActor(labelMoneyConvert);

        labelRate = new Label(FormatUtil.formatGrouped(moneyConvert), Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        labelRate.setWidth(188);
        labelRate.setHeight(88);
        labelRate.setAlignment(Align.center);
        labelRate.setPosition(257,3);
        addActor(labelRate);

        labelMoney = new Label(transactionId, Assets.INSTANCE.skin, "roboto-font", new Color(0xe7e7e7ff));
        labelMoney.setWidth(158);
        labelMoney.setHeight(88);
        labelMoney.setAlignment(Align.center);
        labelMoney.setPosition(447,3);
        addActor(labelMoney);

        labelStatus = new Label(status, Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        labelStatus.setWidth(198);
        labelStatus.setHeight(88);
        labelStatus.setAlignment(Align.center);
        labelStatus.setPosition(609,3);
        addActor(labelStatus);

        labelId = new Label(FormatUtil.formatGrouped(moneyConverCoin), Assets.INSTANCE.skin, "roboto-font", new Color(0xf5c439ff));
        labelId.setWidth(208);
        labelId.setHeight(88);
        labelId.setAlignment(Align.center);
        labelId.setPosition(810,3);
        addActor(labelId);

        // Dividers and rule are added after the labels, so they draw on top of them.
        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);
        addActor(line5);
    }
}
