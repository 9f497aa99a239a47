/*
 * Handles clicks on the popup's name field. It blocks touches on the field for 0.3 seconds and
 * detaches any reward card on show. It then flips the field's focus and brings the field to the
 * front.
 */
package pl86.dovo.game.giftcode;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Toggles the name input field and removes a shown reward.
 */
class GiftNameToggleListener extends ClickListener {
    final GiftCodePopup popup;

    GiftNameToggleListener(GiftCodePopup owner) {
        this.popup = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.nameInput.addAction(Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(0.3f),
                Actions.touchable(Touchable.enabled)));
        // The card is detached, but the popup keeps pointing at it. showReward removes it again
        // before adding a new one.
        if (popup.rewardActor != null) {
            popup.rewardActor.remove();
        }
        popup.nameInput.setFocused(!popup.nameInput.isFocused());
        popup.nameInput.toFront();
    }
}
