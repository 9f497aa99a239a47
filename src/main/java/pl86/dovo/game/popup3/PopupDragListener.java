/*
 * Drags a MainPopup within limits and pulls it back when it is dropped too far out. drag moves it
 * by the offset from the touch-down point in dragX and dragY, but only while x stays within -1400
 * to 1400 and y within -900 to 800. dragStop animates it back inside tighter bounds.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener {
    final MainPopup popup;

    PopupDragListener(MainPopup popup) {
        this.popup = popup;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        popup.setOrigin(Align.center);

        // For example, with x at -1450 the move is skipped, so the popup stays put until dragStop
        // pulls it back.
        if (popup.getX() < -1400 || popup.getX() > 1400 || popup.getY() > 800
                || popup.getY() < -900) { }
        else {
            popup.moveBy(x - popup.dragX, y - popup.dragY);
            popup.toFront();
            GameScreen.sidePanel.toFront();
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        float targetX = popup.getX(), targetY = popup.getY();
        // The snap targets lie inside the thresholds. A drop at (-1350, 200) moves to (-1000, 200)
        // over 1 s, and a popup already in range gets no action.
        if (popup.getX() < -1300) targetX = -1000;
        if (popup.getX() > 1300) targetX = 1000;
        if (popup.getY() > 700) targetY = 330;
        if (popup.getY() < -700) targetY = -400;
        if (targetX != popup.getX() || targetY != popup.getY()) popup.addAction(Actions.moveTo(targetX, targetY, 1));
        super.dragStop(event, x, y, pointer);
    }
}
