/*
 * Opens the chat panel from the chat button, with a short press pulse.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmListener extends ClickListener {

	final TaiXiuPanel screen;

	ConfirmListener( TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		// The pulse shrinks to 0.9 around this origin over 0.05s, then returns to 1 after a 0.05s
		// delay.
		screen.chatButton.setOrigin(65, 30);
		screen.chatButton.addAction(Actions.parallel(Actions.scaleTo(.9f,.9f,.05f), Actions.sequence(Actions.delay(.05f), Actions.scaleTo(1,1,.05f))));
		// Opening the chat also clears the unread badge.
		screen.chatPanel.setOpen(true);
		screen.chatButton.updateBadge(false, 0);
	}
}
