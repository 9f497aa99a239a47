package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

/**
 * SMS button of the OTP confirmation: asks the server to send an OTP for the safe withdrawal
 * (mid 1995, type 3) to the account's phone. The button is locked for 2 s after each request.
 */
class OtpRequestListener extends ClickListener {
    final ConfirmPopup popup;
    final Image image;
    final long amount;

    OtpRequestListener(ConfirmPopup popup, Image image, long amount) {
        this.popup = popup;
        this.image = image;
        this.amount = amount;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.03f), Actions.scaleTo(1f, 1f, 0.03f)));
        image.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.alpha(0.5f), Actions.delay(2f), Actions.touchable(Touchable.enabled), Actions.alpha(1f)));
        BaseGame.session.send(PacketFactory.buildSendOtpRequest(3, GameState.currentLevel.phone, amount));
    }
}
