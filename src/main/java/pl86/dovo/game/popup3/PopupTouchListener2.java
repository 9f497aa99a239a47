/*
 * Records where a press lands in ListPopup's local coordinates, so the drag listener can move by
 * the difference, and raises the popup just below the side panel.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class PopupTouchListener2 extends InputListener {
	final ListPopup popup;

	PopupTouchListener2(ListPopup listPopup) {
		this.popup = listPopup;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		this.popup.dragX = x;
		this.popup.dragY = y;
		this.popup.toFront();
		GameScreen.sidePanel.toFront();
		return super.touchDown(event, x, y, pointer, button);
	}
}
