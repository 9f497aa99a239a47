package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Detects a quick tap (< 200 ms) and toggles the menu in response.
 */
class TapToggleListener extends InputListener {
    final TaiXiuWidget owner;

    TapToggleListener(TaiXiuWidget owner) {
        this.owner = owner;
    }

    /** Records the touch-down timestamp. */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true makes this listener receive the matching touchUp.
        owner.setTouchTime(System.currentTimeMillis());
        return true;
    }

    /** If the touch lasted < 200 ms, toggle the menu. */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Presses held 200 ms or longer, such as when dragging, do not toggle the menu.
        if (System.currentTimeMillis() - owner.getTouchTime() < 200L) {
            owner.toggleOpen();
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
