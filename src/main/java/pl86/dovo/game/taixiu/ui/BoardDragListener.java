/*
 * Moves the plate by the pointer's offset from the touch-down point that BoardTouchListener stored
 * in dragX and dragY. The result is revealed once the plate leaves the allowed area.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class BoardDragListener extends DragListener {
	
	final PlatePanel board;

	BoardDragListener(PlatePanel board) {
		this.board = board;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		board.setOrigin(Align.center);
		board.plateImage.moveBy(x-board.dragX, y-board.dragY);
		
		// Outside x -1007..-193 or y -382..502, the plate is locked, faded and the result is
		// shown. Locking stops BoardTouchListener.touchUp from doing this again.
		if(board.plateImage.getX() < -1007 || board.plateImage.getX()>-193 || board.plateImage.getY() <-382 || board.plateImage.getY()> 502) 
			if(!board.isHideAfterAction()) {
				board.setLocked(true);
				board.fadeOutPlate() ;	
				TaiXiuPanel.getInstance().showResult();
			}
	}
}
