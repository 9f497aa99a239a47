/*
 * Handles NameEntryPopup's confirm click. It trims the field text into popup.inputText, then shows
 * a toast if that is empty. Otherwise it sends a phone change request of type 1 that pairs the
 * list panel's text with the trimmed input.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class NameConfirmListener extends ClickListener {
	
	final NameEntryPopup popup;
	final TabContentGroup screen;

	NameConfirmListener(NameEntryPopup popup, TabContentGroup screen) {
		this.popup = popup;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popup.confirmButton.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.03F), 
			Actions.scaleTo(1.0F, 1.0F, 0.03F)));

		try {
			// Trimming makes input of spaces only count as empty; inputText is overwritten on
			// every click, whether or not the check passes.
			popup.inputText = popup.inputField.getText().toString().trim();
			if (popup.inputText.equals(""))
				screen.getAssetLoader().showToast(Assets.getText("popup-text169"), 100, 770, true);
			else
				BaseGame.session.send(PacketFactory.buildChangePhoneRequest(screen.getListPanel().text, popup.inputText, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
