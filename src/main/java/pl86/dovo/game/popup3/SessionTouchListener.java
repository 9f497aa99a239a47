/*
 * Touch-down handler that records the pointer position in popup coordinates as the drag anchor for
 * SessionDragListener. It also raises the popup and keeps the side panel above it.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class SessionTouchListener extends InputListener {
    final SessionHistoryPopup owner;

    SessionTouchListener(SessionHistoryPopup sessionHistoryPopup) {
        owner = sessionHistoryPopup;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.dragStartX = x;
        owner.dragStartY = y;
        owner.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
