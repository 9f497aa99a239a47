/*
 * Handles clicks on the popup's alt field. It blocks touches on the field for 0.3 seconds, flips
 * the field's focus and raises it above its siblings.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Toggles the alt input field.
 */
class GiftAltToggleListener extends ClickListener {
    final GiftCodePopup popup;

    GiftAltToggleListener(GiftCodePopup owner) {
        this.popup = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The disable, delay and enable steps run over later frames, so a second tap within 0.3
        // seconds never reaches this listener and cannot flip the focus back at once.
        popup.altInput.addAction(Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled)));
        popup.altInput.setFocused(!popup.altInput.isFocused());
        popup.altInput.toFront();
    }
}
