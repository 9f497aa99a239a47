/*
 * Click handler for a row's main area. It swaps the list for the message's detail view through
 * MailPopup.openMessage, then sends an inbox request with the message id. Since currentTab is
 * already 3, MessageListPanel.handleResponse only updates the unread count for any reply it gets.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.model.Profile;

class RowClickListener extends ClickListener {
    final MessageRow row;
    final MessageListPanel panel;
    final Profile message;

    RowClickListener(MessageRow row, MessageListPanel panel, Profile message) {
        this.row = row;
        this.panel = panel;
        this.message = message;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.getMailPopup().openMessage(message);
        BaseGame.session.send(PacketFactory.buildInboxRequest(message.count));
    }
}
