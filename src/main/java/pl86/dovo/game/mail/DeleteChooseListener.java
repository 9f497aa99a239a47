/*
 * Handles clicks on the delete-choose image in the same way as the delete-all listener. It plays
 * the same press animation and then calls setSelectionMode(false) on the list panel.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DeleteChooseListener extends ClickListener {
    final DeleteBar bar;
    final MessageListPanel panel;

    DeleteChooseListener(DeleteBar bar, MessageListPanel panel) {
        this.bar = bar;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The image scales around the centre set in DeleteBar, down to 0.8 over 0.05 seconds and
        // back to 1.0 over 0.07 seconds.
        bar.deleteChooseButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.07f)));
        panel.setSelectionMode(false);
    }
}
