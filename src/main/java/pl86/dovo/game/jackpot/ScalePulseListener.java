/*
 * Click handler for a ReelPanel. It pulses the gold reel down to 90% scale and back, 0.05 s each
 * way, then selects the gold tier on the JackpotPanel2 instance.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScalePulseListener extends ClickListener {

    final ReelPanel outer;

    ScalePulseListener(ReelPanel reelPanel) {
        super();
        outer = reelPanel;
    }

    @Override
    public void clicked(InputEvent event,
                        float x,
                        float y) {
        // Lets ClickListener run its own click handling before the pulse.
        super.clicked(event, x, y);
        outer.goldReel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        JackpotPanel2.getInstance().setTier(JackpotTier.GOLD);
    }
}
