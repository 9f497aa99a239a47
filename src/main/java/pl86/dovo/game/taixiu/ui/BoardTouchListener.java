/*
 * Starts a plate drag by recording the touch point, and reveals the result on release unless a
 * drag has already done so.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BoardTouchListener extends InputListener {
	
	final PlatePanel board;

	BoardTouchListener(PlatePanel board) {
		this.board = board;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		board.dragX = x;
		board.dragY = y;
		board.plateImage.toFront();
		
		TaiXiuPanel.getInstance().inputBlocked = false;
		
		// Returning true makes this listener receive the matching touchUp for this touch.
		return true;
	}	
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// A locked plate has already been faded, and its result shown, by BoardDragListener.
		if(!board.isLocked()) {
			board.fadeOutPlate();
			TaiXiuPanel.getInstance().showResult();
		}
	}
}
