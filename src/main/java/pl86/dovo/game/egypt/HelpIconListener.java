/*
 * Handles a click on the help icon by opening ContentPanel type 1 through showPopup, which
 * replaces any panel already open.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpIconListener extends ClickListener {
	final EgyptGameScreen screen;

	HelpIconListener(EgyptGameScreen gameScreen) {
		super();
		screen = gameScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.showPopup(1);
	}
}
