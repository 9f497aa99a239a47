/*
 * Handles a tap on the sound indicator: flips soundOn, saves it, then animateToggle with
 * isRowTouch true flips the button and slides the indicator along y 481.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundRowListener extends ClickListener {
    final SettingsPopup outer;
    SoundRowListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        outer.soundOn = !outer.soundOn;
        outer.saveSettings();
        outer.animateToggle(outer.soundButton, outer.soundIndicator,  true,1287, 1339, 481);
    }
}
