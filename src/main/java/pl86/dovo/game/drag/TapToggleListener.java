/*
 * Toggles a DraggablePanel on a quick tap of its button. The press time is saved on touch down and
 * compared on touch up.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TapToggleListener extends InputListener {
    private final DraggablePanel owner;

    TapToggleListener(DraggablePanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.setLastTouchTime(System.currentTimeMillis());
        // Returning true claims the touch so that touchUp reaches this listener.
        return true;
    }

    /**
     * A release less than 200 ms after the press toggles, for example one 150 ms later; a press
     * held 200 ms or more does nothing here.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // only a quick tap toggles the panel
        if (System.currentTimeMillis() - owner.getLastTouchTime() < 200) {
            owner.pulseAndToggle();
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
