/*
 * Click handler for the trash icon in the message detail view. After a press pulse on the icon, it
 * calls MessageDetailPanel.slideIn, which adds a delete confirmation dialog to the panel.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DetailTrashListener extends ClickListener {
    final MessageDetailPanel panel;
    final Image icon;

    DetailTrashListener(MessageDetailPanel panel, Image icon) {
        this.panel = panel;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        icon.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1, 1, 0.07f)));
        panel.slideIn();
    }
}
