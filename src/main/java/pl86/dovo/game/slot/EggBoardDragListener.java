/*
 * Moves the EggBoard by the pointer's offset from the touch-down point, both in board-local
 * coordinates, so the grabbed spot stays under the pointer.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class EggBoardDragListener extends DragListener {
	final EggBoard board;

	EggBoardDragListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		this.board.setOrigin(Align.center);
		board.moveBy(x - board.dragStartX, y - board.dragStartY);
	}
}
