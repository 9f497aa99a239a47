/*
 * A clickable option button for automatic play, built as one group from a 214x64 nine-patch
 * background, a text image and an on/off checkbox. Clicks go to AutoToggleListener, which flips
 * enabled and may set pending, and setEnabled keeps the checkbox picture in step with the flag.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class AutoPlayToggle extends Group {
    boolean enabled = false;
    /**
     * Set by AutoToggleListener: each click during STATE_ROTATE flips it, and a click in any other
     * state clears it.
     */
    boolean pending = false;

    private Image button = Assets.newNewImagesNinePatchImage("tamquoc-play-option-button");
    private Image textImage;
    private NumberButton checkbox;

    public AutoPlayToggle() {
        super();
        {
            button.setWidth(214);
            button.setHeight(64);
            this.addActor(button);


            textImage = Assets.newImage("tamquoc/auto-text");
            textImage.setPosition(63, 10);
            this.addActor(textImage);

            checkbox = new NumberButton("new_images/egypt/off", "new_images/egypt/on", true);
            checkbox.setPosition(15, 13);
            this.addActor(checkbox);
        }

        this.addListener(new AutoToggleListener(this));
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // The checkbox's alternate look is updated here, so writing the field alone would leave
        // the picture showing the old state.
        checkbox.setAlternate(enabled);
    }
};
