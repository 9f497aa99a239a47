/*
 * On touch-down, records the pointer position for PanelDragListener and brings the panel in front
 * of its siblings.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PanelTouchListener extends InputListener {
    final SailorPickPanel panel;

    PanelTouchListener(SailorPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    	panel.lastTouchX = x;
    	panel.lastTouchY = y;
    	panel.toFront();
    	// The base InputListener returns false, so this listener claims no touch focus and the
    	// drag listener still gets the gesture.
    	return super.touchDown(event, x, y, pointer, button);
    }
}
