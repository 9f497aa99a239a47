/*
 * Confirms a type-1 request. Depending on several GameState values, it either only invokes the
 * callback or first sends an item record for the code with an empty OTP. The callback runs in both
 * branches.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class ConfirmPurchaseListener extends ClickListener {
    final private ConfirmPopup owner;

    private final PopupCallback2 callback;

    private final int code;

    ConfirmPurchaseListener(ConfirmPopup owner, PopupCallback2 callback, int code) {
        this.callback = callback;
        this.code = code;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Under these settings the popup only closes without sending a request
        if(GameState.slotDAmount.equals("1") && GameState.slotDLabel.equals("")
                && GameState.slotBAmount.equals("1") && GameState.slotBLabel.equals("")
                && GameState.currentLevel.otpStatus == 1){
            // All five conditions must hold together; any other combination falls through to the
            // sending branch.
            callback.invoke();
        }else{
            // An empty string goes in the slot where OtpSubmitListener passes the typed code.
            BaseGame.session.send(PacketFactory.buildItemRecord(code, ""));
            callback.invoke();
        }

    }
}
