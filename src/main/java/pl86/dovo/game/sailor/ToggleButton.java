/*
 * An on/off button with its own enabled flag; ToggleButtonListener flips the flag on each click
 * and sets the button's alternate state to match.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class ToggleButton extends Group {

    boolean enabled = false;
    NumberButton button = new NumberButton("new_images/sailor/btn-off", "new_images/sailor/btn-on", true);

    public ToggleButton() {
        button.addListener(new ToggleButtonListener(this));
        addActor(button);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only the flag changes here; the button's look follows only through the listener's
     * setAlternate call.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
