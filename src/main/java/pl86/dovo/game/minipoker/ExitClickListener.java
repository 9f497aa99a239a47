/*
 * Closes the mini poker panel. It queues removal of the singleton instance, clears the static
 * active flag and calls dispose on the instance straight away.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
    final MiniPokerPanel panel;

    ExitClickListener(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.addAction(Actions.removeActor(MiniPokerPanel.getInstance()));
        MiniPokerPanel.active = false;
        MiniPokerPanel.getInstance().dispose();
    }
}
