package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Trial play: the jackpot counter shows the trial label and the bet light moves onto this button,
 * so spins run locally (SlotLogic) until a bet is chosen again.
 */
class ResetPanelListener extends ClickListener {
	final SlotScreen panel;

	ResetPanelListener(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.panel.scoreBoard.showPlaceholder();
		this.panel.bonusMeter.moveEffectToSpin();
	}
}
