/*
 * Click handler for TransferPopup2's note field that flips its focus on every click and raises it
 * above its siblings; unlike the amount handler, it recomputes nothing.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoteToggleListener extends ClickListener {
	final TransferPopup2 owner;

	NoteToggleListener(TransferPopup2 popup) {
		this.owner = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.noteInput.setFocused(!owner.noteInput.isFocused());
		owner.noteInput.toFront();
	}
}
