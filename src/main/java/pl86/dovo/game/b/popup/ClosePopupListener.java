package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Handles clicks that dismiss the popup. */
class ClosePopupListener extends ClickListener {

    /** Reference to the popup being closed. */
    final PopupFrame popup;

    ClosePopupListener(PopupFrame popup) {
        this.popup = popup;
    }

    /** On click, clears the MiniPoker popup and removes this popup. */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The shared MiniPoker popup is cleared before this frame is removed.
        super.clicked(event, x, y);
        MiniPokerPopup.getInstance().clear();
        // Removal runs as an action on the next act, not while the click event is still being
        // dispatched.
        popup.addAction(Actions.removeActor());
    }
}
