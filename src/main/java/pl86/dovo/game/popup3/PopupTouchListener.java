/*
 * Records where a MainPopup was touched, in its local coordinates, for PopupDragListener to use.
 * It then brings the popup and afterwards GameScreen.sidePanel to the front, keeping the side
 * panel on top.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener extends InputListener {
    final MainPopup popup;

    PopupTouchListener(MainPopup popup) {
        this.popup = popup;
    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        popup.dragX = x;
        popup.dragY = y;

        popup.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
