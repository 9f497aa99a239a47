/*
 * Handles a tap on the sound button: flips soundOn, copies it to the button, saves, then
 * animateToggle with isRowTouch false moves the indicator to 1339 or 1287 according to the
 * button's state.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener extends ClickListener {
    final SettingsPopup outer;
    SoundToggleListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        outer.soundOn = !outer.soundOn;
        outer.soundButton.setAlternate(outer.soundOn);
        outer.saveSettings();
        outer.animateToggle(outer.soundButton, outer.soundIndicator,false, 1287, 1339, 481);
    }
}
