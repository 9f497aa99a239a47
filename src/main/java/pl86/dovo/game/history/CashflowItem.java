/*
 * Builds one row of the cash-flow history list as a scene2d group of five centred labels: time,
 * before-money, a transaction description, the change and the after-money. CashflowPanel creates
 * one row per transaction and passes the row's index, so only odd rows get a background stripe.
 * The description text comes from getTypeText. It picks a localised string from the transaction
 * type and, for type 1, also from the game id kept in the type field.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class CashflowItem extends Group {

    /**
     * Holds the money change. getTypeText reads its sign when the transaction type is 2.
     */
    private long amount;
    /**
     * Holds the game id, not the transaction type. getTypeText compares it with 30 to 34, 37 and
     * 40 when the transaction type is 1.
     */
    private int type;

    public CashflowItem(String time, long inMoney, int type, long money, long outMoney, int tGameId, int agent) {
        // Both fields are set before any label is built because getTypeText, called further down,
        // reads them.
        amount = money;
        this.type = tGameId;

        // agent is the row index, so rows 1, 3, 5 and so on get the stripe and even rows stay
        // plain, which gives alternating rows.
        if (agent % 2 == 1) {
            Image background = Assets.newNewImagesNinePatchImage("popup-item-bg");
            background.setWidth(1572.0f);
            background.setHeight(90.0f);
            addActor(background);
        }

        // Columns run left to right with a 16-unit gap between them: time 0 to 382, before 398 to
        // 655, type 671 to 982, change 998 to 1273, after 1289 to 1569. All of them fit inside the
        // 1572-wide, 90-high row.
        Label timeLabel = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(-629046785));
        timeLabel.setWidth(382.0f);
        timeLabel.setHeight(90.0f);
        timeLabel.setAlignment(Align.center);
        timeLabel.setPosition(0.0f, 0.0f);
        addActor(timeLabel);

        // The three money columns are formatted with FormatUtil.formatGrouped and share one
        // colour; the time and type columns share another.
        Label inMoneyLabel = new Label(FormatUtil.formatGrouped(inMoney), Assets.INSTANCE.skin, "roboto-font", new Color(-459332865));
        inMoneyLabel.setWidth(257.0f);
        inMoneyLabel.setHeight(90.0f);
        inMoneyLabel.setAlignment(Align.center);
        inMoneyLabel.setPosition(398.0f, 0.0f);
        addActor(inMoneyLabel);

        Label typeiLabel = new Label(getTypeText(type), Assets.INSTANCE.skin, "roboto-font", new Color(-629046785));
        typeiLabel.setWidth(311.0f);
        typeiLabel.setHeight(90.0f);
        typeiLabel.setAlignment(Align.center);
        typeiLabel.setPosition(671.0f, 0.0f);
        addActor(typeiLabel);

        Label amountLabel = new Label(FormatUtil.formatGrouped(money), Assets.INSTANCE.skin, "roboto-font", new Color(-459332865));
        amountLabel.setWidth(275.0f);
        amountLabel.setHeight(90.0f);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(998.0f, 0.0f);
        addActor(amountLabel);

        Label outMoneyLabel = new Label(FormatUtil.formatGrouped(outMoney), Assets.INSTANCE.skin, "roboto-font", new Color(-459332865));
        outMoneyLabel.setWidth(280.0f);
        outMoneyLabel.setHeight(90.0f);
        outMoneyLabel.setAlignment(Align.center);
        outMoneyLabel.setPosition(1289.0f, 0.0f);
        addActor(outMoneyLabel);
    }

    /**
     * Maps the transaction type to text. Types with no case, such as 4, 20 or 25, fall to the
     * default key.
     */
    private String getTypeText(int type) {
        String result;
        switch (type) {
            case 1:
                // For type 1 the prefix text plus a space is kept, and a suffix is appended for
                // game ids 30 to 34. Ids 40 and 37 replace the prefix entirely, and any other id
                // leaves only the prefix with its trailing space. Example: id 31 gives
                // popup-text58, a space, then popup-text60.
                result = Assets.getText("popup-text58") + " ";
                if (this.type == 30) {
                    result = result + Assets.getText("popup-text59");
                    break;
                } else if (this.type == 31) {
                    result = result + Assets.getText("popup-text60");
                    break;
                } else if (this.type == 33) {
                    result = result + Assets.getText("popup-text61");
                    break;
                } else if (this.type == 34) {
                    result = result + Assets.getText("popup-text62");
                    break;
                } else if (this.type == 32) {
                    result = result + Assets.getText("popup-text63");
                    break;
                } else if (this.type == 40) {
                    result = Assets.getText("popup-text64");
                    break;
                } else if (this.type == 37) {
                    result = Assets.getText("popup-text65");
                    break;
                }
                break;
            case 2:
                // Type 2 splits on the sign of the change. Only a negative amount gets the first
                // key; zero counts as non-negative and gets the second.
                if (this.amount < 0) {
                    result = Assets.getText("game-transhis-cnd");
                    break;
                } else {
                    result = Assets.getText("game-transhis-nnct");
                    break;
                }
            case 3:
                result = Assets.getText("game-transhis-dt");
                break;
            case 6:
                result = Assets.getText("game-transhis-n");
                break;
            case 13:
                result = Assets.getText("game-transhis-ngc");
                break;
            // Types 14 and 24 share one key.
            case 14:
            case 24:
                result = Assets.getText("game-transhis-hdt");
                break;
            case 15:
                result = Assets.getText("game-transhis-pno");
                break;
            case 16:
                result = Assets.getText("game-transhis-gvk");
                break;
            case 17:
                result = Assets.getText("game-transhis-rtk");
                break;
            case 18:
                result = Assets.getText("game-transhis-un");
                break;
            case 19:
                result = Assets.getText("game-transhis-tnu");
                break;
            case 21:
                result = Assets.getText("game-transhis-tnv");
                break;
            case 22:
                result = Assets.getText("game-transhis-tdn");
                break;
            case 23:
                result = Assets.getText("game-transhis-qkhsdt");
                break;
            case 26:
                result = Assets.getText("game-transhis-qkn");
                break;
            case 27:
                result = Assets.getText("game-transhis-tgt");
                break;
            case 28:
                result = Assets.getText("game-transhis-tsk");
                break;
            default:
                result = Assets.getText("game-transhis-lk");
                break;
        }
        return result;
    }
}
