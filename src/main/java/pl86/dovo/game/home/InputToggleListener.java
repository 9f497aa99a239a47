/*
 * Click handler for ConfirmPopup's input field that flips the field's focus on each click.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class InputToggleListener extends ClickListener {
    final ConfirmPopup popup;

    InputToggleListener(ConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Makes the field untouchable for 0.3 seconds and then touchable again, so touches within
        // that window do not reach it.
        popup.inputField.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(0.3F), Actions.touchable(Touchable.enabled)));
        popup.inputField.setFocused(!popup.inputField.isFocused());
        // Moves the field to the end of the popup's children so it draws above its siblings.
        popup.inputField.toFront();
    }
}
