/*
 * Click handler for the help popup's close icon; a click calls the static HelpPopup.close, which
 * queues removal of the current popup and forgets it.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpCloseListener extends ClickListener {
	final HelpPopup helpPopup;


	HelpCloseListener(final HelpPopup helpPopup) {
		super();
		this.helpPopup = helpPopup;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		HelpPopup.close();
	}
}
