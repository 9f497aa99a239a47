/*
 * Lets the popup be dragged by the offset from the touch-down anchor that PopupTouchListener
 * records. When the drag ends, a popup pushed too far toward an edge slides back over one second.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener {
    final PokerPopup popup;

    PopupDragListener(PokerPopup pokerPopup) {
        this.popup = pokerPopup;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        popup.setOrigin(Align.center);
        // Listener coordinates are local to the popup, and the popup moves by the pointer's
        // distance from the anchor, so the anchor itself never needs updating. Moves only apply
        // inside x −1400..1400 and y −900..800. Past that, further drags stop moving it.
        if (!(popup.getX() < -1400.0f) && !(popup.getX() > 1400.0f) && !(popup.getY() > 800.0f) && !(popup.getY() < -900.0f)) {
            popup.moveBy(x - popup.dragX, y - popup.dragY);
            popup.toFront();
            GameScreen.sidePanel.toFront();
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // Each bound pulls the popup back to a fixed spot. For example, x = −1350 moves by 350 to
        // x = −1000, and y = 750 moves to y = 330.
        if (popup.getX() < -1300.0f) {
            popup.addAction(Actions.moveBy(-1000.0f - popup.getX(), 0.0f, 1.0f));
        }
        if (popup.getX() > 1300.0f) {
            popup.addAction(Actions.moveBy(1000.0f - popup.getX(), 0.0f, 1.0f));
        }
        if (popup.getY() > 700.0f) {
            popup.addAction(Actions.moveBy(0.0f, 330.0f - popup.getY(), 1.0f));
        }
        if (popup.getY() < -700.0f) {
            popup.addAction(Actions.moveBy(0.0f, -400.0f - popup.getY(), 1.0f));
        }
        super.dragStop(event, x, y, pointer);
    }
}
