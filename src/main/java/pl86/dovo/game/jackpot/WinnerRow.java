/*
 * Builds one row of the jackpot winners list as a group of fixed-position actors: an optional
 * stripe, labels for time, user, bet tier and grouped win amount, and three result icons. The
 * label widths 430, 243, 215 and 319 match the header column widths in WinnersPopup. The result
 * string is split on '#' into integer codes; code 6 draws a composite GemIcon and any other code
 * draws a gem image named from the code.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class WinnerRow extends Group {
    public WinnerRow(int line,String time,String username,int bet,String result,long money) {
        // Only odd indexes get the stripe, so rows alternate and row 0 is plain.
        if (line % 2 == 1) {
            Image row_bg = Assets.newNewImagesNinePatchImage("popup-item-bg");
            row_bg.setWidth(1603);
            row_bg.setHeight(90);
            addActor(row_bg);
        }
        Label time_label = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(-629046785));
        time_label.setWidth(430);
        time_label.setHeight(90F);
        time_label.setAlignment(Align.center);
        addActor(time_label);
        Label user_label = new Label(username, Assets.INSTANCE.skin, "roboto-font", new Color(-459332865));
        user_label.setWidth(243);
        user_label.setHeight(90F);
        user_label.setPosition(446, 0);
        user_label.setAlignment(Align.center);
        addActor(user_label);
        String bet_label_text = "";
        // Bet codes 101 to 103 each select a text entry. Any other code leaves the label empty.
        switch (bet) {
            case 101:
                bet_label_text = Assets.getText("slot-text12");
                break;
            case 102:
                bet_label_text = Assets.getText("slot-text13");
                break;
            case 103:
                bet_label_text = Assets.getText("slot-text14");
                break;
        }
        Label bet_label = new Label(bet_label_text, Assets.INSTANCE.skin, "roboto-font", new Color(-459332865));
        bet_label.setWidth(215);
        bet_label.setHeight(90F);
        bet_label.setPosition(705, 0);
        bet_label.setAlignment(Align.center);
        addActor(bet_label);
        Label win_label = new Label(FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "roboto-font", new Color(-459332865));
        win_label.setWidth(319);
        win_label.setHeight(90F);
        win_label.setPosition(1277, 0);
        win_label.setAlignment(Align.center);
        addActor(win_label);
        // Only the first three parts are read, and fewer than three parts or non-numeric text
        // throw. For example, "1#6#3" gives a gem1 image, a GemIcon and a gem3 image.
        String[] splittedResult = result.split("#");
        int gemSlot = 0;
        while(true){
            // The loop ends by returning from the constructor after slots 0 to 2, so code placed
            // after the loop would never run.
            if(gemSlot > 2){
                return;
            }
            if (Integer.parseInt(splittedResult[gemSlot]) != 6) {
                Image geminfo = Assets.newImage("superjackpot/gem" + Integer.parseInt(splittedResult[gemSlot]));
                geminfo.setScale(0.27314815F);
                // The base x is (slot + 1) * 85 + 934, that is 1019, 1104 and 1189. The plain gem
                // subtracts 29.5 (989.5 for slot 0) and GemIcon subtracts 38, with different y
                // offsets.
                geminfo.setPosition(((float) (((gemSlot + 1) * 85) + 934)) - 29.5F, 16);
                addActor(geminfo);
            } else {
                GemIcon gemIcon = new GemIcon();
                gemIcon.setScale(0.32340425F);
                gemIcon.setPosition(((float) (((gemSlot + 1) * 85) + 934)) - 38.0F, 5);
                addActor(gemIcon);
            }
            gemSlot++;
        }
    }

    /**
     * Icon for result code 6: a border image with the code-6 gem drawn over it at (25, 23). Each
     * part is scaled on its own, and the row scales the whole group again.
     */
    public class GemIcon extends Group {
        public GemIcon() {
            Image rainBorder = Assets.newImage("superjackpot/gem6-border");
            addActor(rainBorder);
            Image rainIcon = Assets.newImage("superjackpot/gem6");
            rainIcon.setPosition(25, 23);
            addActor(rainIcon);
            rainIcon.setScale(0.5444126F);
            rainBorder.setScale(0.51310045F);
        }
    }
}
