/*
 * Press handler that records the touch point, in popup-local coordinates, for PopupDragListener.
 * It raises the popup and then the side panel, so the side panel stays on top.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener extends InputListener {
    final HistoryPopup popup;

    PopupTouchListener(HistoryPopup historypopup) {
        super();
        popup = historypopup;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        popup.dragX = x;
        popup.dragY = y;
        popup.toFront();
        GameScreen.sidePanel.toFront();
        // The return value is left to InputListener's default.
        return super.touchDown(event, x, y, pointer, button);
    }
}
