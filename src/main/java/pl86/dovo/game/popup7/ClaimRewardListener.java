/*
 * Handles the SMS button in a type 2 transfer popup. A click bounces the image, locks it for two
 * seconds and sends a packet built by PacketFactory through the shared BaseGame session.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

/**
 * Reward button for type 2. Every click that gets through sends an OTP request.
 */
class ClaimRewardListener extends ClickListener {

    final TransferPopup popup;
    final Image image;
    final int itemId;

    ClaimRewardListener(TransferPopup popup, Image smsOtpButton, int itemId) {
        this.popup = popup;
        this.image = smsOtpButton;
        this.itemId = itemId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Press feedback goes 0.03 s down to 0.8 and 0.03 s back to 1. It runs alongside the lock
        // sequence below, because each added action runs on its own.
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.03f), Actions.scaleTo(1f, 1f, 0.03f)));
        // Disable the button for two seconds to block repeated requests
        image.addAction(Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.alpha(0.5f),
                Actions.delay(2f),
                Actions.touchable(Touchable.enabled),
                Actions.alpha(1f)
        ));

        // itemId is the mainNum the popup was built with. The phone is read from
        // GameState.currentLevel at click time.
        BaseGame.session.send(
                PacketFactory.buildSendOtpRequest(7, GameState.currentLevel.phone, itemId)
        );
    }
}
