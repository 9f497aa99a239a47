/*
 * Validates the new-value form of SettingsPopup and, if every check passes, sends an update-info
 * request through the shared session. Each failed check shows one toast and stops. The checks run
 * in order: the first field is present, is longer than five characters and matches
 * owner.wordPattern; the second field is present; then the two are compared. GameState flags
 * decide whether a current value from thirdInput is also required.
 */
package pl86.dovo.game.popup10;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class SubmitValidationListener extends ClickListener {
    final SettingsPopup owner;

    SubmitValidationListener(SettingsPopup owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // thirdInput exists only in the three-input layout.
        String currentValue = owner.thirdInput == null ? "" : owner.thirdInput.getText().toString().trim();
        String inputOne = owner.firstInput.getText().toString().trim();
        String inputTwo = owner.secondInput.getText().toString().trim();
        if (inputOne == null || inputOne.trim().length() == 0) {
            owner.screen.showToast(Assets.getText("popup-text255"), 100, 800, true);
            return;
        }
        // Six characters is the minimum: "abcde" fails here, while "abcdef" passes if it also
        // matches wordPattern. String.matches needs the whole string to fit the pattern.
        if (inputOne.length() <= 5 || !inputOne.matches(owner.wordPattern)) {
            owner.screen.showToast(Assets.getText("popup-text256"), 100, 800, true);
            return;
        }
        if (inputTwo == null || inputTwo.equals("")) {
            owner.screen.showToast(Assets.getText("popup-text257"), 100, 800, true);
            return;
        }

        // With passwordChanged 0 and allowOpenIdChangePass 1 no current value is needed, so the record goes out
        // with an empty first field.
        if (GameState.passwordChanged == 0 && GameState.allowOpenIdChangePass == 1 && inputOne.equals(inputTwo)) {
            BaseGame.session.send(PacketFactory.buildUpdateInfoRequest("", "", inputOne, ""));
        } else {
            if (!inputOne.equals(inputTwo)) {
                owner.screen.showToast(Assets.getText("popup-text258"), 100, 800, true);
                return;
            }
            // A blank current value shows a toast and sends nothing.
            if (currentValue == null || currentValue.trim().isEmpty()) {
                owner.screen.showToast(Assets.getText("popup-text259"), 100, 800, true);
            } else if (inputOne.equals(inputTwo) && !inputOne.equals(currentValue)) {
                // This sends only when the new value differs from the current one. Equal values
                // fall through to the last branch and its toast.
                BaseGame.session.send(PacketFactory.buildUpdateInfoRequest(currentValue, "", inputOne, ""));
            } else if (!inputOne.equals(inputTwo)) {
                owner.screen.showToast(Assets.getText("popup-text260"), 100, 800, true);
            } else if (inputOne.equals(currentValue)) {
                owner.screen.showToast(Assets.getText("popup-text261"), 100, 800, true);
            }
        }
    }
}
