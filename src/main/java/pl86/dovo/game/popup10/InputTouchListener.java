/*
 * Does the same focus toggle as the dialog's field listener, but for PopupScreen. It reaches the
 * field through the owner's package-private inputField, locks its touch for 0.3 s, flips its focus
 * and raises it.
 */
package pl86.dovo.game.popup10;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class InputTouchListener extends ClickListener {

    final PopupScreen owner;

    InputTouchListener(PopupScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The owner must already hold the field; PopupScreen assigns it before attaching this
        // listener.
        owner.inputField.addAction(sequence(touchable(Touchable.disabled), delay(0.3f), touchable(Touchable.enabled)));
        owner.inputField.setFocused(!owner.inputField.isFocused());
        owner.inputField.toFront();
    }
}
