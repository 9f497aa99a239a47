/*
 * Handles a click on the mini poker panel by opening popup 3 and sending a VIP record request for
 * game 31. Before that it gives screen.helpButton a short press animation and blocks its touches
 * for one second, whatever actor this listener is attached to.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class ActionButtonListener extends ClickListener {
    final MiniPokerPanel screen;

    ActionButtonListener(MiniPokerPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        screen.helpButton.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
        // Touch stays disabled for 1.0 s, so when this listener sits on helpButton, repeated taps
        // in that second cannot reopen the popup or resend the request.
        screen.helpButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0F), Actions.touchable(Touchable.enabled)));
        screen.showPopup(3);
        GameState.rulesGameId = 31;
        BaseGame.session.send(PacketFactory.buildVipRecord(31));
    }
}
