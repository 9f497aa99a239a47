/*
 * Records where a ListPanel was touched, in its local coordinates, for PanelDragListener to use.
 * It then brings the panel and afterwards GameScreen.sidePanel to the front, keeping the side
 * panel on top.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PanelTouchListener extends InputListener {
    final ListPanel panel;

    PanelTouchListener(ListPanel panel) {
        this.panel = panel;
    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.touchX = x;
        panel.touchY = y;

        panel.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
