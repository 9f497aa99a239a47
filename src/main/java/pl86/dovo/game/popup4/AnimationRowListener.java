/*
 * Handles a tap on the animation row's indicator: flips SettingsPopup.animationOn, saves it, then
 * animateToggle with isRowTouch true flips the button and slides the indicator along y 371.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AnimationRowListener extends ClickListener {
    final SettingsPopup outer;
    AnimationRowListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        outer.animationOn = !outer.animationOn;
        outer.saveSettings();
        outer.animateToggle(outer.animationButton, outer.animationIndicator, true, 1287, 1339, 371);
    }
}
