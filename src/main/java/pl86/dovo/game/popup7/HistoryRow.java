/*
 * Builds one row of a history table as a Group of centred, 90 px tall labels placed side by side
 * across 1577 px. One constructor makes a five-column row (number, card, coin, fee, time) and the
 * other a four-column row (number, card, fee, time). Both shade odd rows and turn a text timestamp
 * into a time-then-date label.
 */
package pl86.dovo.game.popup7;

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
     * Columns sit at x 0, 136, 485, 836 and 1107 with widths 120, 333, 335, 255 and 470, so they
     * are 16 px apart. The last one ends at 1107 + 470 = 1577, the width of the stripe.
     */
    public HistoryRow(int idx, int id, String card, long coin, int fee, String time) {
        // Only odd idx values get the stripe, so rows 1, 3, 5 and so on are shaded. The stripe is
        // added first so that it draws behind the labels.
        if(idx % 2 == 1){
            Image bg = Assets.newNewImagesNinePatchImage("popup-item-bg");
            bg.setWidth(1577);
            bg.setHeight(90);
            addActor(bg);
        }


        // The number shown is one-based: idx 0 displays "1".
        Label label = new Label("" + (idx +1), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("da8181ff"));
        label.setWidth(120);
        label.setHeight(90);
        label.setAlignment(Align.center);
        addActor(label);

        Label labelCard = new Label(card, Assets.INSTANCE.skin, "roboto-font", Color.valueOf("da8181ff"));
        labelCard.setAlignment(Align.center);
        labelCard.setWidth(333);
        labelCard.setHeight(90);
        labelCard.setPosition(136, 0);

        // Amounts go through FormatUtil.formatGrouped and use a different colour from the text
        // columns.
        Label labelCoin = new Label(FormatUtil.formatGrouped(coin), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("e49f22ff"));
        labelCoin.setAlignment(Align.center);
        labelCoin.setWidth(335);
        labelCoin.setHeight(90);
        labelCoin.setPosition(485, 0);

        Label labelFee = new Label(FormatUtil.formatGrouped(fee), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("e49f22ff"));
        labelFee.setAlignment(Align.center);
        labelFee.setWidth(255);
        labelFee.setHeight(90);
        labelFee.setPosition(836, 0);


        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If time does not match the pattern, parse throws, the stack trace is printed and dt
        // keeps the current moment, so the row still shows a time.
        Date dt = new Date() ;
        try {
            dt = ft.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Label labelTime = new Label(FormatUtil.formatTime(dt) + " " +  FormatUtil.formatDate(dt), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("da8181ff"));
        labelTime.setWidth(470);
        labelTime.setHeight(90);
        labelTime.setAlignment(Align.center);
        labelTime.setPosition(1107, 0);
        addActor(labelCard);
        addActor(labelCoin);
        addActor(labelFee);
        addActor(labelTime);
    }

    /**
     * In the four-column variant, columns sit at x 0, 138, 623 and 1108 with widths 122, 469, 469
     * and 469, again 16 px apart. 1108 + 469 = 1577 keeps the row flush with the stripe.
     */
    public HistoryRow(int idx, String card, long fee, String time) {

        if(idx % 2 == 1){
            Image bg = Assets.newNewImagesNinePatchImage("popup-item-bg");
            bg.setWidth(1577);
            bg.setHeight(90);
            addActor(bg);
        }

        Label label = new Label("" + (idx +1), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("da8181ff"));
        label.setWidth(122);
        label.setHeight(90);
        label.setAlignment(Align.center);
        addActor(label);

        Label labelCard = new Label(card, Assets.INSTANCE.skin, "roboto-font", Color.valueOf("da8181ff"));
        labelCard.setAlignment(Align.center);
        labelCard.setWidth(469);
        labelCard.setHeight(90);
        labelCard.setPosition(138, 0);


        Label labelFee = new Label(FormatUtil.formatGrouped(fee), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("e49f22ff"));
        labelFee.setAlignment(Align.center);
        labelFee.setWidth(469);
        labelFee.setHeight(90);
        labelFee.setPosition(623, 0);


        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt = new Date() ;
        try {
            // Same fallback as above: an unparseable time leaves dt at the current moment.
            dt = ft.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Label labelTime = new Label(FormatUtil.formatTime(dt) + " " +  FormatUtil.formatDate(dt), Assets.INSTANCE.skin, "roboto-font", Color.valueOf("da8181ff"));
        labelTime.setWidth(469);
        labelTime.setHeight(90);
        labelTime.setAlignment(Align.center);
        labelTime.setPosition(1108, 0);


        addActor(labelCard);
        addActor(labelFee);
        addActor(labelTime);
    }
}
