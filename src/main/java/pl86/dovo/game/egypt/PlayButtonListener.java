/*
 * Handles the spin button. It clears the shown win and refuses to spin with a message if no lines
 * are selected. In normal mode it sends the bet to the server, locks the controls and schedules
 * ShowPlayRunnable to unlock them. In quick mode it produces a result locally through
 * LocalSpinSimulator and passes it to handleResult with no screen.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.EgyptGameResponse;

class PlayButtonListener extends ClickListener {
	final SlotScreen controller;

	PlayButtonListener(SlotScreen slotScreen) {
		super();
		controller = slotScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		controller.addWin(0L);

		// An empty selected-lines string means no paylines are chosen. The message is shown at
		// 500,500 and nothing is sent.
		if (controller.symbolBoard.getSelectedLines().equals("")) {
			controller.showMessage(Assets.getText("slot-text3"), 500, 500, true);
		} else {
			// Normal mode sends the bet and locks the controls. ShowPlayRunnable is scheduled to
			// unlock them after 5s. The bet total is saved and the last win lines are cleared.
			if (!controller.quickMode) {
				BaseGame.session.send(PacketFactory.buildEgyptRequest(controller.infoPanel.getMode(), 1, 0,
						controller.symbolBoard.getSelectedLines()));
				controller.setInteractive(false);

				// The delayed action belongs to the spin button, so it runs only while that button
				// is acting on a stage.
				controller.spinButton.addAction(Actions.sequence(Actions.delay(5), Actions.run(new ShowPlayRunnable(this))));

				controller.betAmount = controller.symbolBoard.getAmount();

				controller.symbolBoard.clearLines();

				// The auto-spin active state is copied from the auto-on toggle at the moment of
				// each spin.
				controller.autoSpinButton.setAutoActive(controller.autoSpinButton.getAutoOn());

				controller.state = SpinState.STATE_DONOTHING;
			} else {
				controller.autoSpinButton.setAutoActive(controller.autoSpinButton.getAutoOn());
				controller.state = SpinState.STATE_DONOTHING;

				controller.symbolBoard.clearLines();

				// The local result goes through the same handleResult path as a server result, but
				// with a null screen argument.
				EgyptGameResponse n = new LocalSpinSimulator().spin(controller.symbolBoard.getSelectedLines());
				controller.handleResult(n, null);
			}
		}
	}
}
