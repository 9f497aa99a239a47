package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Backdrop or close icon of the withdraw confirmation: closes it without sending anything. The
 * icon, when there is one, plays a short press bounce.
 */
class ConfirmDismissListener extends ClickListener {
    final ConfirmPopup popup;
    final Image image;
    final TransferPopup owner;

    ConfirmDismissListener(ConfirmPopup popup, Image image, TransferPopup owner) {
        this.popup = popup;
        this.image = image;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (image != null) {
            image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        }
        owner.dismissTransfer();
    }
}
