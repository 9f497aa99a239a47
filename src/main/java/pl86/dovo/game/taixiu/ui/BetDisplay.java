/*
 * Holds one side's bet amount and shows it, digit-grouped, in a label over the bet box image.
 * Keypad input goes through appendDigit and removeLastDigit, which read the label text back, strip
 * its '.' characters and reparse it, so the label is the working copy and setAmount keeps field
 * and label in step. While pulsing, draw fades the whole group's alpha up and down each frame;
 * balance and selected are stored for callers.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class BetDisplay extends Group {

    private long amount = 0;

    /**
     * Whether the display is currently pulsing (fading in and out).
     */
    private boolean pulsing = false;
    /**
     * Current pulsing alpha value.
     */
    private float pulseAlpha = 1.0f;
    /**
     * Pulsing phase; true while the value is fading out toward low alpha.
     */
    private boolean pulseFadingIn = true;
    private long balance = 0;
    /**
     * Whether this side is the one the keypad and amount chips write to.
     */
    private boolean selected = false;

    private Image betImage = Assets.newImage("taixiu/bet-tx");


    /**
     * Readout of the amount inside the bet box.
     */
    public Label amountLabel = new Label("0",
            Assets.INSTANCE.skin, "azuki-font", new Color(-304999425));

    public BetDisplay(TaiXiuPanel panel) {
        this.betImage.setOrigin(Align.center);

        this.amountLabel.setAlignment(Align.center);
        this.amountLabel.setWidth(170.0f);
        // Centres the 170-wide label over the bet image: with an image 200 wide, x = 100 - 85 =
        // 15; y sits 25 above the image's own y, which is still 0 here.
        this.amountLabel.setPosition((this.betImage.getWidth() / 2.0f) - (this.amountLabel.getWidth() / 2.0f), this.betImage.getY() + 25.0f);
        this.amountLabel.setFontScale(1.2f);
        addActor(this.betImage);
        addActor(this.amountLabel);

        Image statusImage = new Image(Assets.getNinePatch("tranferent"));
        statusImage.setWidth(240.0f);
        statusImage.setHeight(350.0f);
        statusImage.setPosition(-30.0f, -50.0f);
        addActor(statusImage);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Alpha steps by 0.05 per drawn frame, not per second: from 1.0 it falls to about 0.45,
        // where dropping below 0.5 turns it upward, then climbs until it reaches 0.95 and turns
        // down again.
        if (isPulsing()) {
            if (this.pulseFadingIn) {
                this.pulseAlpha -= 0.05f;
            } else {
                this.pulseAlpha += 0.05f;
            }
            getColor().a = this.pulseAlpha;
            if (this.pulseAlpha >= 0.95f) {
                this.pulseFadingIn = true;
            } else if (this.pulseAlpha < 0.5f) {
                this.pulseFadingIn = false;
            }
        } else {
            // Leaving pulse mode restores full opacity and the downward phase, so the next pulse
            // starts from 1.0.
            this.pulseAlpha = 1.0f;
            this.pulseFadingIn = true;
            getColor().a = 1.0f;
        }
    }

    public void removeLastDigit() {
        try {
            String amountStr = this.amountLabel.getText().toString().trim();
            String amountStrCleared = amountStr.replace(".", "");
            String newAmount = "0";
            // A one-character readout becomes 0; longer ones lose their last digit, e.g. "1.234"
            // -> "1234" -> 123. Parse failures are printed and the amount is left unchanged.
            if (amountStrCleared.length() >= 2) {
                newAmount = amountStrCleared.substring(0, amountStrCleared.length() - 1);
            }
            setAmount(Long.parseLong(newAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void appendDigit(String digit) {
        try {
            String amountStr = this.amountLabel.getText().toString().trim().replace(".", "") + digit;
            // Caps the digit string at 12 characters, well inside long's range; a 13th digit
            // leaves the amount as it was and shows a toast instead. An initial readout of "0"
            // plus "5" parses to 5.
            if (amountStr.length() <= 12) {
                setAmount(Long.parseLong(amountStr));
            } else {
                TaiXiuPanel.getInstance().showToast(Assets.getText("phoenix-toast10"), 100, 770, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDisplayText(String text) {
        this.amountLabel.setText(text);
    }

    public boolean isPulsing() {
        return this.pulsing;
    }

    public void setPulsing(boolean pulsing) {
        this.pulsing = pulsing;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
        setDisplayText(FormatUtil.formatGrouped(amount));
    }

    public long getBalance() {
        return this.balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
