package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Clears the jackpot badge, pulses the meter, then disables the side buttons and opens the summary
 * panel before sending a record with code 12, 0 and an empty string.
 */
class CancelListener extends ClickListener {
    final GameBoard panel;

    CancelListener(GameBoard panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.jackpotMeter.getHintPanel().updateBadge(false, 0);
        // The shrink and restore steps take 0.02 s each, 0.04 s in all.
        panel.jackpotMeter.addAction(
            Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
        panel.callback.setButtonsEnabled(false);
        panel.callback.showBonusPanel(0);
        BaseGame.session.send(PacketFactory.buildThienLongRequest(
            panel.spinCounter.getSelectedIndex(),
            12,
            0,
            ""
        ));
    }
}
