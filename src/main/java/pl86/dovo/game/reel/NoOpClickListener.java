/*
 * Click listener attached to the big-win table in ReelScreen. A click runs only ClickListener's
 * own press tracking and changes no game state.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoOpClickListener extends ClickListener {
    final ReelScreen screen;

    NoOpClickListener(ReelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }
}
