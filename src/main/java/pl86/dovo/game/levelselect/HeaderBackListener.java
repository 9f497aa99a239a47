/*
 * Resets the slot screen when the header's back image is clicked, by calling resetScreen on the
 * screen given at construction.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HeaderBackListener extends ClickListener {
    final HomeHeader header;
    final SlotScreen handler;

    HeaderBackListener(HomeHeader header, SlotScreen handler) {
        this.header = header;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        handler.resetScreen();
    }
}
