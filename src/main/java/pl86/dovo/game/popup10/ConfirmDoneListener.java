/*
 * Handles the done button of the confirmation view: it blocks input on the callback's root group,
 * sends an OTP login switch request with flag 1 and no code text over the game session, then
 * dismisses the popup.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ConfirmDoneListener extends ClickListener {
    final PopupDialog2 owner;
    final PopupCallback callback;

    ConfirmDoneListener(PopupDialog2 owner, PopupCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Touch is disabled before the request goes out, so further taps cannot reach the root
        // group; this listener does not turn it back on.
        callback.getRootGroup().setTouchable(Touchable.disabled);
        BaseGame.session.send(PacketFactory.buildOtpLoginSwitchRequest(1, ""));
        callback.onDismiss();
    }
}
