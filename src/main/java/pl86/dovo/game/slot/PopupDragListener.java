/*
 * Moves the popup with the pointer. Each drag event shifts it by the distance from the point
 * recorded on touch down, then raises the popup and keeps the side panel above it.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class PopupDragListener extends DragListener {
	final MiniPokerPopup popup;

	PopupDragListener(MiniPokerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		popup.setOrigin(Align.center);
		popup.moveBy(x - popup.dragStartX, y - popup.dragStartY);
		popup.toFront();
		GameScreen.sidePanel.toFront();
	}
}
