/*
 * Handles the spin button: it clears the shown win, then stops with a message if no lines are
 * selected. Normally it sends request code 1 with the spin counter index and the line string,
 * locks input and schedules RestartRunnable two seconds later on the reel. In autoSpin mode no
 * request is sent; a result is built locally by ResultBuilder and applied at once. Both branches
 * keep the bet unit, reset the betting panel, copy the rotate button's selection into autoRotate
 * and set STATE_DONOTHING.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SpinListener extends ClickListener {
    final GameBoard panel;

    SpinListener(GameBoard panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.updateWin(0L);

        // An empty line string means nothing is selected; the win is already zeroed, but no
        // request goes out.
        if (panel.bettingPanel.getSelectedLines().equals("")) {
            panel.showMessage(Assets.getText("slot-text3"), 500, 500, true);
            return;
        }

        if (!panel.autoSpin) {
            BaseGame.session.send(PacketFactory.buildThienLongRequest(
                panel.spinCounter.getSelectedIndex(),
                1,
                0,
                panel.bettingPanel.getSelectedLines()
            ));

            panel.setInputEnabled(false);
            // Input comes back after the two second delay only if the state is not STATE_ROTATE at
            // that moment.
            panel.reel.addAction(
                Actions.sequence(Actions.delay(2.0f), Actions.run(new RestartRunnable(this))));

            // Read before reset so the stake of this spin is kept.
            panel.betUnit = panel.bettingPanel.getBetUnit();

            panel.bettingPanel.reset();

            panel.rotateButton.setAutoRotate(panel.rotateButton.isSelected());
            panel.state = SpinState.STATE_DONOTHING;
        } else {
            panel.rotateButton.setAutoRotate(panel.rotateButton.isSelected());
            panel.state = SpinState.STATE_DONOTHING;
            // The big-win check in showResult compares trial wins with this stake too.
            panel.betUnit = panel.bettingPanel.getBetUnit();
            panel.bettingPanel.reset();

            ThienLongResponse result =
                new ResultBuilder().build(panel.bettingPanel.getSelectedLines());
            // The null second argument marks this result as built locally rather than received.
            panel.applyResult(result, null);
        }
    }
}
