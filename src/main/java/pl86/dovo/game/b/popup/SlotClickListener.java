package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Handles clicks on slot buttons to select them and refresh the popup. */
class SlotClickListener extends ClickListener {

    /** Reference to the parent slot strip. */
    final SlotStrip strip;

    /** Reference to the specific slot button clicked. */
    final PageButton slot;

    /** Index of the slot that was clicked. */
    final int index;

    /**
     * Index is fixed at construction and must match the button's position in strip.slots.
     */
    SlotClickListener(SlotStrip strip, PageButton slot, int index) {
        this.strip = strip;
        this.slot = slot;
        this.index = index;
    }

    /** On click, selects the clicked slot and notifies the MiniPoker popup. */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clicking the slot that is already selected does nothing, so no duplicate request is
        // sent.
        if (!this.slot.isSelected()) {
            this.slot.setSelected(true);
            // The old index is cleared before selectedIndex is overwritten. Unlike
            // selectPrevious/selectNext, a click does not scroll the strip.
            this.strip.slots.get(this.strip.selectedIndex).setSelected(false);
            this.strip.selectedIndex = this.index;
            // Popup buttons are disabled before the request for the new page goes out.
            MiniPokerPopup.getInstance().setButtonsEnabled(false);
            MiniPokerPopup.getInstance().sendRequest();
        }
    }
}
