/*
 * Attached to the dimmed backdrop of the list-form dialog. A tap there only calls resetSelection
 * on the list panel and calls no delete method.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogYesListener extends ClickListener {
    final DeleteConfirmDialog dialog;
    final MessageListPanel panel;

    DialogYesListener(DeleteConfirmDialog dialog, MessageListPanel panel) {
        this.dialog = dialog;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.resetSelection();
    }
}
