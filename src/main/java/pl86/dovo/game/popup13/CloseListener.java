/*
 * Handler for the popup's full-screen backdrop: any completed click on it marks the popup not
 * shown and queues its removal from the stage.
 */
package pl86.dovo.game.popup13;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Close popup on tapping outside popup only
class CloseListener extends ClickListener {
    final RankPopup popup;

    CloseListener(RankPopup popup_) {
        popup = popup_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.shown = false;
        popup.addAction(Actions.removeActor());
    }
}
