/*
 * Builds one 1363-wide, 90-high line of the jackpot history: an optional stripe, the time, a bet
 * label, three gem icons for the result and the win amount. The result string holds gem numbers
 * separated by '#', and gem 6 is drawn with its border through BorderedGemIcon.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class ResultRow extends Group {
    public ResultRow(int row, String time, int bet, String sequence, long winMoney) {

        // Only odd rows get the stripe, so rows 1, 3 and 5 are shaded and 0, 2 and 4 are not.
        if (row % 2 == 1) {
            Image image = Assets.newNewImagesNinePatchImage("popup-item-bg");
            image.setWidth(1363);
            image.setHeight(90);
            addActor(image);
        }

        Label content = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        content.setWidth(430);
        content.setHeight(90);
        content.setAlignment(Align.center);
        addActor(content);

        // Bet codes 101, 102 and 103 map to their texts; any other code leaves this label empty.
        String betText = "";

        switch (bet) {
        case 101:
            betText = Assets.getText("slot-text12");
            break;

        case 102:
            betText = Assets.getText("slot-text13");
            break;

        case 103:
            betText = Assets.getText("slot-text14");
            break;
        }

        content = new Label(betText, Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        content.setWidth(215);
        content.setHeight(90);
        content.setPosition(446, 0);
        content.setAlignment(Align.center);
        addActor(content);

        content = new Label(FormatUtil.formatGrouped(winMoney), Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        content.setWidth(319);
        content.setHeight(90);
        content.setPosition(1018, 0);
        content.setAlignment(Align.center);
        addActor(content);

        int type;
        Image gemIcon;
        // Needs at least three '#'-separated integers; fewer parts or a non-number throws, which
        // ResultPopup.showResults catches, and any parts past the third are ignored.
        String gems[] = sequence.split("#");
        for (int index = 0; index <= 2; index++) {
            type = Integer.parseInt(gems[index]);

            // gem 6 is the special gem, drawn with its border
            if (type != 6) {
                gemIcon = Assets.newImage("superjackpot/gem" + Integer.parseInt(gems[index]));
                gemIcon.setScale(0.27314815f);
                // Gems sit 85 apart in the result column: index 0 lands at 677 + 85 - 29.5 =
                // 732.5, index 2 at 902.5.
                gemIcon.setPosition(677 + 85 * (index + 1) - 29.5f, 16);
                addActor(gemIcon);
            } else {
                BorderedGemIcon borderedGemIcon = new BorderedGemIcon();
                borderedGemIcon.setScale(0.32340425f);
                borderedGemIcon.setPosition(677 + 85 * (index + 1) - 38, 5);
                addActor(borderedGemIcon);
            }
        }
    }

    /**
     * Non-rotating form of the special gem, scaled by the caller to fit a row.
     */
    public class BorderedGemIcon extends Group {
        public BorderedGemIcon() {
            Image imageBorder = Assets.newImage("superjackpot/gem6-border");
            addActor(imageBorder);

            Image imageGem = Assets.newImage("superjackpot/gem6");
            imageGem.setPosition(25, 23);
            addActor(imageGem);
            imageGem.setScale(0.5444126f);

            imageBorder.setScale(0.51310045f);
        }
    }
}
