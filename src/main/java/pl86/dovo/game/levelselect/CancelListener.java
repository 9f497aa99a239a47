package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Hides the jackpot display, pulses the meter, then disables and clears the callback's root before
 * sending a record with code 12, 0 and an empty string.
 */
class CancelListener extends ClickListener {
    final GameBoard panel;

    CancelListener(GameBoard panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.jackpotMeter.getDisplay().show(false, 0);
        // The shrink and restore steps take 0.02 s each, 0.04 s in all.
        panel.jackpotMeter.addAction(
            Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
        panel.callback.setEnabled(false);
        panel.callback.getRoot().clear();
        panel.callback.getRoot().refresh();
        BaseGame.session.send(PacketFactory.buildRaidJoinRecord(
            panel.spinCounter.getId(),
            12,
            0,
            ""
        ));
    }
}
