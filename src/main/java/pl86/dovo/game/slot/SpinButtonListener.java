/*
 * Click handler for the spin button with three paths. With no selected ids it shows a message;
 * with the bet panel unlocked it sends a spin request to the server; with the panel locked it
 * spins locally through SlotLogic and applies the result at once.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SpinButtonListener extends ClickListener {
	final SlotScreen panel;

	SpinButtonListener(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.panel.updateWinLabel(0L);

		// An empty id string means nothing is selected.
		if (this.panel.betManager.getSelectedIds().equals("")) {
			this.panel.showMessage(Assets.getText("slot-text3"), 500, 500, true);

		} else if (!this.panel.bonusMeter.locked) {
			BaseGame.session.send(PacketFactory.buildDragonEggsRequest(
					this.panel.bonusMeter.getBetIndex(), 1, 0,
					this.panel.betManager.getSelectedIds()));
			// Input is switched off now, and SpinDelayTask switches it back on after 2 seconds
			// unless the screen is in STATE_ROTATE by then.
			this.panel.setInteractive(false);
			this.panel.rotateButton.addAction(Actions.sequence(
					Actions.delay(2.0F), Actions.run(new SpinDelayTask(this))));

			this.panel.betManager.clearQueue();
			this.panel.freeGamePanel.setAutoPending(this.panel.freeGamePanel
					.isAuto());
			this.panel.state = SlotState.STATE_DONOTHING;

		} else {
			this.panel.freeGamePanel.setAutoPending(this.panel.freeGamePanel
					.isAuto());
			this.panel.state = SlotState.STATE_DONOTHING;
			this.panel.betManager.clearQueue();
			DragonEggInfo result = new SlotLogic().spin(this.panel.betManager
					.getSelectedIds());
			this.panel.applyResult(result, null);
		}
	}
}
