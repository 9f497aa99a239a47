/*
 * Dismisses the popup through onDismiss on each click of the actor it is attached to. PopupDialog2
 * attaches it to the dimmer of its confirmation view.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseNotifyListener extends ClickListener {

    final PopupDialog2 owner;
    final PopupCallback callback;

    CloseNotifyListener(PopupDialog2 owner, PopupCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.onDismiss();
    }
}
