/*
 * Opens the Thienlong game through the panel's controller on click, provided GameState.eventList
 * entry 37 has status exactly 1 when the click arrives.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThienlongListener extends ClickListener {
    final GameListPanel panel;

    ThienlongListener(GameListPanel panel) {
        super();
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(pl86.dovo.game.common.GameState.eventList.get(37).getStatus() == 1)
            panel.controller.openThienlong();
    }
}
