/*
 * Closes the OTP-entry dialog when its dimmed backdrop is clicked. The base ClickListener state is
 * updated first, then ChangePhonePopup.hideFirstPanel does the hiding.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelListener extends ClickListener {
    final OtpConfirmDialog dialog;
    final ChangePhonePopup popup;

    CancelListener(OtpConfirmDialog dialog, ChangePhonePopup popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.hideFirstPanel();
    }
}
