/*
 * On each drag, moves the window by the gap between the pointer and the touch-down point. x and y
 * are in window-local coordinates, so after the move the grab point is back at dragX and dragY,
 * and the offset stays valid. Afterwards the window is raised, then GameScreen.sidePanel, keeping
 * the side panel on top.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class SailorWindowDragListener extends DragListener {
    final SailorWindow owner;

    SailorWindowDragListener(SailorWindow owner) {
        this.owner = owner;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        owner.setOrigin(Align.center);
        owner.moveBy(x - owner.dragX, y - owner.dragY);
        owner.toFront();
        GameScreen.sidePanel.toFront();
    }
}
