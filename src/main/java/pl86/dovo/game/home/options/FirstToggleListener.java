package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Toggles keyboard focus of the owner's old-password field and keeps the two eye icons stacked correctly
 * over it.
 */
class FirstToggleListener extends ClickListener {
    final PasswordRecoveryPopup owner;
    final Image firstIcon;
    final Image secondIcon;

    FirstToggleListener(PasswordRecoveryPopup owner, Image firstIcon, Image secondIcon) {
        this.owner = owner;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Focus flips on every click, so two clicks restore the original state.
        owner.inputUser.setFocused(!owner.inputUser.isFocused());
        owner.inputUser.toFront();

        // The field was just raised, so showing the icons needs them raised after it; when focused
        // they stay beneath.
        if (!owner.inputUser.isFocused()) {
            firstIcon.toFront();
            secondIcon.toFront();
        }
    }
}
