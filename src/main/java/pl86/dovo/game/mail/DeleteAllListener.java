/*
 * Plays a short press animation on the bar's delete-all image, shrinking it to 0.8 over 0.05
 * seconds and back to 1.0 over 0.07 seconds. It then calls setSelectionMode(true) on the message
 * list panel.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DeleteAllListener extends ClickListener {
    final DeleteBar bar;
    final MessageListPanel panel;

    DeleteAllListener(DeleteBar bar, MessageListPanel panel) {
        this.bar = bar;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        bar.deleteAllButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.07f)));
        panel.setSelectionMode(true);
    }
}
