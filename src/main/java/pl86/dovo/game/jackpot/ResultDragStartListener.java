/*
 * On touch down, stores the touch point in the popup's coordinates as its dragX and dragY for
 * ResultDragListener. It then raises the popup and, last, the side panel so the panel stays on
 * top.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class ResultDragStartListener extends InputListener {
	final ResultPopup popup;


	ResultDragStartListener(final ResultPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		popup.dragX = x;
		popup.dragY = y;

		popup.toFront();
		GameScreen.sidePanel.toFront();

		return super.touchDown(event, x, y, pointer, button);
	}
}
