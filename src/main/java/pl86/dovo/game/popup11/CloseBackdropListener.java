/*
 * Invokes the popup's callback when the dimmed full-screen backdrop of the type-1 layout is
 * tapped, after ClickListener's own click handling has run.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseBackdropListener extends ClickListener {
    final private ConfirmPopup owner;

    private final PopupCallback2 callback;

    CloseBackdropListener(ConfirmPopup owner, PopupCallback2 callback) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.invoke();
    }
}
