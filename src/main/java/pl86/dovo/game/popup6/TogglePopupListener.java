/*
 * Click handler on the amount input that toggles its focus, so one tap focuses the field and the
 * next releases it.
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TogglePopupListener extends ClickListener {
    final TransferPopup popup;

    TogglePopupListener(TransferPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.amountInput.setFocused(!popup.amountInput.isFocused());
    }
}
