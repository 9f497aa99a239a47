/*
 * Click listener that BetLinePanel attaches to each of its line buttons; a click hands that one
 * button to the panel's toggleLine, which flips its selection and refreshes the total bet.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.NumberButton;

class LineToggleListener extends ClickListener {
    final BetLinePanel panel;
    final NumberButton button;

    /**
     * Each listener keeps the panel and the single button it was made for.
     */
    LineToggleListener(BetLinePanel panel, NumberButton button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Lines change only while the reels are not rotating.
        if (ReelScreen.getInstance().state != ReelState.STATE_ROTATE) {
            panel.toggleLine(button);
        }
    }
}
