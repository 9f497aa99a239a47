package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

/** Handles drag-to-move behavior for the popup with boundary validation. */
class PopupDragListener extends DragListener {

    /** Reference to the popup with drag offset fields. */
    final PopupFrame popup;

    /**
     * Holds the popup whose offsetX/offsetY fields carry the grab point from touchDown to drag.
     */
    PopupDragListener(PopupFrame popup) {
        this.popup = popup;
    }

    /** Moves the popup with the drag, preventing movement beyond boundaries. */
    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Drag is ignored once the popup is outside X -1400..1400 or Y -900..800. The check uses
        // the position before this move, so one step can carry it past a limit.
        if (popup.getX() < -1400.0F) {
            return;
        }
        if (popup.getX() > 1400.0F) {
            return;
        }
        if (popup.getY() > 800.0F) {
            return;
        }
        if (popup.getY() < -900.0F) {
            return;
        }
        // Moves by how far the pointer has drifted from the point grabbed at touchDown, so that
        // point stays under the pointer.
        popup.moveBy(x - popup.offsetX, y - popup.offsetY);
    }

    /** On release, animates popup back to bounds if outside allowed region. */
    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // Snap-back limits (±1300 on X, ±700 on Y) are tighter than the drag limits. For example,
        // a popup released at X 1350 slides to X 1000 over 1 s.
        float targetX = popup.getX();
        float targetY = popup.getY();
        if (popup.getX() < -1300.0F) {
            targetX = -1000.0F;
        }
        if (popup.getX() > 1300.0F) {
            targetX = 1000.0F;
        }
        if (popup.getY() > 700.0F) {
            targetY = 330.0F;
        }
        if (popup.getY() < -700.0F) {
            targetY = -400.0F;
        }
        if (targetX != popup.getX() || targetY != popup.getY()) {
            popup.addAction(Actions.moveTo(targetX, targetY, 1.0F));
        }
        // Let DragListener end its drag tracking after the bounds are handled.
        super.dragStop(event, x, y, pointer);
    }

    /** Starts drag tracking and brings popup to front. */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The grab point must be stored before any drag call reads it.
        popup.offsetX = x;
        popup.offsetY = y;
        popup.toFront();
        // Raised after the popup so the side panel stays drawn above it.
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
