/*
 * Handles a click on the panel's winButton. It plays a short shrink-and-restore pulse and blocks
 * touches on the button for one second. It then replaces any existing bgEffect with a new
 * PopupFrame(1) on the stage and sends a winners request through the shared session.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.b.popup.PopupFrame;

class BonusClickListener extends ClickListener {
    final MiniPokerPanel panel;

    BonusClickListener(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.winButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        // The button ignores touches for one second after a click, so repeated clicks cannot send
        // several winners requests at once.
        panel.winButton.addAction(
            Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(1.0f),
                Actions.touchable(Touchable.enabled)
            ));
        // The previous bgEffect is removed first, so repeated clicks leave only one popup from
        // this listener on the stage.
        if (panel.bgEffect != null)
            panel.bgEffect.remove();
        panel.bgEffect = new PopupFrame(1);
        panel.stage.addActor(panel.bgEffect);
        BaseGame.session.send(PacketFactory.buildWinnersRequest(31, 1, 0));
    }
}
