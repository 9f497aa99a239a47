/*
 * Closes the history popup's owner when the close icon is clicked.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupCloseListener extends ClickListener {
    final HistoryPopup owner;

    PopupCloseListener(HistoryPopup owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Dismisses the ResultPanel that owns the popup, not the popup actor itself.
        owner.owner.dismiss();
    }
}
