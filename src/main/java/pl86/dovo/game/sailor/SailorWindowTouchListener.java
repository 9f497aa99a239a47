/*
 * Records the touch point in window-local coordinates for SailorWindowDragListener. Raises the
 * window, then GameScreen.sidePanel, so the side panel stays above it. Returns InputListener's
 * default touchDown result.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class SailorWindowTouchListener extends InputListener {
    final SailorWindow owner;

    SailorWindowTouchListener(SailorWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.dragX = x;
        owner.dragY = y;
        owner.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
