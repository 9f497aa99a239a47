/*
 * Moves the popup while it is dragged by the current point minus the offset that
 * PopupTouchListener stored at touch-down. It then raises the popup and the side panel above other
 * actors.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener {
    final PopupWindow popup;

    PopupDragListener(PopupWindow popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        popup.setOrigin(Align.center);
        float deltaX = x - popup.dragOffsetX;
        float deltaY = y - popup.dragOffsetY;
        popup.moveBy(deltaX, deltaY);
        popup.toFront();
        GameScreen.sidePanel.toFront();
    }
}
