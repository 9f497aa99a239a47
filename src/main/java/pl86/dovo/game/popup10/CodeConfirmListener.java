/*
 * Handles the confirm click of CodeEntryPopup with a quick press-scale on the button. When the
 * field is not empty, it sends a phone change request of type 2 that pairs the typed code with the
 * input text of the owning screen's detail panel.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class CodeConfirmListener extends ClickListener {
	
	final CodeEntryPopup popup;
	final TabContentGroup screen;

	CodeConfirmListener(CodeEntryPopup popup, TabContentGroup screen) {
		this.popup = popup;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popup.confirmButton.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.03F), Actions.scaleTo(1.0F, 1.0F, 0.03F)));
		String code = popup.inputField.getText().toString();
		// Only an exactly empty string is skipped, and no message is shown; the text is not
		// trimmed, so spaces alone are sent.
		if (!code.equals(""))
			BaseGame.session.send(PacketFactory.buildChangePhoneRequest(code, screen.getDetailPanel().inputText, 2));
	}
}
