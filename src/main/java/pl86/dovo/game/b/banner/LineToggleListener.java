/*
 * Toggles a single line item when it is clicked. It plays a short press animation, flips the
 * item's selection, copies the new state to the bet panel button for that line and asks the panel
 * to update its totals. The filter highlights and spinCount are left as they were.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LineToggleListener extends ClickListener {

    final LinePickerPopup pane;

    final LineItem item;

    LineToggleListener(LinePickerPopup pane, LineItem item) {
        super();
        this.pane = pane;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The origin (80, 0) makes the item shrink toward a point on its bottom edge rather than
        // its corner.
        item.setOrigin(80, 0);
        // The item scales to 0.9 and back to 1, taking 0.02 s for each step.
        item.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 0.02f),
                        Actions.scaleTo(1, 1, 0.02f)
                ));
        item.setSelected(!item.isSelected());
        SlotGameGroup.getInstance().getBetPanel().getButtons().get(item.getIndex() - 1).setSelected(item.isSelected());
        SlotGameGroup.getInstance().getBetPanel().updateTotals();
    }
}
