/*
 * Handles the done button of the OTP entry view. When the text field holds something other than
 * whitespace, it blocks touches on the callback's root group, sends an OTP login switch request
 * with flag 0 and the entered text, and dismisses the popup.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.model.PacketFactory;

class SubmitInputListener extends ClickListener {
    final PopupDialog2 owner;
    final TextInputField inputField;
    final PopupCallback callback;

    SubmitInputListener(PopupDialog2 owner, TextInputField inputField, PopupCallback callback) {
        this.owner = owner;
        this.inputField = inputField;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The blank check uses trimmed text, but the request carries the text untrimmed: " 1234 "
        // is sent with its spaces, while "   " sends nothing.
        if (!inputField.getText().toString().trim().equals("")) {
            // Touch is disabled before sending, so taps during the request cannot submit again
            // through this root group.
            callback.getRootGroup().setTouchable(Touchable.disabled);
            BaseGame.session.send(PacketFactory.buildOtpLoginSwitchRequest(0, inputField.getText().toString()));
            callback.onDismiss();
        }
    }
}
