/*
 * Click handler for the highest bet button. It makes that button the only active one and stores
 * 10000 as the bet. It then locks the popup's controls and requests the winners list, which game
 * 31 sends as 100000.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet10000Listener extends ClickListener {
	final BetSelector owner;

	Bet10000Listener(BetSelector owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.bet10000Button.setActive(true);
		owner.baseBetButton.setActive(false);
		owner.bet100Button.setActive(false);
		owner.bet1000Button.setActive(false);
		owner.betAmount = 10000;
		MiniPokerPopup.getInstance().setButtonsEnabled(false);
		MiniPokerPopup.getInstance().sendRequest();
	}
}
