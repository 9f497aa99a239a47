/*
 * Handles the close icon of the detail-form confirmation. It plays a press animation on the icon,
 * down to 0.8 and back to 1.0 over 0.05 seconds each. It calls dismissPanel at once, without
 * deleting the message.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseListener extends ClickListener {
    final DeleteConfirmDialog dialog;
    final Image image;
    final MessageDetailPanel panel;

    DialogCloseListener(DeleteConfirmDialog dialog, Image image, MessageDetailPanel panel) {
        this.dialog = dialog;
        this.image = image;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        panel.dismissPanel();
    }
}
