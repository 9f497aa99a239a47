/*
 * Handles the confirm button of the list-form dialog. It calls deleteSelected on the list panel
 * first and resetSelection afterwards, so the deletion runs before the selection is reset.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogConfirmListener extends ClickListener {
    final DeleteConfirmDialog dialog;
    final MessageListPanel panel;

    DialogConfirmListener(DeleteConfirmDialog dialog, MessageListPanel panel) {
        this.dialog = dialog;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.deleteSelected();
        panel.resetSelection();
    }
}
