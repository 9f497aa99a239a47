/*
 * Starts a mini poker round on click: it syncs the auto-spin checkbox with its on state, resets
 * the panel state and sends a poker request built from the selected bet index. The controls are
 * then disabled, and a CollectDelayedTask is queued on spinButton so that they return after 2 s
 * unless a spin is rotating by then.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class CollectClickListener extends ClickListener {
    final MiniPokerPanel screen;

    CollectClickListener(MiniPokerPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        screen.autoSpinPanel.setChecked(screen.autoSpinPanel.isOn());
        screen.state = GameState.STATE_DONOTHING;

        // With autoToggle selected the same poker request is sent three times; otherwise it is sent
        // once.
        if (screen.autoToggle.isOn()) {
            BaseGame.session.send(PacketFactory.buildMiniPokerRequest(screen.betPanel.getSelectedIndex(), 1, 0));
            BaseGame.session.send(PacketFactory.buildMiniPokerRequest(screen.betPanel.getSelectedIndex(), 1, 0));
            BaseGame.session.send(PacketFactory.buildMiniPokerRequest(screen.betPanel.getSelectedIndex(), 1, 0));
        } else {
            BaseGame.session.send(PacketFactory.buildMiniPokerRequest(screen.betPanel.getSelectedIndex(), 1, 0));
        }

        // Disabling right after the send stops a second click from firing more requests. The 2 s
        // delay runs in spinButton's act loop, so it only counts down while that actor is being
        // acted.
        screen.setControlsEnabled(false);
        screen.spinButton.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new CollectDelayedTask(this))));
    }
}
