package pl86.dovo.game.b.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

/** Handles drag-to-move behavior for the widget with boundary clamping. */
class WidgetDragListener extends DragListener {

    /** Reference to the widget being dragged. */
    final TaiXiuWidget owner;

    /**
     * Dragging uses the widget's dragOffsetX/Y, set in touchDown.
     */
    WidgetDragListener(TaiXiuWidget owner) {
        this.owner = owner;
    }

    /** Moves the widget and adjusts labels when the widget is near screen edges. */
    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Drag is ignored outside X -200..1870 or Y -200..1030. dragStop pulls the widget back 100
        // px inside each limit.
        if (owner.getX() < -200.0F) {
            return;
        }
        if (owner.getX() > 1870.0F) {
            return;
        }
        if (owner.getY() > 1030.0F) {
            return;
        }
        if (owner.getY() < -200.0F) {
            return;
        }
        owner.moveBy(x - owner.dragOffsetX, y - owner.dragOffsetY);
        // Label side changes only while the menu is closed. Left of 30 sets atRightEdge true,
        // right of 1600 sets it false, and between them the side is left unchanged.
        if (owner.getX() < 30.0F) {
            if (!owner.expanded) {
                // Near left edge — slide labels right
                owner.timeIcon.addAction(Actions.moveTo(169.0F, 3.0F, 0.2F));
                owner.countLabel.addAction(Actions.moveTo(179.0F, 24.0F, 0.2F));
                owner.atRightEdge = true;
            }
        } else if (owner.getX() > 1600.0F && !owner.expanded) {
            // Near right edge — slide labels left
            owner.timeIcon.addAction(Actions.moveTo(6.0F, 3.0F, 0.2F));
            owner.countLabel.addAction(Actions.moveTo(16.0F, 24.0F, 0.2F));
            owner.atRightEdge = false;
        }
    }

    /** On release, animates widget back to bounds if outside allowed region. */
    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // Each axis is checked separately, e.g. X -250 slides to -100 over 0.7 s.
        float targetX = owner.getX();
        float targetY = owner.getY();
        if (owner.getX() < -200.0F) {
            targetX = -100.0F;
        }
        if (owner.getX() > 1870.0F) {
            targetX = 1770.0F;
        }
        if (owner.getY() > 1030.0F) {
            targetY = 930.0F;
        }
        if (owner.getY() < -200.0F) {
            targetY = -100.0F;
        }
        if (targetX != owner.getX() || targetY != owner.getY()) {
            owner.addAction(Actions.moveTo(targetX, targetY, 0.7F));
        }
        super.dragStop(event, x, y, pointer);
    }

    /** Starts drag tracking and brings widget to front. */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Grab point is stored before any drag call reads it.
        owner.dragOffsetX = x;
        owner.dragOffsetY = y;
        owner.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
