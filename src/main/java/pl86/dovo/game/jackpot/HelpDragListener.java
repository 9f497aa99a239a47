/*
 * Moves the help popup with the pointer while it is dragged. It uses the grab point that
 * HelpDragStartListener stored on touch down, and keeps the popup and then the side panel on top.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class HelpDragListener extends DragListener {
	final HelpPopup helpPopup;


	HelpDragListener(final HelpPopup helpPopup) {
		super();
		this.helpPopup = helpPopup;
	}

	@Override
	public void drag(final InputEvent event, final float x, final float y, final int pointer) {
		helpPopup.setOrigin(Align.center);
		// x and y arrive in the popup's own coordinates, so moving by their difference from the
		// grab point keeps that point under the pointer; e.g. grabbed at (100, 50) and now at
		// (130, 40) moves it by (30, -10).
		helpPopup.moveBy(x - helpPopup.dragX, y - helpPopup.dragY);

		helpPopup.toFront();
		// Raised after the popup so the side panel still draws above it.
		GameScreen.sidePanel.toFront();
	}
}
