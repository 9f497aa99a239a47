/*
 * Gives a clicked image a quick press effect. It scales the button to 0.9 over 0.03 seconds, then
 * back to 1.0 over another 0.03 seconds.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

class ScaleClickListener extends ClickListener {
    final TransactionRow row;
    final Image button;

    ScaleClickListener(TransactionRow row, Image button) {
        this.row = row;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float mouseX, float mouseY) {
        // The base ClickListener handling runs first, before the animation is queued.
        super.clicked(event, mouseX, mouseY);
        button.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.03f), Actions.scaleTo(1.0f, 1.0f, 0.03f)));
        if (GameState.scrollAmount.equals("1") && GameState.scrollLabel.equals("")) {
        }
    }
}
