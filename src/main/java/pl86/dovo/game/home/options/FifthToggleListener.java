/*
 * Flips the OTP field's focus on each click, so two clicks restore it. It then reorders the field
 * and two icons in drawing order.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Toggles keyboard focus of the owner's OTP field and keeps the two eye icons stacked over it.
 */
class FifthToggleListener extends ClickListener {
    final PasswordRecoveryPopup owner;
    final Image firstIcon;
    final Image secondIcon;

    FifthToggleListener(PasswordRecoveryPopup owner, Image firstIcon, Image secondIcon) {
        this.owner = owner;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.otpInput.setFocused(!owner.otpInput.isFocused());
        owner.otpInput.toFront();

        // toFront has just raised the field. Only when focus was removed are both icons raised
        // above it, with secondIcon ending topmost.
        if (!owner.otpInput.isFocused()) {
            firstIcon.toFront();
            secondIcon.toFront();
        }
    }
}
