/*
 * Checks the name field when the submit button is clicked. It either shows a toast or asks the
 * popup to send the request with the name and alt text.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;

/**
 * Validates input and submits the gift code request.
 */
class GiftSubmitListener extends ClickListener {
    final GiftCodePopup popup;

    GiftSubmitListener(GiftCodePopup owner) {
        this.popup = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        String name = popup.nameInput.getText().toString();
        String alt = popup.altInput.getText().toString();
        if (name.trim().isEmpty()) {
            popup.toast.showToast(Assets.getText("popup-text186"), 100, 800, true);
        } else if (name.length() < 5 || name.length() > 20) {
            popup.toast.showToast(Assets.getText("popup-text187"), 100, 800, true);
        } else {
            popup.sendGiftCode(name, alt, "");
        }
    }
}
