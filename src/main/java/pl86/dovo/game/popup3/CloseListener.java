/*
 * Closes the popup on click: the listener holds its MainPopup and queues a removeActor action,
 * which detaches the popup from its parent on the next act pass.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final MainPopup popup;

    CloseListener(MainPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.addAction(Actions.removeActor());
    }
}
