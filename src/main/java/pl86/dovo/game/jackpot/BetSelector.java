/*
 * Shows a bet amount on a tier-coloured badge that can be greyed out. The constructor stacks three
 * children for the chosen tier: the bet image, a centred amount label and a disable overlay.
 * setDisabled switches the overlay and input handling together. setAmount stores the numeric
 * amount and displays text supplied by the caller.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class BetSelector extends Group {

    /**
     * Set only by setAmount. It is stored apart from the label text and is never parsed from it.
     */
    private int amount;
    private boolean disabled;

    private Image betImage, disabledOverlay;
    private Label amountLabel;

    /**
     * Children are added in draw order: bet image, then label, then overlay, so the overlay covers
     * both when shown. Each tier uses its own label size and offset to fit its artwork. A null
     * tier throws NullPointerException at the switch.
     */
    public BetSelector(JackpotTier tier) {
        switch (tier) {
            case GOLD:

                betImage = Assets.newImage("superjackpot/gold-bet");
                this.addActor(betImage);
                // The colour is an RGBA8888 integer with a fully opaque alpha byte. The label
                // starts out showing 0 until setAmount is called.
                amountLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(0xfe9b4bff));
                amountLabel.setWidth(152f);
                amountLabel.setHeight(55f);
                amountLabel.setAlignment(Align.center);
                amountLabel.setPosition(59, 23f);
                amountLabel.setFontScale(0.8f);
                this.addActor(amountLabel);

                disabledOverlay = Assets.newImage("superjackpot/gold-bet-disable");
                this.addActor(disabledOverlay);
                break;
            case SILVER:
                betImage = Assets.newImage("superjackpot/silver-bet");
                this.addActor(betImage);
                amountLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(0xBFBFBFff));
                amountLabel.setWidth(149f);
                amountLabel.setHeight(52f);
                amountLabel.setAlignment(Align.center);
                amountLabel.setPosition(53, 31f);
                amountLabel.setFontScale(0.8f);
                this.addActor(amountLabel);

                disabledOverlay = Assets.newImage("superjackpot/silver-bet-disable");
                this.addActor(disabledOverlay);
                break;
            case BRONZE:
                betImage = Assets.newImage("superjackpot/bronze-bet");
                this.addActor(betImage);
                amountLabel = new Label("0", Assets.INSTANCE.skin, "azuki-font", new Color(0xE39683ff));
                amountLabel.setWidth(148f);
                amountLabel.setHeight(52f);
                amountLabel.setAlignment(Align.center);
                amountLabel.setPosition(52, 20f);
                amountLabel.setFontScale(0.8f);
                this.addActor(amountLabel);

                disabledOverlay = Assets.newImage("superjackpot/bronze-bet-disable");
                this.addActor(disabledOverlay);
                break;
        }

        // A new selector starts enabled. The overlay becomes visible only through setDisabled.
        disabledOverlay.setVisible(false);

    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Touchable.disabled stops this group and its children from receiving input. A disabled
     * selector therefore shows its overlay and also ignores clicks; passing false restores both.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        disabledOverlay.setVisible(this.disabled);
        this.setTouchable(disabled ? Touchable.disabled : Touchable.enabled);
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The two arguments are not checked against each other. For example, setAmount("1K", 1000)
     * makes the label read 1K while getAmount returns 1000.
     */
    public void setAmount(String amountText, int amount) {
        this.amount = amount;
        this.amountLabel.setText(amountText);
    }

}
