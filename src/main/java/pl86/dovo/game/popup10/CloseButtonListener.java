/*
 * Handles the close icon of the turn-on dialog by pulsing the icon and asking ChangePhonePopup to
 * hide its first panel.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
    final OtpConfirmDialog dialog;
    final Image closeImage;
    final ChangePhonePopup popup;

    CloseButtonListener(OtpConfirmDialog dialog, Image closeImage, ChangePhonePopup popup) {
        this.dialog = dialog;
        this.closeImage = closeImage;
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Shrinks to 80% and back to full size over 0.05 s each. The dialog centres the icon's
        // origin, so it pulses in place. The hide call below runs at once, without waiting for the
        // pulse.
        closeImage.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        popup.hideFirstPanel();
    }
}
