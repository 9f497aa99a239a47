/*
 * At touch-down, stores the touch point in the popup's local coordinates as the drag anchor
 * PopupDragListener reads, then raises the popup and after it the side panel. It returns
 * InputListener's default result, so this listener does not claim the touch itself.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener extends InputListener {
    final WinnersPopup popup;

    PopupTouchListener(WinnersPopup winnersPopup) {
        this.popup = winnersPopup;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.popup.dragStartX = x;
        this.popup.dragStartY = y;
        this.popup.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
