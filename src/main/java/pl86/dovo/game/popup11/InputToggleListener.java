/*
 * Toggles focus on the OTP field of the type-2 popup when it is tapped, and raises the field above
 * its sibling actors.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widget.TextInputField;

class InputToggleListener extends ClickListener {
    final private ConfirmPopup owner;

    private final TextInputField inputField;

    InputToggleListener(ConfirmPopup owner, TextInputField inputField) {

        this.inputField = inputField;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Blocks touches for 0.3 s, so a second tap arriving right away cannot immediately flip
        // the focus back.
        this.inputField.addAction(Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled)
        ));
        this.inputField.setFocused(!this.inputField.isFocused());
        // Moves the field to the end of the popup's children, so it draws over and receives input
        // before the others.
        this.inputField.toFront();
    }
}
