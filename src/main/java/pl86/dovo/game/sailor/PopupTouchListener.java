/*
 * On touch-down, stores the touch point in the popup's local coordinates as the drag offset read
 * by PopupDragListener and raises the popup and side panel. The inherited touchDown result is
 * returned unchanged.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener extends InputListener {
    final PopupWindow popup;

    PopupTouchListener(PopupWindow popup) {
        super();
        this.popup = popup;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer,
            int button) {
        popup.dragOffsetX = x;
        popup.dragOffsetY = y;
        popup.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
