/*
 * Its click handler only defers to ClickListener, so an actor that carries it takes clicks without
 * starting any game action.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EmptyClickListener extends ClickListener {

    final SailorScreen screen;

    EmptyClickListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }

}
