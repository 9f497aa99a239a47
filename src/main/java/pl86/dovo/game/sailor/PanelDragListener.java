/*
 * Drags the pick panel. Each drag event moves it by the offset between the current pointer and the
 * touch-down point stored on the panel, both in panel-local coordinates, so the grabbed spot stays
 * under the pointer.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class PanelDragListener extends DragListener {
    final SailorPickPanel panel;

    PanelDragListener(SailorPickPanel panel) {
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        panel.setOrigin(Align.center);
        panel.moveBy(x - panel.lastTouchX, y - panel.lastTouchY);
    }
}
