/*
 * Flips the select-all toggle and then passes its new state to the list panel. Toggling first
 * means isSelected already returns the flipped value: for example, false becomes true and
 * selectAll(true) is called.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectAllClickListener extends ClickListener {
    final DeleteBar bar;
    final MessageListPanel panel;

    SelectAllClickListener(DeleteBar bar, MessageListPanel panel) {
        this.bar = bar;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        bar.selectAllBox.toggle();
        panel.selectAll(bar.selectAllBox.isSelected());
    }
}
