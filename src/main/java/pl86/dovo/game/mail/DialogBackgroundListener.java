/*
 * Handles taps on the dimmed backdrop of the detail-form confirmation. The detail panel is
 * dismissed, and no delete method is called. Taps on the box or its labels are hit by those
 * children instead.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogBackgroundListener extends ClickListener {
    final DeleteConfirmDialog dialog;
    final MessageDetailPanel panel;

    DialogBackgroundListener(DeleteConfirmDialog dialog, MessageDetailPanel panel) {
        this.dialog = dialog;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.dismissPanel();
    }
}
