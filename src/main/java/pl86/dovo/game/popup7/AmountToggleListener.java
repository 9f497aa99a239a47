/*
 * Click handler for TransferPopup2's amount field. Each click flips the field's focus, recomputes
 * fee and total through refreshTotals when focus is lost, and raises the field.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AmountToggleListener extends ClickListener {
	final TransferPopup2 owner;

	AmountToggleListener(TransferPopup2 popup) {
		this.owner = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.amountInput.setFocused(!owner.amountInput.isFocused());

		if(!owner.amountInput.isFocused()) {
			owner.refreshTotals();
		}
		owner.amountInput.toFront();
	}
}
