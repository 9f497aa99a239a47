/*
 * Chip button: animates the press about origin 50,50, then passes the fixed value 5000 to
 * panel.addAmount.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet5000Listener extends ClickListener {
    final PopupCallback2 panel;

    Bet5000Listener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnAmount5K.setOrigin(50f, 50f);
        // Scales to 0.8 in 0.05 s, then back to 1.0 after a parallel 0.05 s delay, 0.1 s in all.
        panel.btnAmount5K.addAction(Actions.parallel(
            Actions.scaleTo(0.8f, 0.8f, 0.05f),
            Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        panel.addAmount(5000L);
    }
}
