/*
 * Handles a tap on the music button: flips musicOn, copies it to the button, saves, then
 * animateToggle with isRowTouch false moves the indicator to 1339 or 1287 according to the
 * button's state.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicToggleListener extends ClickListener {
    final SettingsPopup outer;
    MusicToggleListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        outer.musicOn = !outer.musicOn;
        outer.musicButton.setAlternate(outer.musicOn);
        outer.saveSettings();
        outer.animateToggle(outer.musicButton, outer.musicIndicator,false, 1287, 1339, 694);
    }
}
