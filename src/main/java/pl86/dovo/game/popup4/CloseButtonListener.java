/*
 * Closes the settings popup from its close icon by calling show with isShow false, which removes
 * the overlay and window and then calls hide.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
    final SettingsPopup outer;
    CloseButtonListener(SettingsPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        outer.show(false, true);
    }
}
