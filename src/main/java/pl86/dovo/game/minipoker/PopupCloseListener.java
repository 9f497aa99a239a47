/*
 * Queues removal of the whole popup when the close icon is clicked. The popup leaves the stage on
 * its next act.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final PokerPopup popup;

    PopupCloseListener(PokerPopup pokerPopup) {
        this.popup = pokerPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.addAction(Actions.removeActor());
    }
}
