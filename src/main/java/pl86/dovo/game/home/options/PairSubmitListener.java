/*
 * Handles the submit click of the first password-recovery step. It animates and briefly locks the
 * button, then checks the name and new-password fields in turn. If both are filled, it stores them
 * on the owner and sends a forgot-password request through the shared session.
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

class PairSubmitListener extends ClickListener {
    final PasswordRecoveryPopup owner;
    final LabeledButton dialog;

    PairSubmitListener(PasswordRecoveryPopup owner, LabeledButton dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The button squeezes to 0.8 and back over 0.06 seconds in total. Separately, it ignores
        // touches for 1 second, which blocks repeat submissions in that window.
        dialog.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.03f), Actions.scaleTo(1, 1, 0.03f)));
        dialog.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));

        String name = owner.inputUser.getText().toString().trim();
        String pass = owner.newPass.getText().toString().trim();

        // Both values are trimmed, so whitespace-only input counts as empty. The name is checked
        // first, so only one toast appears per click.
        if (name.equals("")) {
            owner.popup.showToast(Assets.getText("popup-text168"), 100, 820, true);
        } else if (pass.equals("")) {
            owner.popup.showToast(Assets.getText("popup-text169"), 100, 820, true);
        } else {
            // These are kept on the owner because TripleSubmitListener sends them again with its
            // request.
            owner.nameText = name;
            owner.passText = pass;

            BaseGame.session.send(PacketFactory.buildForgotPasswordRequest(name, pass));
        }
    }
}
