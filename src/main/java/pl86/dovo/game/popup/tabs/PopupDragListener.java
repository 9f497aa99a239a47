/*
 * Drag handler that moves the popup by the pointer's offset from the press point stored by
 * PopupTouchListener, keeping the popup and then the side panel in front. When the drag ends, it
 * animates the popup back if it has gone past the edge thresholds.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener {
    final HistoryPopup popup;

    PopupDragListener(HistoryPopup historypopup) {
        super();
        popup = historypopup;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        popup.setOrigin(Align.center);
        // only follow the pointer while the popup is within bounds
        if (popup.getX() < -1400 || popup.getX() > 1400 || popup.getY() > 800 || popup.getY() < -900) {
        } else {
            // x and y are popup-local, so moving by their difference from the press point keeps
            // the grabbed spot under the pointer.
            popup.moveBy(x - popup.dragX, y - popup.dragY);
            popup.toFront();
            // The side panel is raised after the popup so it stays drawn above it.
            GameScreen.sidePanel.toFront();
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // The popup glides back over 1 s. Beyond -1300 on x it returns to x = -1000; for example,
        // from -1350 it moves by 350.
        if (popup.getX() < -1300) {
            popup.addAction(Actions.moveBy(-1000 - popup.getX(), 0, 1));
        }

        if (popup.getX() > 1300) {
            popup.addAction(Actions.moveBy(1000 - popup.getX(), 0, 1));
        }

        // On y the limits are 700 and -700, and the popup returns to y = 330 or y = -400
        // respectively.
        if (popup.getY() > 700) {
            popup.addAction(Actions.moveBy(0, 330 - popup.getY(), 1));
        }

        if (popup.getY() < -700) {
            popup.addAction(Actions.moveBy(0, -400 - popup.getY(), 1));
        }
        super.dragStop(event, x, y, pointer);
    }
}
