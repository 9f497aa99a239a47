/*
 * On click, turns the slot screen's reels off and then reports level 2 to the character-select
 * screen, so the reels are already disabled when onLevelSelected runs.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChooseSlot2Listener extends ClickListener {
	final CharacterSelectScreen screen;
	final SlotScreen slotScreen;

	ChooseSlot2Listener(CharacterSelectScreen screen, SlotScreen slotScreen) {
		this.screen = screen;
		this.slotScreen = slotScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		slotScreen.setReelsEnabled(false);
		screen.onLevelSelected(2);
	}

}
