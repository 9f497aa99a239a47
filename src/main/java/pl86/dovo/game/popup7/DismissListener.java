/*
 * Click handler for the dimmed backdrop of a type 1 transfer popup: any click runs the base
 * ClickListener handling, then asks the callback to dismiss the confirmation.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {

	final TransferPopup popup;
	final TransferPopup2 callback;

	DismissListener(TransferPopup popup, TransferPopup2 callback) {
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		callback.dismissConfirmation();
	}
}
