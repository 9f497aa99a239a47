/*
 * Click handler for a row checkbox. It flips that checkbox, then sets the toolbar's select-all box
 * to whether every row is now checked; the toggle must come first so the new state is counted.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RowCheckListener extends ClickListener {
    final MessageRow row;
    final MessageListPanel panel;

    RowCheckListener(MessageRow row, MessageListPanel panel) {
        this.row = row;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.row.checkBox.toggle();
        this.panel.getToolbar().getSelectAllBox().setSelected(panel.isAllSelected());
    }
}
