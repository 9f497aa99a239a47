/*
 * Click handler for the second bet button. It makes that button the only active one and stores 100
 * as the bet. It then disables the popup's controls and asks MiniPokerPopup to fetch the matching
 * winners list.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet100Listener extends ClickListener {
	final BetSelector owner;

	Bet100Listener(BetSelector owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.bet100Button.setActive(true);
		owner.baseBetButton.setActive(false);
		owner.bet1000Button.setActive(false);
		owner.bet10000Button.setActive(false);
		owner.betAmount = 100;
		MiniPokerPopup.getInstance().setButtonsEnabled(false);
		MiniPokerPopup.getInstance().sendRequest();
	}
}
