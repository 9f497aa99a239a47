/*
 * Click handler for the popup's close image: it resets the shared tab selection and then hides the
 * owning dialog.
 */
package pl86.dovo.game.popup8;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
	final PopupDialog owner;

	CloseClickListener(PopupDialog p_owner) {
		owner = p_owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The index is static and shared, so resetting it here makes a later rebuild through
		// show(true, ...) open on the first tab.
		PopupDialog.selectedTab = 0;
		owner.show(false, true);
	}
}
