/*
 * Click handler for the result popup's close icon: it marks that popup as no longer open, then
 * calls the static ResultPopup.close.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResultCloseListener extends ClickListener {
	final ResultPopup popup;


	ResultCloseListener(final ResultPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// Cleared before close so isOpen on this object reports false even while its removal is
		// still queued.
		popup.open = false;
		ResultPopup.close();
	}
}
