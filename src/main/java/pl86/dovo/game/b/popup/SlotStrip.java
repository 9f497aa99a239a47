package pl86.dovo.game.b.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;

/**
 * A scrollable row of numbered page buttons. Exactly one button is selected, and selectedIndex
 * points at it.
 */
public class SlotStrip extends Group {

    /** Index of the currently selected slot. */
    int selectedIndex = 0;

    /** Total number of slots in the strip. */
    private int slotCount;

    /** List of slot button actors. */
    ArrayList<PageButton> slots;

    /** Table containing all slot buttons in a row. */
    private Table table;

    /** Scrollable container for the slot row. */
    private ScrollPane scrollPane;


    public SlotStrip(int slotCount) {
        this.slotCount = slotCount;
        this.selectedIndex = 0;
        this.slots = new ArrayList<PageButton>();
        this.table = new Table();
        this.table.setHeight(537.0F);
        this.table.defaults().expandY();
        int slotIndex = 0;
        while (slotIndex < slotCount) {
            // Labels are 1-based. Only the first button starts selected, to match selectedIndex 0.
            final PageButton slotButton = new PageButton(slotIndex + 1, slotIndex == 0);
            final int index = slotIndex;
            slotButton.addListener(new SlotClickListener(this, slotButton, index));

            // Each slot takes 108 + 12 + 12 = 132 px. The 659 px pane therefore shows about five
            // slots at once.
            this.table.add(slotButton).width(108.0F).height(56.0F).padLeft(12.0F).padRight(12.0F);
            this.slots.add(slotButton);
            slotIndex++;
        }
        this.scrollPane = new ScrollPane(this.table, Assets.INSTANCE.skin);
        this.scrollPane.setZIndex(1);
        this.scrollPane.setWidth(659.0F);
        this.scrollPane.setHeight(56.0F);
        addActor(this.scrollPane);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /** Selects the previous slot, scrolling the strip left if needed. */
    public void selectPrevious() {
        if (this.selectedIndex > 0) {
            this.slots.get(this.selectedIndex).setSelected(false);
            this.selectedIndex--;
            this.slots.get(this.selectedIndex).setSelected(true);
            // Keeps the selection near the middle of the view. With 10 slots, index 3 gives 0 and
            // index 8 gives 1.
            this.scrollPane.setScrollPercentX((this.selectedIndex - 3) * (1.0F / (slotCount - 5.0F)));
        }
    }

    /** Selects the next slot, scrolling the strip right if needed. */
    public void selectNext() {
        // slots.size() equals slotCount, so the last valid index is slotCount - 1.
        if (this.selectedIndex < this.slots.size() - 1) {
            this.slots.get(this.selectedIndex).setSelected(false);
            this.selectedIndex++;
            this.slots.get(this.selectedIndex).setSelected(true);
            this.scrollPane.setScrollPercentX((this.selectedIndex - 3) * (1.0F / (slotCount - 5.0F)));
        }
    }
}
