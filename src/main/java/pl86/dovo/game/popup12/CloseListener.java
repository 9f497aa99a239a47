/*
 * A click listener that closes its popup on any click, after ClickListener's own handling.
 * SupportPopup attaches it to the full-screen backdrop.
 */
package pl86.dovo.game.popup12;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final SupportPopup popup;

    CloseListener(SupportPopup popup) {
        this.popup = popup;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.hide();
    }
}
