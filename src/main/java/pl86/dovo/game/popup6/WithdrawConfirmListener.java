package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widget.TextInputField;

/**
 * Confirm button of the withdraw confirmation. It sends the safe operation with q20 0 (the value
 * the safe history shows as a withdrawal) and the amount; with an OTP field the trimmed OTP goes
 * along, and a blank field sends nothing and keeps the popup open. The reply 1996 updates both
 * balances.
 */
class WithdrawConfirmListener extends ClickListener {
    final ConfirmPopup popup;
    final TextInputField otpField;
    final long amount;
    final TransferPopup owner;

    WithdrawConfirmListener(ConfirmPopup popup, TextInputField otpField, long amount, TransferPopup owner) {
        this.popup = popup;
        this.otpField = otpField;
        this.amount = amount;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        String otp = "";
        if (otpField != null) {
            otp = otpField.getText().toString().trim();
            if (otp.equals("")) {
                return;
            }
        }
        BaseGame.session.send(PacketFactory.buildSafeRequest(0, otp, amount));
        owner.dismissTransfer();
    }
}
