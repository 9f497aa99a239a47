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
        // Trial play: the jackpot counter shows the trial label and the bet marker moves onto this
        // button, so spins run locally (SlotGame) until a bet button is chosen again.
        screen.counter.resetText();
        screen.freeGameCounter.moveMarkerLeft();
    }

}
