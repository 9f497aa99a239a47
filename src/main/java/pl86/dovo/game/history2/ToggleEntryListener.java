/*
 * Selects the tapped amount entry and records its amount in the panel.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleEntryListener extends ClickListener {
    final ToggleEntry entry;
    final ItemSelectionPanel panel;

    ToggleEntryListener(ToggleEntry entry, ItemSelectionPanel panel) {
        this.entry = entry;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.clearSelection();
        // clearSelection has just set this entry to false, so the negation selects it, and tapping
        // an already selected entry leaves it selected.
        entry.setSelected(!entry.isSelected());
        panel.setSelectedIndex(entry.getIndex());
    }
}
