/*
 * Handles the submit click of the second password-recovery step. It animates the button and locks
 * it for a second, then validates three trimmed fields. If they pass, it sends a request combining
 * these fields with the name and password that PairSubmitListener stored.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.LabeledButton;

class TripleSubmitListener extends ClickListener {
    final PasswordRecoveryPopup owner;
    final LabeledButton dialog;

    TripleSubmitListener(PasswordRecoveryPopup owner, LabeledButton dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // As in the first step, the button squeezes briefly and then ignores touches for 1 second.
        dialog.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.03f), Actions.scaleTo(1, 1, 0.03f)));
        dialog.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));

        String pass = owner.passInput.getText().toString().trim();
        String confirm = owner.confirmInput.getText().toString().trim();
        String otp = owner.otpInput.getText().toString().trim();

        // The checks run in order and stop at the first failure, so each click shows at most one
        // toast.
        if (pass.equals("")) {
            owner.popup.showToast(Assets.getText("popup-text173"), 100, 820, true);
        } else if (confirm.equals("")) {
            owner.popup.showToast(Assets.getText("popup-text174"), 100, 820, true);
        } else if (otp.equals("")) {
            owner.popup.showToast(Assets.getText("popup-text175"), 100, 820, true);
        } else if (!otp.equals(confirm)) {
            owner.popup.showToast(Assets.getText("popup-text176"), 100, 820, true);
        } else {
            owner.otpText = confirm;

            // The request sends nameText and passText from the earlier step's successful click,
            // followed by pass and confirm from this form.
            BaseGame.session.send(PacketFactory.buildForgotPasswordRequest(owner.nameText, owner.passText, pass, confirm));
        }
    }
}
