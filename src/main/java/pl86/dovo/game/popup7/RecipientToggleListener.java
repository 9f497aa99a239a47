/*
 * Click handler for TransferPopup2's recipient field. Focusing it hides both agency icons, and
 * losing focus reruns updateAgencyIcons on the trimmed text. The field is then raised, followed by
 * the icons, so the icons draw over it.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RecipientToggleListener extends ClickListener {
	final TransferPopup2 owner;

	RecipientToggleListener(TransferPopup2 popup) {
		this.owner = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.recipientInput.setFocused(!owner.recipientInput.isFocused());

		if(owner.recipientInput.isFocused()) {
			TransferPopup2.agencyIconC1.setVisible(false);
			TransferPopup2.agencyIconC2.setVisible(false);
		} else{
			TransferPopup2.updateAgencyIcons(owner.recipientInput.getText().trim());
		}

		owner.recipientInput.toFront();
		TransferPopup2.agencyIconC1.toFront();
		TransferPopup2.agencyIconC2.toFront();
	}
}
