/*
 * Handles a close icon for OtpConfirmDialog: it plays the same 0.1 s press bounce on the image,
 * then calls the callback's onClose, not the onDismiss that PopupDialog2's close listeners use.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleDismissListener extends ClickListener {

    final OtpConfirmDialog owner;
    final Image image;
    final PopupCallback callback;

    ScaleDismissListener(OtpConfirmDialog owner, Image image, PopupCallback callback) {
        this.owner = owner;
        this.image = image;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1f, 1f, 0.05f)));
        // This is called without waiting for the bounce to finish, so whatever onClose does begins
        // while the animation is still running.
        callback.onClose();

    }
}
