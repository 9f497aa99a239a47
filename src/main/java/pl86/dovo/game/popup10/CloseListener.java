/*
 * Dismisses the popup it is attached to: every click calls the callback's onDismiss. PopupDialog2
 * attaches it to the full-screen dimmer of its OTP entry view.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {

    final PopupDialog2 owner;
    final PopupCallback callback;

    CloseListener(PopupDialog2 owner, PopupCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.onDismiss();
    }
}
