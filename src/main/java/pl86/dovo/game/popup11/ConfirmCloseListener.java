/*
 * Handles a tap on the close icon of the type-1 confirm popup by queuing a press animation on the
 * icon and invoking the popup's callback in the same call.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmCloseListener extends ClickListener {
    final private ConfirmPopup owner;

    private final Image img2;

    private final PopupCallback2 callback;

    ConfirmCloseListener(ConfirmPopup owner, Image img2,PopupCallback2 callback) {
        this.callback = callback;
        this.img2 = img2;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Scales to 0.8 over 0.05 s and back to 1 over 0.05 s, around the centred origin that the
        // popup sets on the icon.
        img2.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.05f),Actions.scaleTo(1f,1f,0.05f)));
        callback.invoke();
    }
}
