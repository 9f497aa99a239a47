/*
 * Three bet buttons with a rotating light that marks the chosen one. The Select*Listener classes
 * move the light and set betIndex to 10, 11 or 12, and getSelectedBet maps that index back to the
 * matching bet text. Bet texts arrive through the setters as strings and reach the button labels
 * only when updateBetLabels runs afterwards. locked is set by moveEffectToSpin and cleared by any
 * bet selection, and SpinButtonListener reads it to pick a server spin or a local one.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

public class BetPanel extends Group {
	/**
	 * Selected bet: 10, 11 or 12 for the first, second or third button. It starts at 10, the
	 * first.
	 */
	int betIndex = 10;

	/**
	 * Bet amounts are kept as decimal strings, which must parse as int for updateBetLabels and
	 * getSelectedBet to use them.
	 */
	private String bet1Text = "";
	private String bet2Text = "";
	private String bet3Text = "";
	public boolean locked = false;

	NumberButton bet1Button = new NumberButton(new LabeledButton(this.bet1Text, "new_images/trungrong/bet-unselect",
			233.0F, "azukicustom-font", 1.0F, 1970627071, 0.0F), new LabeledButton(this.bet1Text,
					"new_images/trungrong/bet-select", 233.0F, "azukicustom-font", 1.0F, -20225, 0.0F), true);

	NumberButton bet2Button;

	NumberButton bet3Button;

	Image lightEffect;

	public BetPanel() {
		this.bet1Button.addListener(new SelectBetFirstListener(this));
		this.bet2Button = new NumberButton(new LabeledButton(this.bet2Text, "new_images/trungrong/bet-unselect",
				233.0F, "azukicustom-font", 1.0F, 1970627071, 0.0F), new LabeledButton(this.bet2Text,
						"new_images/trungrong/bet-select", 233.0F, "azukicustom-font", 1.0F, -20225, 0.0F), true);
		this.bet2Button.addListener(new SelectBetSecondListener(this));
		this.bet3Button = new NumberButton(new LabeledButton(this.bet3Text, "new_images/trungrong/bet-unselect",
				233.0F, "azukicustom-font", 1.0F, 1970627071, 0.0F), new LabeledButton(this.bet3Text,
						"new_images/trungrong/bet-select", 233.0F, "azukicustom-font", 1.0F, -20225, 0.0F), true);
		this.bet3Button.addListener(new SelectBetThirdListener(this));
		this.lightEffect = Assets.newImage("effect/light-bet");
		// The origin is centred, so the light rotates around its middle.
		this.lightEffect.setOrigin(Align.center);
		this.lightEffect.setTouchable(Touchable.disabled);

		this.bet3Button.setActive(true);
		this.bet1Button.setActive(true);
		this.bet2Button.setActive(true);

		this.bet1Button.setPosition(468.0F, 274.0F);
		this.bet2Button.setPosition(430.0F, 406.0F);
		this.bet3Button.setPosition(448.0F, 540.0F);
		this.lightEffect.setPosition(455.0F, 259.0F);

		// The light is added last, so it draws over the buttons, and because it is not touchable
		// it doesn't block their clicks.
		addActor(this.bet1Button);
		addActor(this.bet3Button);
		addActor(this.bet2Button);
		addActor(this.lightEffect);
	}

	/**
	 * Parks the light over the spin button at 0.85 scale and sets locked, so SpinButtonListener
	 * then spins locally through SlotLogic.
	 */
	public void moveEffectToSpin() {
		this.lightEffect.setPosition(520.0F, 130.0F);
		this.lightEffect.setScale(0.85F);
		this.locked = true;
	}

	@Override
	public void act(float delta) {
		// Turns the light 3 degrees clockwise per frame, but only while musicOn is true. At 60
		// frames per second that is 180 degrees a second.
		if (GameState.musicOn && this.lightEffect != null) {
			this.lightEffect.rotateBy(-3.0F);
		}
	}

	public void updateBetLabels() {
		// Writes each bet's compact form into both faces of its button. If one text fails to
		// parse, the exception is only printed, and that button and later ones keep their old
		// labels.
		try {
			this.bet1Button.getSecondary().getLabel()
					.setText(FormatUtil.formatCompact(Integer.parseInt(this.bet1Text), 0));
			this.bet1Button.getPrimary().getLabel()
					.setText(FormatUtil.formatCompact(Integer.parseInt(this.bet1Text), 0));

			this.bet2Button.getSecondary().getLabel()
					.setText(FormatUtil.formatCompact(Integer.parseInt(this.bet2Text), 0));
			this.bet2Button.getPrimary().getLabel()
					.setText(FormatUtil.formatCompact(Integer.parseInt(this.bet2Text), 0));

			this.bet3Button.getSecondary().getLabel()
					.setText(FormatUtil.formatCompact(Integer.parseInt(this.bet3Text), 0));
			this.bet3Button.getPrimary().getLabel()
					.setText(FormatUtil.formatCompact(Integer.parseInt(this.bet3Text), 0));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setBetButtonsEnabled(boolean visible) {
		if (visible) {
			this.bet1Button.setActive(true);
			this.bet2Button.setActive(true);
			this.bet3Button.setActive(true);

			this.bet1Button.setTouchable(Touchable.enabled);
			this.bet2Button.setTouchable(Touchable.enabled);
			this.bet3Button.setTouchable(Touchable.enabled);

		} else {
			this.bet1Button.setActive(false);
			this.bet2Button.setActive(false);
			this.bet3Button.setActive(false);

			this.bet1Button.setTouchable(Touchable.disabled);
			this.bet2Button.setTouchable(Touchable.disabled);
			this.bet3Button.setTouchable(Touchable.disabled);
		}
	}

	public int getBetIndex() {
		return this.betIndex;
	}

	public void setBet1Text(String bet1) {
		this.bet1Text = bet1;
	}

	public void setBet2Text(String bet2) {
		this.bet2Text = bet2;
	}

	public void setBet3Text(String bet3) {
		this.bet3Text = bet3;
	}

	public void resetBets() {
		this.bet3Button.setActive(false);
		this.bet1Button.setActive(true);
		this.bet2Button.setActive(false);

		this.betIndex = 10;
	}

	public int getSelectedBet() {
		// 100 is returned when betIndex is not 10–12 or its text fails to parse, for example an
		// empty bet1Text with index 10.
		int bet = 100;

		try {
			if (this.betIndex == 10) {
				bet = Integer.parseInt(this.bet1Text);
			} else if (this.betIndex == 11) {
				bet = Integer.parseInt(this.bet2Text);
			} else if (this.betIndex == 12) {
				bet = Integer.parseInt(this.bet3Text);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return bet;
	}
}
