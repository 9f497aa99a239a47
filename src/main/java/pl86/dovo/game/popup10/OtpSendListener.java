/*
 * Handles the send button of OtpConfirmDialog with the same steps as PopupDialog2's resend button:
 * a 0.06 s press bounce, a 2 s lock with half opacity, and a send-OTP request for the current
 * level's phone.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class OtpSendListener extends ClickListener {

    final OtpConfirmDialog owner;
    final Image image;

    OtpSendListener(OtpConfirmDialog owner, Image image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(sequence(scaleTo(0.8f, 0.8f, .03f), scaleTo(1f, 1f, .03f)));
        // The lock queue runs in parallel with the bounce queue; while the image is disabled, taps
        // are not delivered, so at most one request per 2 s comes from this image.
        image.addAction(sequence(touchable(Touchable.disabled), alpha(0.5f), delay(2f), touchable(Touchable.enabled), alpha(1f)));
        // The phone is read when the click happens, not when the dialog was built.
        BaseGame.session.send(PacketFactory.buildSendOtpRequest(4, GameState.currentLevel.phone, 0L));
    }
}
