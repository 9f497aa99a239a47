/*
 * Closes a MiniPokerPopup when clicked: after the default click handling it queues a removeActor
 * action on the popup, which detaches it the next time the popup acts.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final MiniPokerPopup popup;

    PopupCloseListener(MiniPokerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.addAction(Actions.removeActor());
    }
}
