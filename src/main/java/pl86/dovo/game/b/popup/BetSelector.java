/*
 * A row of four toggle buttons that picks the bet filter for the winners list. Each button has its
 * own listener, which writes the package-private betAmount and button fields directly and then
 * triggers a request through the MiniPokerPopup singleton. MiniPokerPopup reads the choice back
 * through getBetAmount, and updateLabels rewrites the button captions for the current game without
 * touching the stored amount.
 */
package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class BetSelector extends Group {
	/**
	 * 0 pairs with the base button, which the constructor leaves active; the listeners keep this
	 * value and the active button in step.
	 */
	int betAmount = 0;
	NumberButton baseBetButton;
	NumberButton bet100Button;
	NumberButton bet1000Button;
	NumberButton bet10000Button;

	/**
	 * Each NumberButton is built from an inactive and an active LabeledButton that share the same
	 * text and differ only in background and text color.
	 */
	public BetSelector() {
		/* Bet Buttons */
		baseBetButton = new NumberButton(
				new LabeledButton("minipoker-bet-inactive-bg", 172f, 61f, Assets.getText("slot-text16"), 172f, "azuki-font", 0.8f, 0xab5b5bff, 0),
				new LabeledButton("minipoker-bet-active-bg", 172f, 61f, Assets.getText("slot-text16"), 172f, "azuki-font", 0.8f, 0xFFFFFFFF, 0), true);
		baseBetButton.setOrigin(Align.center);
		baseBetButton.addListener(new BaseBetListener(this));
		addActor(baseBetButton);

		bet100Button = new NumberButton(
				new LabeledButton("minipoker-bet-inactive-bg", 172f, 61f, "100", 172f, "azuki-font", 0.8f, 0xab5b5bff, 0),
				new LabeledButton("minipoker-bet-active-bg", 172f, 61f, "100", 172f, "azuki-font", 0.8f, 0xFFFFFFFF, 0), true);
		bet100Button.setOrigin(Align.center);
		// The buttons are 172 wide and placed at x 0, 192, 383 and 574, which leaves a gap of
		// about 20 between neighbours.
		bet100Button.setPosition(192f, 0f);
		bet100Button.addListener(new Bet100Listener(this));
		addActor(bet100Button);

		bet1000Button = new NumberButton(
				new LabeledButton("minipoker-bet-inactive-bg", 172f, 61f, "1.000", 172f, "azuki-font", 0.8f, 0xab5b5bff, 0),
				new LabeledButton("minipoker-bet-active-bg", 172f, 61f, "1.000", 172f, "azuki-font", 0.8f, 0xFFFFFFFF, 0), true);
		bet1000Button.setOrigin(Align.center);
		bet1000Button.setPosition(383f, 0f);
		bet1000Button.addListener(new Bet1000Listener(this));
		addActor(bet1000Button);

		bet10000Button = new NumberButton(
				new LabeledButton("minipoker-bet-inactive-bg", 172f, 61f, "10.000", 172f, "azuki-font", 0.8f, 0xab5b5bff, 0),
				new LabeledButton("minipoker-bet-active-bg", 172f, 61f, "10.000", 172f, "azuki-font", 0.8f, 0xFFFFFFFF, 0), true);
		bet10000Button.setOrigin(Align.center);
		bet10000Button.setPosition(574f, 0f);
		bet10000Button.addListener(new Bet10000Listener(this));
		addActor(bet10000Button);

		// Only the base button starts active, matching the initial betAmount of 0.
		baseBetButton.setActive(true);
	}

	public int getBetAmount() {
		return betAmount;
	}
	
	/**
	 * Changes captions only: under level 31 the second button reads 1000 but still stores 100, and
	 * sendRequest multiplies it by 10 so the server gets the displayed value. Level 39 shows fixed
	 * words, and any other level, including 0 after a deselect, shows 100, 1000 and 10000.
	 */
	public void updateLabels(int betLevel){
		if(betLevel == 31){
			bet100Button.setTexture(FormatUtil.formatGrouped(1000L));
			bet1000Button.setTexture(FormatUtil.formatGrouped(10000L));
			bet10000Button.setTexture(FormatUtil.formatGrouped(100000L));
		} else
			if(betLevel == 39){
				bet100Button.setTexture("Đồng");
				bet1000Button.setTexture("Bạc");
				bet10000Button.setTexture("Vàng");
			}else{
				bet100Button.setTexture(FormatUtil.formatGrouped(100L));
				bet1000Button.setTexture(FormatUtil.formatGrouped(1000L));
				bet10000Button.setTexture(FormatUtil.formatGrouped(10000L));
			}
	}
}
