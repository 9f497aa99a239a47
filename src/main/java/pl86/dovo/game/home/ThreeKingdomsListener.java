/*
 * Opens the ThreeKingdoms game through the panel's controller on click, but only while
 * GameState.eventList entry 34 carries status exactly 1 at click time.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThreeKingdomsListener extends ClickListener {
    final GameListPanel panel;

    ThreeKingdomsListener(GameListPanel panel) {
        super();
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(pl86.dovo.game.common.GameState.eventList.get(34).getStatus() == 1)
            panel.controller.openThreeKingdoms();
    }
}
