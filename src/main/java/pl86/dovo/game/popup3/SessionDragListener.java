/*
 * Drag handler that moves the popup by the pointer's offset from the touch-down point recorded by
 * SessionTouchListener. It then raises the popup and, above it, the game screen's side panel.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class SessionDragListener extends DragListener {
    final SessionHistoryPopup owner;

    SessionDragListener(SessionHistoryPopup sessionHistoryPopup) {
        owner = sessionHistoryPopup;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        owner.setOrigin(Align.center);
        owner.moveBy(x - owner.dragStartX, y - owner.dragStartY);
        owner.toFront();
        GameScreen.sidePanel.toFront();
    }
}
