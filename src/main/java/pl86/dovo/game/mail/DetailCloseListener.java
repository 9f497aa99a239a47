/*
 * Click handler for the back icon of the message detail view. It plays a short press pulse on the
 * icon, then returns the mail popup to the inbox list through MessageDetailPanel.goBack.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DetailCloseListener extends ClickListener {
    final MessageDetailPanel panel;
    final Image icon;

    DetailCloseListener(MessageDetailPanel panel, Image icon) {
        this.panel = panel;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        icon.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1, 1, 0.07f)));
        panel.goBack();
    }
}
