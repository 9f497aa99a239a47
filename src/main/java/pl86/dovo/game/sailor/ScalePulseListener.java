package pl86.dovo.game.sailor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Press feedback for the spin button: it shrinks to 90% and returns over 0.1 s in all.
 */
class ScalePulseListener extends ClickListener {

    final SailorScreen screen;

    ScalePulseListener(SailorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.spinButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        // Both counters are refreshed on every press.
        screen.counter.refresh();
        screen.freeGameCounter.refresh();
    }

}
