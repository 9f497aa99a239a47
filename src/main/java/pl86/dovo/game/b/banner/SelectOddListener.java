/*
 * Handles the line picker's "odd" filter. It highlights only filterOdd, keeps every odd-numbered
 * line selected, deselects the rest, mirrors each change onto the matching bet panel button and
 * then updates the totals.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectOddListener extends ClickListener {

    final LinePickerPopup popup;

    SelectOddListener(LinePickerPopup linesPopup) {
        super();
        this.popup = linesPopup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // 2 is the code that LinePickerPopup's activeFilter switch maps to filterOdd.
        SlotGameGroup.getInstance().spinCount = 2;

        popup.filterNone.setActive(false);
        popup.filterAll.setActive(false);
        popup.filterOdd.setActive(true);
        popup.filterEven.setActive(false);

        int i = 0;
        for (LineItem li : popup.items) {
            li.setSelected(false);
            SlotGameGroup.getInstance().getBetPanel().getButtons().get(popup.items.indexOf(li)).setSelected(false);

            if (i % 2 == 0) {
                li.setSelected(true);
                SlotGameGroup.getInstance().getBetPanel().getButtons().get(popup.items.indexOf(li)).setSelected(true);
            }
            i++;
        }

        SlotGameGroup.getInstance().getBetPanel().updateTotals();
    }
}
