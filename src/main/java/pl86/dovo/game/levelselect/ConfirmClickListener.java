/*
 * On click, after ClickListener updates its own state, shows the slot screen's HUD overlay by
 * calling setShown with both arguments true.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmClickListener extends ClickListener {
	final CharacterSelectScreen screen;
	final SlotScreen slotScreen;

	ConfirmClickListener(CharacterSelectScreen screen, SlotScreen slotScreen) {
		this.screen = screen;
		this.slotScreen = slotScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		slotScreen.hudOverlay.setShown(true, true);
	}

}
