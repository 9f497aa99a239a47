/*
 * Moves the winners popup by how far the pointer is from the local anchor PopupTouchListener
 * stored at touch-down, which keeps the grabbed point under the pointer. Then it raises the popup,
 * and after it the game screen's side panel so that panel stays above.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener {
    final WinnersPopup popup;

    PopupDragListener(WinnersPopup winnersPopup) {
        this.popup = winnersPopup;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        this.popup.setOrigin(Align.center);
        this.popup.moveBy(x - this.popup.dragStartX, y - this.popup.dragStartY);
        this.popup.toFront();
        GameScreen.sidePanel.toFront();
    }
}
