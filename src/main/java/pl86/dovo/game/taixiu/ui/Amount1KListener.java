/*
 * Handles a click on the 1K amount button. It plays a short press animation on the button and then
 * adds 1,000 to whichever bet the panel has selected.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Amount1KListener extends ClickListener {
    final PopupCallback2 panel;

    Amount1KListener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnAmount1K.setOrigin(50, 50);
        panel.btnAmount1K.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));
        // This goes through addAmount, so no bet changes when neither side is selected.
        panel.addAmount(1_000);
    }
}
