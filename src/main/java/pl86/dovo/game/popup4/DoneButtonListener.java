/*
 * Closes the settings popup from its done button with show(false, true); each toggle tap has
 * already saved, so nothing is written here.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DoneButtonListener extends ClickListener {
    final SettingsPopup outer;
    DoneButtonListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        outer.show(false, true);
    }
}
