/*
 * Click handler for the inbox tab. It selects tab 0 and rebuilds the content, replacing any open
 * message with a fresh list panel that requests the inbox again.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabClickListener extends ClickListener {
    final MailPopup popup;

    TabClickListener(MailPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        popup.selectTab(0);
        popup.refreshView();
    }
}
