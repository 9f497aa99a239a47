/*
 * Lets the slot screen be dragged around its parent, and springs it back on release when it has
 * left a fixed region. touchDown records the press point and brings the screen, then GameScreen's
 * static side panel, to the front. drag moves the screen by the offset from that point, and
 * dragStop picks a return target.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

class GameDragListener extends DragListener {
    final SlotScreen game;

    GameDragListener(SlotScreen game) {
        this.game = game;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Moves only while the current position is inside x -1400..1400 and y -900..800; once it
        // is outside, further drags do nothing until dragStop pulls it back.
        if (!(this.game.getX() < -1400.0F) && !(this.game.getX() > 1400.0F) && !(this.game.getY() > 800.0F) && !(this.game.getY() < -900.0F)) {
            this.game.moveBy(x - this.game.dragStartX, y - this.game.dragStartY);
        }

    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        float targetX = this.game.getX(), targetY = this.game.getY();
        // Thresholds sit 100 inside the drag limits: x at -1350 is animated to -1000 over one
        // second, while x at -1250 stays put.
        if (this.game.getX() < -1300.0F) {
            targetX = -1000.0F;
        }

        if (this.game.getX() > 1300.0F) {
            targetX = 1000.0F;
        }

        if (this.game.getY() > 700.0F) {
            targetY = 330.0F;
        }

        if (this.game.getY() < -700.0F) {
            targetY = -400.0F;
        }

        if (targetX != this.game.getX() || targetY != this.game.getY()) {
            this.game.addAction(Actions.moveTo(targetX, targetY, 1.0F));
        }

        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.game.dragStartX = x;
        this.game.dragStartY = y;
        this.game.toFront();
        GameScreen.sidePanel.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
