/*
 * Handles a tap on the music indicator: flips musicOn, saves it, then animateToggle with
 * isRowTouch true flips the button and slides the indicator along y 694.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicRowListener extends ClickListener {
    final SettingsPopup outer;
    MusicRowListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        outer.musicOn = !outer.musicOn;
        outer.saveSettings();
        outer.animateToggle(outer.musicButton, outer.musicIndicator, true, 1287, 1339, 694);
    }
}
