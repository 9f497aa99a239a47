/*
 * Click handler for the previous-page arrow. It plays a short press animation, moves the page
 * strip back, locks the popup's controls and sends a request for that page.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousPageListener extends ClickListener {
	final MiniPokerPopup popup;

	PreviousPageListener(MiniPokerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popup.previousButton.addAction(Actions.sequence(Actions.scaleTo(
				0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
		// Runs before sendRequest so the request carries the page that is now selected.
		popup.pagination.selectPrevious();
		popup.setButtonsEnabled(false);
		popup.sendRequest();
	}
	
}
