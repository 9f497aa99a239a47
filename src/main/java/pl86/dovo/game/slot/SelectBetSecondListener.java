/*
 * Click handler for the second bet button. It activates all three buttons, puts the light over the
 * second button at full size, records index 11, sends it to the server, unlocks the panel, and
 * only then turns auto play off.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SelectBetSecondListener extends ClickListener {
	final BetPanel panel;

	SelectBetSecondListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.panel.bet2Button.setActive(true);
		this.panel.bet3Button.setActive(true);
		this.panel.bet1Button.setActive(true);
		this.panel.lightEffect.setPosition(415.0F, 391.0F);
		this.panel.lightEffect.setScale(1.0F);
		this.panel.betIndex = 11;
		BaseGame.session.send(PacketFactory.buildDragonEggsRequest(11L, 2, 0, ""));
		this.panel.locked = false;

		SlotScreen.getInstance().getFreeGamePanel().setAuto(false);
		SlotScreen.getInstance().getFreeGamePanel().setAutoPending(false);
	}
}
