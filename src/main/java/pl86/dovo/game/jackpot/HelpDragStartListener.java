/*
 * Records where the help popup was touched, in the popup's coordinates, into its dragX and dragY,
 * which HelpDragListener measures later moves from. It also brings the popup, then the side panel,
 * to the front.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class HelpDragStartListener extends InputListener {
	final HelpPopup helpPopup;


	HelpDragStartListener(final HelpPopup helpPopup) {
		super();
		this.helpPopup = helpPopup;
	}

	@Override
	public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		helpPopup.dragX = x;
		helpPopup.dragY = y;

		helpPopup.toFront();
		// The side panel is raised last so it stays above the popup.
		GameScreen.sidePanel.toFront();

		return super.touchDown(event, x, y, pointer, button);
	}
}
