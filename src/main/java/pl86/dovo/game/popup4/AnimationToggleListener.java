/*
 * Handles a tap on the animation button: flips animationOn and sets the button to it before
 * saving, because animateToggle with isRowTouch false reads the button's isActive() to choose x
 * 1339 or 1287 at y 371.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AnimationToggleListener extends ClickListener {
    final SettingsPopup outer;
    AnimationToggleListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        outer.animationOn = !outer.animationOn;
        outer.animationButton.setAlternate(outer.animationOn);
        outer.saveSettings();
        outer.animateToggle(outer.animationButton, outer.animationIndicator, false, 1287, 1339, 371);
    }
}
