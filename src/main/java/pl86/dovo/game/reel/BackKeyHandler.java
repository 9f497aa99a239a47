/*
 * On Escape or Back, resets the ReelScreen singleton, then asks the owner game to show the screen
 * passed to the constructor.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.GameScreen;

public class BackKeyHandler extends InputAdapter {
	private BaseGame owner;
	private GameScreen nextScreen;
	
	public BackKeyHandler(BaseGame owner, GameScreen nextScreen) {
		this.owner = owner;
		this.nextScreen = nextScreen;
	}
	
	@Override
	public boolean keyDown(int keycode) {
		boolean handled = false;

		if (keycode == Keys.ESCAPE) handled = true;
		if (keycode == Keys.BACK) handled = true;
		
		if (handled) {
			ReelScreen.getInstance().reset();
			owner.showScreen(nextScreen, ScreenType.IOS_HOME_SCREEN);
		}
	
		// Returns true for other keys as well, so every key-down event stops at this processor.
		return true;
	}
}
