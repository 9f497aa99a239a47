/*
 * Handles ImagePopup's confirm click. After the press-scale, it sends a phone confirmation request
 * of type 1 with the field text, or shows a toast at (100, 770) when the field is empty.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ImagePopupConfirmListener extends ClickListener  {
	final ImagePopup popup;
	final TabContentGroup screen;

	ImagePopupConfirmListener(ImagePopup popup, TabContentGroup screen) {
		this.popup = popup;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popup.confirmButton.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.03F), Actions.scaleTo(1.0F, 1.0F, 0.03F)));
		String inputText = popup.inputField.getText().toString();

		// Only an exactly empty string is rejected; unlike NameConfirmListener, this check does
		// not trim, so spaces alone are sent.
		if (!inputText.equals(""))
			BaseGame.session.send(PacketFactory.buildConfirmPhoneRequest(1, popup.inputField.getText().toString()));
		else
			screen.getAssetLoader().showToast(Assets.getText("popup-text173"), 100, 770, true);
	}
}
