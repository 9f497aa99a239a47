/*
 * Handles a tap on a row's transfer button by playing a short press pulse on the button and then
 * calling reload on the row's owning TransactionList with the username of the row's entry.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.LabeledButton;

class ButtonClickListener extends ClickListener {
    final PopupRow row;
    final LabeledButton button;

    ButtonClickListener(PopupRow row, LabeledButton button) {
        this.row = row;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Shrinks to 80% and back, 0.1 s each way; PopupRow sets the origin to the button's
        // centre, so the pulse stays in place.
        button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f)));
        row.owner.reload(row.entry.getUsername());
    }
}
