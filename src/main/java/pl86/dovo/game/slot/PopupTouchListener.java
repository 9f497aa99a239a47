/*
 * Records where a press lands for the drag listener, raises the popup with the side panel kept
 * above it, and returns InputListener's default, so this listener does not take the touch.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener extends InputListener {
	final MiniPokerPopup popup;
	PopupTouchListener(MiniPokerPopup popup) {
		this.popup = popup;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		popup.dragStartX = x;
		popup.dragStartY = y;
		popup.toFront();
		GameScreen.sidePanel.toFront();
		 return super.touchDown(event, x, y, pointer, button);
	}
}
