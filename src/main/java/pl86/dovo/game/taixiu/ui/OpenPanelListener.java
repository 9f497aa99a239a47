/*
 * Opens the soicau dialog through the panel's toggleDialog, with a press pulse on the history
 * button.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.taixiu.history.SoicauDialog;

class OpenPanelListener extends ClickListener {
	
	final TaiXiuPanel screen;

	OpenPanelListener( TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// This pulse goes deeper, to 0.85, than the 0.9 used by the other buttons, with the same
		// 0.1s timing.
		screen.historyButton.setOrigin(65, 30);
		screen.historyButton.addAction(Actions.parallel(Actions.scaleTo(.85f,.85f,.05f), Actions.sequence(Actions.delay(.05f), Actions.scaleTo(1,1,.05f))));
		screen.toggleDialog(true, SoicauDialog.getInstance());

	}
}
