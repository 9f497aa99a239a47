/*
 * Handles the line picker's clear button: it highlights only filterNone and deselects every line
 * item together with the bet panel button at the same list position. It then asks the bet panel to
 * recompute its totals.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearAllListener extends ClickListener {

    final LinePickerPopup popup;

    ClearAllListener(LinePickerPopup linesPopup) {
        super();
        this.popup = linesPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // 4 is the same code that LinePickerPopup's activeFilter switch maps to filterNone.
        SlotGameGroup.getInstance().spinCount = 4;

        popup.filterNone.setActive(true);
        popup.filterAll.setActive(false);
        popup.filterOdd.setActive(false);
        popup.filterEven.setActive(false);

        // indexOf finds the item's own position in items, so item k is paired with button k, which
        // is line number k+1.
        for (LineItem li : popup.items) {
            li.setSelected(false);
            SlotGameGroup.getInstance().getBetPanel().getButtons().get(popup.items.indexOf(li)).setSelected(false);
        }

        // Totals are updated once, after every button has changed.
        SlotGameGroup.getInstance().getBetPanel().updateTotals();
    }
}
