/*
 * Selects one indicator of a NumberStrip on click and asks the CashflowPanel for the matching
 * 1-based page, doing nothing if that indicator is already selected.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StripItemListener extends ClickListener {
    final NumberStrip strip;
    final PageIndicator item;
    final int index;
    final CashflowPanel handler;

    StripItemListener(NumberStrip strip, PageIndicator item, int index, CashflowPanel handler) {
        this.strip = strip;
        this.item = item;
        this.index = index;
        this.handler = handler;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!item.isSelected()) {
            item.setSelected(true);
            // The old item is deselected before selectedIndex is overwritten, because the index is
            // the only way to find it. Clicking index 2 then requests page 3.
            strip.items.get(strip.selectedIndex).setSelected(false);
            strip.selectedIndex = index;
            handler.requestPage(strip.selectedIndex + 1);
        }
    }
}
