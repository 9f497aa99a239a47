/*
 * Handles PopupScreen's done click. After the press-scale, it copies the field text into
 * popupScreen.text and switches to the list panel only when that text is non-empty.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class InputSubmitListener extends ClickListener {
	final PopupScreen popupScreen;
	final TabContentGroup screen;

	InputSubmitListener(PopupScreen popupScreen, TabContentGroup screen) {
		this.popupScreen = popupScreen;
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		popupScreen.doneButton.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.03F), Actions.scaleTo(1.0F, 1.0F, 0.03F)));
		String text = popupScreen.inputField.getText().toString();
		// The copy happens before the check, so an empty entry still replaces any earlier value.
		popupScreen.text = text;
		if(!popupScreen.text.equals("")) screen.showListPanel();
	}
}
