/*
 * Moves the result popup by the offset between the pointer and the grab point stored on touch
 * down, keeping the popup and then the side panel at the front.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class ResultDragListener extends DragListener {
	final ResultPopup popup;


	ResultDragListener(final ResultPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void drag(final InputEvent event, final float x, final float y, final int pointer) {
		popup.setOrigin(Align.center);
		// Coordinates are local to the popup, so this delta keeps the grabbed spot under the
		// pointer as the popup moves.
		popup.moveBy(x - popup.dragX, y - popup.dragY);

		popup.toFront();
		GameScreen.sidePanel.toFront();
	}
}
