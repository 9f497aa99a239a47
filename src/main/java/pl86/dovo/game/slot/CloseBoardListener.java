/*
 * Closes an EggBoard when clicked by queuing a removeActor action on it. The board is detached
 * from its parent the next time its actions run.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseBoardListener extends ClickListener {
	final EggBoard board;

	CloseBoardListener(EggBoard board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		board.addAction(Actions.removeActor());
	}
}
