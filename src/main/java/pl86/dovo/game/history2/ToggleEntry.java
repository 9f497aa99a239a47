/*
 * Wraps one amount as a two-face button inside an ItemSelectionPanel, showing the inactive face
 * when not selected and the active face when selected. The value passed as index is the amount
 * shown on both faces, and it is later read back as the panel's selected index.
 */
package pl86.dovo.game.history2;

import com.badlogic.gdx.scenes.scene2d.Group;

import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;

class ToggleEntry extends Group {
    private int index;
    private boolean selected = false;

    public NumberButton getButton() {
        return button;
    }

    private NumberButton button;

    public ToggleEntry(ItemSelectionPanel panel, int index) {
        setIndex(index);
        button = new NumberButton(
                new LabeledButton(FormatUtil.formatGrouped(getIndex()), "new_images/popup/the-unseclect", 152f, "azuki-font", 0.7f, 0xD9B3B3FF, 0),
                new LabeledButton(FormatUtil.formatGrouped(getIndex()), "new_images/popup/the-select", 152f, "azuki-font", 0.7f, 0x4D0505FF, 0),
                true);
        button.addListener(new ToggleEntryListener(this, panel));
        addActor(button);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Updates the flag and the visible face together, so isSelected and the shown face stay
     * matched when changed through here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        getButton().setActive(isSelected());
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
