package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widget.TextInputField;

/**
 * Toggles focus on the OTP field and raises it above its siblings.
 */
class OtpFieldToggleListener extends ClickListener {
    final ConfirmPopup popup;
    final TextInputField input;

    OtpFieldToggleListener(ConfirmPopup popup, TextInputField input) {
        this.popup = popup;
        this.input = input;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Touch is blocked for 0.3 s so a quick second tap cannot undo the toggle.
        input.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(0.3f), Actions.touchable(Touchable.enabled)));
        input.setFocused(!input.isFocused());
        input.toFront();
    }
}
