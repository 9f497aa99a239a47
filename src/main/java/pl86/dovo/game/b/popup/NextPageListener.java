/*
 * Click handler for the next-page arrow. It plays a short press animation, moves the page strip
 * forward, locks the popup's controls and sends a request for the new page.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextPageListener extends ClickListener {
	final MiniPokerPopup popup;

	NextPageListener(MiniPokerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popup.nextButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,
				0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
		// Must precede sendRequest, which reads the strip's selected index to build the page
		// number.
		popup.pagination.selectNext();
		popup.setButtonsEnabled(false);
		popup.sendRequest();
	}
}
