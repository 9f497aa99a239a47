/*
 * Click handler for the first bet button. It turns auto play off, activates all three buttons,
 * moves the light onto the first button at full size, records index 10, sends it to the server and
 * unlocks the panel.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SelectBetFirstListener extends ClickListener {
	final BetPanel panel;

	SelectBetFirstListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SlotScreen.getInstance().getFreeGamePanel().setAuto(false);
		SlotScreen.getInstance().getFreeGamePanel().setAutoPending(false);

		this.panel.bet1Button.setActive(true);
		this.panel.bet3Button.setActive(true);
		this.panel.bet2Button.setActive(true);
		this.panel.lightEffect.setPosition(455.0F, 259.0F);
		this.panel.lightEffect.setScale(1.0F);
		this.panel.betIndex = 10;
		// The value sent, 10L, equals the stored betIndex. The second argument is 2 here, while
		// SpinButtonListener sends 1 for a spin.
		BaseGame.session.send(PacketFactory.buildDragonEggsRequest(10L, 2, 0, ""));
		this.panel.locked = false;
	}
}
