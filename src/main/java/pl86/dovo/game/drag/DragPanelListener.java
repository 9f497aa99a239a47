/*
 * Drag handling for a DraggablePanel. Each drag event moves the panel by how far the pointer has
 * travelled from the point where it was first pressed. On release, the panel is pulled back inside
 * fixed horizontal and vertical limits with a one-second move.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class DragPanelListener extends DragListener {
    private final DraggablePanel owner;

    DragPanelListener(DraggablePanel owner) {
        this.owner = owner;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        owner.setOrigin(Align.center);

        // x and y are local to the panel, so subtracting the press point stored by
        // TouchFrontListener keeps that grab point under the pointer as the panel moves.
        owner.moveBy(x - owner.dragOffsetX, y - owner.dragOffsetY);
        // restX and restY are recomputed from the new position after each drag step.
        owner.restX = owner.getX() + 90;
        owner.restY = owner.getY() + 670;
        owner.toFront();
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // move the panel back into its allowed area
        float targetX = owner.getX(), targetY = owner.getY();
        // Example: released at x 1400 (between 1300 and 1650) the panel glides to 1390, at 1700 it
        // glides to 1650, and at 50 it glides to 100. Any y above 500 or below -200 goes back to
        // 50.
        if (owner.getX() < 100f) targetX = 100f;
        if (owner.getX() > 1300f && owner.getX() < 1650f) targetX = 1390f;
        if (owner.getX() >= 1650f) targetX = 1650f;
        if (owner.getY() > 500) targetY = 50;
        if (owner.getY() < -200) targetY = 50;
        // A move action is added only when at least one limit changed the target.
        if (targetX != owner.getX() || targetY != owner.getY()) owner.addAction(Actions.moveTo(targetX, targetY, 1));
        super.dragStop(event, x, y, pointer);
    }
}
