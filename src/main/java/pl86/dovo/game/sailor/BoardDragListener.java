/*
 * Lets the player drag the whole slot screen around the stage. touchDown records the local pointer
 * position and raises the screen and the side panel to the front. drag moves the screen by the
 * offset from that start point while the screen stays inside fixed bounds. dragStop animates the
 * screen back over one second when it ends past a slightly tighter limit.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import pl86.dovo.game.menu2.GameScreen;

class BoardDragListener extends DragListener {
	final SailorScreen board;

	BoardDragListener(SailorScreen phoenixBoardGame) {
		this.board = phoenixBoardGame;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		// the board only follows the drag while it is inside these bounds
		if (board.getX() < -1400 || board.getX() > 1400) {

		} else if (board.getY() > 800) {

		} else if (board.getY() < -900) {

		} else {
			// Moving by the offset from the press point keeps the same spot of the screen under
			// the finger while dragging.
			board.moveBy(x - board.dragStartX, y - board.dragStartY);
		}
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		// Each edge is checked on its own, and the screen returns to a fixed position rather than
		// to the limit, e.g. an X of -1350 queues a move of +350 back to -1000.
		if (board.getX() < -1300) {
			board.addAction(Actions.moveBy(-1000 - board.getX(), 0, 1));
		}
		if (board.getX() > 1300) {
			board.addAction(Actions.moveBy(1000 - board.getX(), 0, 1));
		}
		if (board.getY() > 700) {
			board.addAction(Actions.moveBy(0, 330 - board.getY(), 1));
		}
		if (board.getY() < -700) {
			board.addAction(Actions.moveBy(0, -400 - board.getY(), 1));
		}
		super.dragStop(event, x, y, pointer);
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		board.dragStartX = x;
		board.dragStartY = y;
		board.toFront();

		GameScreen.sidePanel.toFront();

		return super.touchDown(event, x, y, pointer, button);
	}
}
