/*
 * Attached to the confirm popup's overlay on backStage: a click there hides the on-screen keyboard
 * through libGDX's Gdx.input and leaves the popup unchanged.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmHideKeyboardListener extends ClickListener {
    final ConfirmPopup outer;
    ConfirmHideKeyboardListener(ConfirmPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
