/*
 * Click handler that opens the slot screen's overlay through showOverlay, but only while the reels
 * are not in STATE_ROTATE and no auto spin is pending.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IdleClickListener extends ClickListener {
	final LineBoard board;
	IdleClickListener(LineBoard board) {
		this.board = board;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if( SlotScreen.getInstance().state != SlotState.STATE_ROTATE  &&  !SlotScreen.getInstance().getFreeGamePanel().isAutoPending()) {
			SlotScreen.getInstance().showOverlay();
		}
		
		

	}

}
