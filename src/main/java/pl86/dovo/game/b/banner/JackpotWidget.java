/*
 * Shows a jackpot amount that counts towards a target value once per drawn frame. The full version
 * also rotates a light image, and the compact version shows only the title and the label.
 * setTargetValue sets where the count goes and setDisplayedValue jumps there at once. draw steps
 * the shown number and refreshes the label until the two values match.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

public class JackpotWidget extends Group {

    private Label valueLabel;
    private Image lightImage;
    private Image starImage;
    /**
     * The current light rotation in degrees. It drops by 2 each frame while the light animates and
     * resets to 0 otherwise.
     */
    private float spin = 0;
    private boolean active = true;
    private long displayedValue = 0;
    private boolean compact;
    /**
     * The value the display counts towards. displayedValue moves one step per frame until it
     * equals this.
     */
    private   long targetValue = 0;

    public JackpotWidget(boolean compact) {
        this.compact = compact;

        Image jackPotText = Assets.newImage("tamquoc/fm-jackpot");
        addActor(jackPotText);

        // In compact mode the star, light and item images are never created. draw checks compact
        // before touching lightImage, which is null in that mode.
        if(!compact) {
            Image bg = Assets.newImage("tamquoc/fm-jackpot-bg");
            bg.setPosition(-117, -64);
            addActor(bg);
            starImage = Assets.newImage("tamquoc/fm-jackpot-star");
            starImage.setPosition(-65, 47);
            addActor(starImage);
            lightImage = Assets.newImage("tamquoc/fm-jackpot-light");
            lightImage.setPosition(-95, -45);

            // With a centred origin the light turns in place instead of swinging around its
            // corner.
            lightImage.setOrigin(Align.center);
            addActor(lightImage);
            Image item = Assets.newImage("tamquoc/fm-jackpot-item");
            item.setScale(.8f);
            item.setPosition(-100, -4);
            addActor(item);
        }
       // A compact widget starts with localised text, and a full one starts with 0. The first
       // value step or setDisplayedValue call replaces either one with a number.
       valueLabel = new Label(compact? Assets.getText("slot-text4") :  "0", Assets.INSTANCE.skin, "thanhpho-font",
               new Color(0xffd302ff));
        valueLabel.setWidth(280);
        valueLabel.setHeight(51);
        valueLabel.setFontScale(1);
        valueLabel.setAlignment(Align.center);
        valueLabel.setPosition(30, 21);
        addActor(valueLabel);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The light turns only while music is on, the widget is active and it is not compact.
        if (GameState.musicOn && isActive() && !compact) {
            spin -= 2;
            lightImage.setRotation(spin);
        } else {
            spin = 0;
        }

        // step the shown value towards the target, faster when the gap is larger
        if (displayedValue > targetValue) {
            // Every step is smaller than the gap that selects it, so the count never passes the
            // target and ends on it through steps of 1. For example, from 0 to 1,500,000 it moves
            // 100,000 per frame for 5 frames, then 30,000 per frame while the gap is above
            // 300,000.
            if (displayedValue - targetValue > 1_000_000) displayedValue -= 100_000;
            else if (displayedValue - targetValue > 300_000) displayedValue -= 30_000;
            else if (displayedValue - targetValue > 30_000) displayedValue -= 3_000;
            else if (displayedValue - targetValue > 3_000) displayedValue -= 300;
            else if (displayedValue - targetValue > 300) displayedValue -= 30;
            else if (displayedValue - targetValue > 100) displayedValue -= 3;
            else {
                displayedValue -= 1;
            }
            // Writes the new value back and reformats the label on every frame the count moves.
            setDisplayedValue(displayedValue);
        } else if (displayedValue < targetValue) {
            if (targetValue - displayedValue > 1_000_000) displayedValue += 100_000;
            else if (targetValue - displayedValue > 300_000) displayedValue += 30_000;
            else if (targetValue - displayedValue > 30_000) displayedValue += 3_000;
            else if (targetValue - displayedValue > 3_000) displayedValue += 300;
            else if (targetValue - displayedValue > 300) displayedValue += 30;
            else if (targetValue - displayedValue > 100) displayedValue += 3;
            else {
                displayedValue += 1;
            }
            setDisplayedValue(displayedValue);
        }
        super.draw(batch, parentAlpha);

    }

    public Label getLabel() {
        return  valueLabel;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Sets the shown number without animation. Call setTargetValue with the same value too, or the
     * next frame starts counting again.
     */
    public void setDisplayedValue(long displayedValue) {
        this.displayedValue = displayedValue;
        getLabel().setText(FormatUtil.formatGrouped(displayedValue));
    }

    public void setTargetValue(long targetValue) {
        this.targetValue = targetValue;
    }
}
