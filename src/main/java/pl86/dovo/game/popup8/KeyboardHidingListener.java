/*
 * Click handler for the popup's backdrop that hides the on-screen keyboard whenever the area
 * outside the window is clicked.
 */
package pl86.dovo.game.popup8;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHidingListener extends ClickListener {
	final PopupDialog owner;

	KeyboardHidingListener(PopupDialog p_owner) {
		owner = p_owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// super.clicked runs first so ClickListener's own click handling is kept before the
		// keyboard is hidden.
		super.clicked(event, x, y);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
