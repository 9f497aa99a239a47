/*
 * Hides the on-screen keyboard whenever the actor it listens on is clicked; the reader dialog
 * attaches it to its backdrop.
 */
package pl86.dovo.game.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener extends ClickListener {
	final ReaderDialog dialog;
	
	KeyboardHideListener(ReaderDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
