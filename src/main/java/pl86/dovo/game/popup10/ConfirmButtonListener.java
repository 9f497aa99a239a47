/*
 * Handles the button of the turn-on dialog: it sends an OTP switch request through the shared
 * session and closes the dialog.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ConfirmButtonListener extends ClickListener {
    final OtpConfirmDialog dialog;
    final ChangePhonePopup popup;

    ConfirmButtonListener(OtpConfirmDialog dialog, ChangePhonePopup popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Blocks taps on the popup's state label as the request goes out; this listener does not
        // unblock them.
        popup.getStateLabel().setTouchable(Touchable.disabled);
        // Sends mode argument 1 with an empty code, unlike OtpSubmitListener, which sends 0 with
        // the typed code.
        BaseGame.session.send(PacketFactory.buildOtpSwitchRequest(1, ""));
        popup.hideFirstPanel();
    }
}
