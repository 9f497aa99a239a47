/*
 * Handles the close icon of PopupDialog2's confirmation view: a click queues a quick press
 * animation on the icon and then dismisses the popup through the callback.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseScaleListener extends ClickListener {

    final PopupDialog2 owner;
    final Image image;
    final PopupCallback callback;

    CloseScaleListener(PopupDialog2 owner, Image image, PopupCallback callback) {
        this.owner = owner;
        this.image = image;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The icon shrinks to 80% over 0.05 s and returns to 100% over 0.05 s, so the bounce lasts
        // 0.1 s; it pivots on the centre because the dialog sets the icon's origin to
        // Align.center.
        image.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1f, 1f, 0.05f)));
        // This runs right after the animation is queued, not when it ends, so dismissal does not
        // wait for the bounce.
        callback.onDismiss();
    }
}
