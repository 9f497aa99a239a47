/*
 * Marks the game list as user-scrolling on any touch on the pane, which stops automatic snapping.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ScrollTouchListener extends InputListener {
    final GameListPanel panel;

    ScrollTouchListener(GameListPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.setScrolling(true);
        // Returning true makes the listener receive the later touch events for that pointer.
        return true;
    }
}
