/*
 * Opens the MiniPoker game through the panel's controller on click, and only when
 * GameState.eventList entry 31 holds status exactly 1 at that moment.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MiniPokerListener extends ClickListener {
    final GameListPanel panel;

    MiniPokerListener(GameListPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(pl86.dovo.game.common.GameState.eventList.get(31).getStatus() == 1)
            panel.controller.openMiniPoker();
    }
}
