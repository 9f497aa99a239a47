/*
 * Click handler for the third bet button. It activates all three buttons, puts the light over the
 * third button at full size, sends index 12 to the server, unlocks the panel, records 12 in
 * betIndex, and finally turns auto play off.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SelectBetThirdListener extends ClickListener {
	final BetPanel panel;

	SelectBetThirdListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.panel.bet3Button.setActive(true);
		this.panel.bet1Button.setActive(true);
		this.panel.bet2Button.setActive(true);
		this.panel.lightEffect.setPosition(435.0F, 528.0F);
		this.panel.lightEffect.setScale(1.0F);
		BaseGame.session.send(PacketFactory.buildDragonEggsRequest(12L, 2, 0, ""));
		this.panel.locked = false;
		this.panel.betIndex = 12;

		SlotScreen.getInstance().getFreeGamePanel().setAuto(false);
		SlotScreen.getInstance().getFreeGamePanel().setAutoPending(false);
	}
}
