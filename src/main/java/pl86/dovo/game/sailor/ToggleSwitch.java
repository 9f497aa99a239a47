/*
 * A switch that holds a selected flag, mirrored in the button's alternate state, and a separate
 * locked flag that this class does not act on itself.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.widgets.NumberButton;

public class ToggleSwitch extends Group {

    boolean selected = false;
    boolean locked = false;
    private NumberButton button = new NumberButton("new_images/sailor/btn-off", "new_images/sailor/btn-on", true);

    public ToggleSwitch() {
        button.addListener(new ToggleSwitchListener(this));
        addActor(button);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Unlike setLocked, this also updates the button, so changes made through it keep the look in
     * step with the flag.
     */
    public void setSelected(boolean selected) {
    	
        this.selected = selected;
        button.setAlternate(selected);

    }

}
