/*
 * On click, removes the panel's overlay from its parent and sets state to STATE_SHOWFREEGAME, with
 * no autoToggle check.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FreeGameClickListener extends ClickListener {
    final MiniPokerPanel panel;

    FreeGameClickListener(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.overlay.remove();
        panel.state = GameState.STATE_SHOWFREEGAME;
    }
}
