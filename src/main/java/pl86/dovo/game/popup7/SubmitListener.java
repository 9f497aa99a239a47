/*
 * Validates the transfer form when the done button is clicked, then opens a confirmation. Checks
 * run in a fixed order, and the first failure shows a toast and stops: VIP level, empty amount,
 * empty recipient, balance, minimum, maximum, then the reserve left after the fee.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;

class SubmitListener extends ClickListener {
	final TransferPopup2 owner;

	SubmitListener(TransferPopup2 popup) {
		this.owner = popup;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.doneButton.addAction(
				Actions.sequence(Actions.scaleTo(0.85F, 0.85F, 0.05F),
						Actions.scaleTo(1.0F, 1.0F, 0.05F)));
		String amountStr = owner.amountInput.getText();
		// memo holds the recipient field's text and is passed as the confirmation's partner.
		String memo = owner.recipientInput.getText();
		String note = owner.noteInput.getText();

		// GameState.level is the minimum VIP level that TransferPopup2.applyData stores from the
		// reply.
		if (GameState.currentLevel.vip < GameState.level) {

			owner.showToast(Assets.getText("popup-text136") + " " + GameState.level + " " + Assets.getText("popup-text137"), 100, 770, true);
		} else {
			if (amountStr.equals("")) {
				owner.showToast(Assets.getText("phoenix-toast10"), 100, 500, true);
			} else if (memo.equals("")) {
				owner.showToast(Assets.getText("phoenix-toast20"), 100, 500, true);
			} else {
				if (!amountStr.equals("") && !memo.equals("")) {
					try {
						// A digit string too large for int throws here, and the catch below only
						// prints it, so no toast appears.
						int amount = Integer.parseInt(amountStr);
						if (amount > GameState.currentLevel.balance) {
							owner.showToast(Assets.getText("phoenix-toast21"), 100, 770, true);
						} else if (amount < owner.minAmount) {
							owner.showToast(Assets.getText("phoenix-toast22") + " " + FormatUtil.formatGrouped(owner.minAmount) + " " + GameState.tipText, 100, 770, true);
						} else if (amount > owner.maxAmount && owner.maxAmount != 0) {
							owner.showToast(Assets.getText("phoenix-toast23") + " " + FormatUtil.formatGrouped(owner.maxAmount) + " " + GameState.tipText, 100, 770, true);
						} else if (GameState.currentLevel.balance
								- FormatUtil.parseGrouped(owner.feeLabel.getText().toString()) - amount
								< owner.reserveAmount) {
							owner.showToast(Assets.getText("phoenix-toast24") + " " + FormatUtil.formatGrouped(owner.reserveAmount), 100, 770, true);
						} else {
							/* alt transfer */
							if (GameState.slotDAmount.equals("1") && GameState.slotDLabel.equals("")) {
								if (GameState.slotBAmount.equals("1") && GameState.slotBLabel.equals("")) {
									if (GameState.currentLevel.otpStatus == 1) {
										owner.showAltConfirmation(memo, false, Integer.parseInt(amountStr), note, owner.feeAmount, owner.totalAmount);
									} else {
										owner.showConfirmation(memo, false, Integer.parseInt(amountStr), note, owner.feeAmount, owner.totalAmount);
									}
								} else {
									owner.showConfirmation(memo, false, Integer.parseInt(amountStr), note, owner.feeAmount, owner.totalAmount);
								}
							} else {
								owner.showConfirmation(memo, false, Integer.parseInt(amountStr), note, owner.feeAmount, owner.totalAmount);
							}
						}
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
		}
	}
}
