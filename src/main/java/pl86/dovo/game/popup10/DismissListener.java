/*
 * Closes the turn-on dialog when its dimmed full-screen backdrop is clicked, updating the base
 * ClickListener state before calling ChangePhonePopup.hideFirstPanel.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
    final OtpConfirmDialog dialog;
    final ChangePhonePopup popup;

    DismissListener(OtpConfirmDialog dialog, ChangePhonePopup popup) {
        this.dialog = dialog;
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.hideFirstPanel();
    }
}
