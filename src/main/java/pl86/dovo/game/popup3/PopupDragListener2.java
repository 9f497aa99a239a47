/*
 * Moves a ListPopup with the pointer by its offset from the grab point that PopupTouchListener2
 * stored, then raises the popup and keeps the side panel above it.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener2 extends DragListener {
	final ListPopup popup;

	PopupDragListener2(ListPopup listPopup) {
		this.popup = listPopup;
	}
	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		this.popup.setOrigin(Align.center);
		this.popup.moveBy(x - this.popup.dragX, y - this.popup.dragY);
		this.popup.toFront();
		GameScreen.sidePanel.toFront();
	}
}
