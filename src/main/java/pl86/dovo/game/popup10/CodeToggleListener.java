/*
 * Each click on CodeEntryPopup's text field flips its focus and raises the field above its
 * siblings.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CodeToggleListener extends ClickListener {
	final CodeEntryPopup popup;

	CodeToggleListener(CodeEntryPopup popup) {
		this.popup = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		// Ignoring touches for 0.3 s means a quick second tap cannot flip the focus straight back.
		popup.inputField.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(0.3F), 
			Actions.touchable(Touchable.enabled)));
		popup.inputField.setFocused(!popup.inputField.isFocused());
		popup.inputField.toFront();
	}
}
