/*
 * On touch down, saves the board-local touch point for EggBoardDragListener and raises the board
 * above its siblings. It then returns InputListener's default result.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class EggBoardTouchListener extends InputListener {

	final EggBoard board;

	EggBoardTouchListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		board.dragStartX = x;
		board.dragStartY = y;
		board.toFront();
		return super.touchDown(event, x, y, pointer, button);
	}
}
