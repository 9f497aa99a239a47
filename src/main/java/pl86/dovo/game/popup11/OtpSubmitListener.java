/*
 * Submits the OTP typed into the type-2 popup by sending an item record with the popup's code and
 * the trimmed text, then invoking the callback.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widget.TextInputField;

class OtpSubmitListener extends ClickListener {
    final private ConfirmPopup owner;

    private final TextInputField inputField;

    private final int code;

    private final PopupCallback2 callback;

    OtpSubmitListener(ConfirmPopup owner, TextInputField inputField, int code, PopupCallback2 callback) {

        this.inputField = inputField;
        this.code = code;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Trimming means input made only of spaces counts as empty.
        String otpCode = this.inputField.getText().toString().trim();
        // With nothing entered, nothing is sent and the callback is not invoked, so the popup
        // stays open for another try.
        if(!otpCode.equals("")){
            BaseGame.session.send(PacketFactory.buildItemRecord(code, otpCode));
            callback.invoke();
        }
    }
}
