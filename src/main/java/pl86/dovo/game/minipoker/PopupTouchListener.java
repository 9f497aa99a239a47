/*
 * On touch-down, this stores the touch point as the drag anchor and brings the popup forward, then
 * the side panel, so the side panel stays drawn above it.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener extends InputListener {
    final PokerPopup popup;

    PopupTouchListener(PokerPopup pokerPopup) {
        this.popup = pokerPopup;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        popup.dragX = x;
        popup.dragY = y;
        popup.toFront();
        GameScreen.sidePanel.toFront();
        // The base InputListener result is returned unchanged. Dragging itself is handled by
        // PopupDragListener.
        return super.touchDown(event, x, y, pointer, button);
    }
}
