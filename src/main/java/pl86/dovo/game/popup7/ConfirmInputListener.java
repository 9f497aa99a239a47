/*
 * Done button handler for a type 2 transfer popup: it reads the OTP field and, only when the
 * trimmed text is non-empty, sends it as the last argument of a transfer request and then
 * dismisses.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.model.PacketFactory;

class ConfirmInputListener extends ClickListener {

	final TransferPopup popup;
	final TextInputField input;
	final String name;
	final int kind;
	final String extra;
	final TransferPopup2 callback;

	ConfirmInputListener(TransferPopup popup, TextInputField input, String name, int kind, String extra, TransferPopup2 callback) {
		this.popup = popup;
		this.input = input;
		this.name = name;
		this.kind = kind;
		this.extra = extra;
		this.callback = callback;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		String id = input.getText().toString().trim();
		// Blank or whitespace-only input does nothing, so the popup stays open for another try.
		if (!id.equals("")) {
			BaseGame.session.send(PacketFactory.buildTransferRequest(name, kind, extra, id));
			callback.dismissConfirmation();
		}
	}
}
