/*
 * On every press, records the press point in panel coordinates for the drag listener and raises
 * the panel above its siblings.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchFrontListener extends InputListener {
    private final DraggablePanel owner;

    TouchFrontListener(DraggablePanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.dragOffsetX = x;
        owner.dragOffsetY = y;
        owner.toFront();
        // InputListener's default returns false, so this listener does not claim the touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
