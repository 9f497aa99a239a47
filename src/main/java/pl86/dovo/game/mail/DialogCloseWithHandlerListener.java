/*
 * Handles the close icon of the list-form confirmation. It plays a press animation on the icon,
 * 0.05 seconds down to 0.8 and 0.05 seconds back to 1.0. It then calls resetSelection on the list
 * panel and calls no delete method.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseWithHandlerListener extends ClickListener {
    final DeleteConfirmDialog dialog;
    final Image image;
    final MessageListPanel panel;

    DialogCloseWithHandlerListener(DeleteConfirmDialog dialog, Image image, MessageListPanel panel) {
        this.dialog = dialog;
        this.image = image;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        panel.resetSelection();
    }
}
