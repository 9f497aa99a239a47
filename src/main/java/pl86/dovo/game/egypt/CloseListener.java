/*
 * Click listener that runs the default click handling first, then closes the GiftPopup passed to
 * its constructor.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
	final GiftPopup popup;

	CloseListener(GiftPopup g) {
		popup = g;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		popup.close();
	}
}
