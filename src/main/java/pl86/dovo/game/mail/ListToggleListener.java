/*
 * Click handler for the list view's trash icon, which switches the inbox between browsing and
 * selection mode. It pulses the icon, toggles the DeleteBar toolbar, and then makes every
 * MessageRow show or hide its checkbox to match.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

class ListToggleListener extends ClickListener {
    final MessageListPanel panel;
    final Image icon;

    ListToggleListener(MessageListPanel panel, Image icon) {
        this.panel = panel;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.icon.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.07F)));

        try {
            // The toolbar flag is set to the inverse of the toolbar's current visibility, and
            // visibility is then copied from the flag as read back, so the flag drives the mode.
            this.panel.toolbar.setAllSelected(!panel.toolbar.isVisible());
            this.panel.toolbar.setVisible(this.panel.toolbar.isAllSelected());
            if (this.panel.toolbar.isVisible()) {
                // Entering selection mode always starts with the select-all box and every row
                // checkbox cleared, so earlier picks do not carry over.
                this.panel.toolbar.getSelectAllBox().setSelected(false);
                Iterator iterator = this.panel.rows.iterator();

                while(iterator.hasNext()) {
                    MessageRow row = (MessageRow)iterator.next();
                    row.setActionsVisible(true);
                    row.getCheckBox().setSelected(false);
                }
            } else {
                Iterator iterator = this.panel.rows.iterator();

                while(iterator.hasNext()) {
                    MessageRow r = (MessageRow)iterator.next();
                    r.setActionsVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
