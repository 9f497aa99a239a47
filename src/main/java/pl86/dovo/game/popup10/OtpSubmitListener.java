/*
 * Submits the OTP code typed in the turn-off dialog: a non-blank code is sent through the shared
 * session with mode argument 0, and then the dialog closes.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widget.TextInputField;

class OtpSubmitListener extends ClickListener {
    final OtpConfirmDialog dialog;
    final TextInputField otpField;
    final ChangePhonePopup popup;

    OtpSubmitListener(OtpConfirmDialog dialog, TextInputField otpField, ChangePhonePopup popup) {
        this.dialog = dialog;
        this.otpField = otpField;
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        String code = otpField.getText().toString().trim();
        // Blank or whitespace-only input does nothing and leaves the dialog open. For example, "
        // " trims to "" and is ignored, while " 123 " is sent as "123".
        if (!code.equals("")) {
            popup.getStateLabel().setTouchable(Touchable.disabled);
            BaseGame.session.send(PacketFactory.buildOtpSwitchRequest(0, code));
            popup.hideFirstPanel();
        }
    }
}
