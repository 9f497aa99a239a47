/*
 * Closes the confirm popup from its close icon; with isShow false, show never reads the empty
 * message or the null listener and goes straight to removal and hide.
 */
package pl86.dovo.game.popup4;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmCloseListener extends ClickListener {
    final ConfirmPopup outer;
    ConfirmCloseListener(ConfirmPopup popup) {
        super();
        this.outer = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        outer.show("", null, false, true);
    }
}
