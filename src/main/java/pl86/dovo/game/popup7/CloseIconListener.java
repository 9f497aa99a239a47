/*
 * Close icon handler for a type 1 transfer popup: each click queues a 0.1 s bounce (scale 0.8,
 * then back to 1) and immediately asks the callback to dismiss the confirmation.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseIconListener extends ClickListener{

    final TransferPopup popup;
    final Image image;
    final TransferPopup2 callback;

    CloseIconListener(TransferPopup popup, Image close, TransferPopup2 callback) {
        this.popup = popup;
        this.image = close;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The bounce pivots in place only because TransferPopup sets the icon's origin to
        // Align.center.
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        callback.dismissConfirmation();
    }
}
