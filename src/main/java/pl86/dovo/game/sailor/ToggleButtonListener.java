/*
 * On each click it flips the ToggleButton's enabled flag, then passes the new value to
 * setAlternate so that the button's look follows the flag.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleButtonListener extends ClickListener {

    final ToggleButton toggle;

    ToggleButtonListener(ToggleButton toggle) {
        this.toggle = toggle;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        toggle.setEnabled(!toggle.enabled);
        toggle.button.setAlternate(toggle.isEnabled());

    }

}
