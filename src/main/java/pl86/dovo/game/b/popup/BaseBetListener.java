/*
 * Click handler for the base bet button. It marks that button active and the other three inactive,
 * and sets the bet amount to 0. It then locks the popup's controls and requests the winners list
 * again.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BaseBetListener extends ClickListener {
	final BetSelector owner;

	BaseBetListener(BetSelector owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.baseBetButton.setActive(true);
		owner.bet100Button.setActive(false);
		owner.bet1000Button.setActive(false);
		owner.bet10000Button.setActive(false);
		owner.betAmount = 0;
		// Controls stay untouchable until MiniPokerPopup.showHistory re-enables them when the
		// reply arrives, so repeated clicks cannot queue duplicate requests.
		MiniPokerPopup.getInstance().setButtonsEnabled(false);
		MiniPokerPopup.getInstance().sendRequest();
	}
}
