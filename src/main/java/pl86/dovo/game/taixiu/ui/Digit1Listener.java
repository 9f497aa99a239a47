/*
 * Handles a click on keypad key 1. It animates the key, then appends "1" to the bet of the side
 * given by the shared panel's selectedSide.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit1Listener extends ClickListener {
    final PopupCallback2 panel;

    Digit1Listener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnDigit1.setOrigin(44, 44);
        // Both scale actions start together, but the grow-back waits 0.05 s first. The key shrinks
        // to 80% and then returns to full size, 0.1 s in all.
        panel.btnDigit1.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));

        if (panel.taiXiuPanel.selectedSide == 0)
            panel.taiXiuPanel.xiuBet.appendDigit("1");
        else if (panel.taiXiuPanel.selectedSide == 1)
            panel.taiXiuPanel.taiBet.appendDigit("1");
    }
}
