/*
 * Toggles focus on a text field in OtpConfirmDialog with the same three steps as the PopupDialog2
 * and PopupScreen versions: a 0.3 s touch lock, a focus flip and a move to the front.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widget.TextInputField;

class ToggleInputListener extends ClickListener {

    final OtpConfirmDialog owner;
    final TextInputField inputField;

    ToggleInputListener(OtpConfirmDialog owner, TextInputField inputField) {
        this.owner = owner;
        this.inputField = inputField;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // While the lock lasts, taps on the field are not delivered, so a double tap flips focus
        // only once.
        inputField.addAction(sequence(touchable(Touchable.disabled), delay(0.3f), touchable(Touchable.enabled)));
        inputField.setFocused(!inputField.isFocused());
        // Raising the field makes it draw over its siblings and be hit-tested before them.
        inputField.toFront();
    }
}
