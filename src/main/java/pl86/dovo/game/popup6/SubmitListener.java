/*
 * Click handler for TransferPopup's done button. It plays a short press animation, submits the
 * typed amount when the field is not empty, and then clears the field.
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SubmitListener extends ClickListener {
    final TransferPopup popup;

    SubmitListener(TransferPopup popup) {
        this.popup = popup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The button shrinks to 85% over 0.05 s and returns to full size over 0.05 s. It scales
        // around the centre origin that TransferPopup sets.
        popup.doneButton.addAction(Actions.sequence(Actions.scaleTo(.85f, .85f, .05f), Actions.scaleTo(1, 1, .05f)));
        // An empty field skips submit. Digit-only text that is too large for a long still reaches
        // submit, which handles it there.
        if(!popup.amountInput.getText().equals("")) {
            popup.submit();
        }

        // The field is cleared after every click, whether or not submit ran or succeeded.
        popup.amountInput.setText("");
    }
}
