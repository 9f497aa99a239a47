/*
 * Handles the line picker's "all" filter. It highlights only filterAll, selects all 20 line items
 * and their matching bet panel buttons, and then updates the bet panel totals once.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectAllListener extends ClickListener {

    final LinePickerPopup popup;

    SelectAllListener(LinePickerPopup linesPopup) {
        super();
        this.popup = linesPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // 1 is the code that LinePickerPopup's activeFilter switch maps to filterAll.
        SlotGameGroup.getInstance().spinCount = 1;

        popup.filterNone.setActive(false);
        popup.filterAll.setActive(true);
        popup.filterOdd.setActive(false);
        popup.filterEven.setActive(false);

        for (LineItem li : popup.items) {
            li.setSelected(true);
            // indexOf returns the item's own list position, so item k updates button k.
            SlotGameGroup.getInstance().getBetPanel().getButtons().get(popup.items.indexOf(li)).setSelected(true);
        }

        SlotGameGroup.getInstance().getBetPanel().updateTotals();
    }
}
