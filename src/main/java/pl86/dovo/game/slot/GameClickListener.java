/*
 * Click listener that holds a SlotScreen reference; its clicked override only passes the event to
 * ClickListener's default handling.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GameClickListener extends ClickListener {
    final SlotScreen game;

    GameClickListener(SlotScreen game) {
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }
}
