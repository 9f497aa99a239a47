/*
 * Drags a ListPanel: each drag event moves it by the pointer's offset from the touch-down point
 * stored by PanelTouchListener. It then raises the panel and afterwards GameScreen.sidePanel, so
 * the side panel stays above it.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PanelDragListener extends DragListener {
    final ListPanel panel;

    PanelDragListener(ListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        panel.setOrigin(Align.center);
        panel.moveBy(x - panel.touchX, y - panel.touchY);

        panel.toFront();
        GameScreen.sidePanel.toFront();
    }
}
