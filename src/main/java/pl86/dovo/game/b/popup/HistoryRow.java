/*
 * One row of the winners table, built once from plain values with fixed column positions. The
 * columns are time, user, prize, bet amount, win amount and game name. The user and game name
 * columns use MarqueeLabel for long text. Odd row positions get a background image, which stripes
 * the table.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widget.MarqueeLabel;

public class HistoryRow extends Group {

    public HistoryRow(int position, String timeString, String username, int prize, long betAmount, long winAmount, String gameName, int betLevel) {
        // Position 0 is unshaded, position 1 shaded, and so on.
        if (position % 2 == 1) {
            Image bg = Assets.newNewImagesNinePatchImage("popup-item-bg");
            bg.setWidth(1605);
            bg.setHeight(90);
            addActor(bg);
        }

        // Expects two space-separated parts and shows them swapped: "a b" becomes "b - a". A
        // string without a space throws ArrayIndexOutOfBoundsException.
        String[] time = timeString.split(" ");
        Label timeText = new Label(time[1]+" - "+time[0], Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        timeText.setWidth(340);
        timeText.setHeight(90);
        timeText.setAlignment(Align.center);
        addActor(timeText);

        // Starts at x 356, 16 past the 340-wide time column; each later column keeps the same 16
        // gap (645, 838, 1056, 1336).
        MarqueeLabel user = new MarqueeLabel(username, "roboto-font", 1f, new Vector2(273, 90),
                new Vector2(273, 90),
                new Vector2(300, 0),1.5f);
        user.setPosition(356,0);
        user.setLabelColor(0xda8181ff);
        user.setLabelAlignment(Align.center);
        addActor(user);

        // The prize text depends on the popup's bet level, not just the number; see
        // formatBetLabel.
        Label prizeText = new Label(formatBetLabel(betLevel, prize), Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        prizeText.setWidth(177);
        prizeText.setHeight(90);
        prizeText.setAlignment(Align.center);
        prizeText.setPosition(645,0);
        addActor(prizeText);

        // Bet and win amounts use a different text color from the time, user and prize columns.
        Label betText = new Label(FormatUtil.formatGrouped(betAmount), Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        betText.setWidth(202);
        betText.setHeight(90);
        betText.setAlignment(Align.center);
        betText.setPosition(838,0);
        addActor(betText);

        Label winAmountText = new Label(FormatUtil.formatGrouped(winAmount), Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        winAmountText.setWidth(264);
        winAmountText.setHeight(90);
        winAmountText.setAlignment(Align.center);
        winAmountText.setPosition(1056,0);
        addActor(winAmountText);

        MarqueeLabel game = new MarqueeLabel(gameName, "roboto-font", 1f, new Vector2(270, 90),
                new Vector2(260, 90),
                new Vector2(290, 0),1.5f);
        game.setPosition(1336,0);
        game.setLabelColor(0xe49f22ff);
        game.setLabelAlignment(Align.center);
        addActor(game);
    }

    // Game 39 shows named tiers instead of numeric bets
    private String formatBetLabel(int betLevel, int prize){
        String formattedPrize = "";
        if(betLevel == 39){
            // Only 100, 1000 and 10000 map to text; any other prize under level 39 leaves the
            // label empty.
            switch (prize){
                case 100:
                    formattedPrize = Assets.getText("slot-text12");
                    break;
                case 1000:
                    formattedPrize = Assets.getText("slot-text13");
                    break;
                case 10000:
                    formattedPrize = Assets.getText("slot-text14");
                    break;
            }
        }else{
            // Every level other than 39 shows the number with grouping, for example 1000 formatted
            // by FormatUtil.formatGrouped.
            formattedPrize = FormatUtil.formatGrouped(prize);
        }
        return formattedPrize;
    }

}
