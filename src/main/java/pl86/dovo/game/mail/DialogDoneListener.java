/*
 * Handles the confirm button of the detail-form dialog. deleteMessage runs on the detail panel
 * before dismissPanel, so the message is deleted before the panel goes away.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogDoneListener extends ClickListener {
    final DeleteConfirmDialog dialog;
    final MessageDetailPanel panel;

    DialogDoneListener(DeleteConfirmDialog dialog, MessageDetailPanel panel) {
        this.dialog = dialog;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.deleteMessage();
        panel.dismissPanel();
    }
}
