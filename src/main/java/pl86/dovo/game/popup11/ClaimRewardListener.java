/*
 * Handles a tap on the SMS image in the type-2 confirm popup. It animates the image, locks it for
 * two seconds and asks the server session to send an OTP for the given cost. The callback is never
 * invoked, so the popup stays open while the code is typed in.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class ClaimRewardListener extends ClickListener {
    final private ConfirmPopup owner;

    private final Image image;

    private final int cost;

    ClaimRewardListener(ConfirmPopup owner, Image image, int cost) {

        this.image = image;
        this.cost = cost;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f,0.8f,0.03f),Actions.scaleTo(1f,1f,0.03f)));
        // Disables touch and dims to half alpha, then after 2 s restores touch and full alpha, so
        // taps in that window cannot queue further requests.
        image.addAction(Actions.sequence(Actions.touchable(Touchable.disabled),Actions.alpha(0.5f),Actions.delay(2),Actions.touchable(Touchable.enabled),Actions.alpha(1)));
        // Passes 8 as the first argument, with the current level's phone and the cost widened to
        // long.
        BaseGame.session.send(PacketFactory.buildSendOtpRequest(8,GameState.currentLevel.phone,(long)cost));
    }
}
