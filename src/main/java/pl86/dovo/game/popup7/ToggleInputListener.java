/*
 * Tap handler for the OTP text field of a type 2 transfer popup: each tap flips the field's focus
 * and raises it above its siblings.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widget.TextInputField;

class ToggleInputListener extends ClickListener {

	final TransferPopup popup;
	final TextInputField input;

	ToggleInputListener(TransferPopup popup, TextInputField input) {
		this.popup = popup;
		this.input = input;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Blocking touches for 0.3 s keeps a quick second tap from flipping focus straight back.
		input.addAction(Actions.sequence(
				Actions.touchable(Touchable.disabled),
				Actions.delay(0.3f),
				Actions.touchable(Touchable.enabled)
		));
		input.setFocused(!input.isFocused());
		input.toFront();
	}
}
