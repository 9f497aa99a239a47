/*
 * Handles the "000" keypad button: animates the press, then appends "000" to the bet input of the
 * side held in taiXiuPanel.selectedSide; with any other selectedSide value only the animation
 * plays.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet000Listener extends ClickListener {
    final PopupCallback2 panel;

    Bet000Listener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnDigit000.setOrigin(44f, 44f);
        // The button shrinks to 0.8 about origin 44,44 in 0.05 s while a parallel 0.05 s delay
        // then restores 1.0, so a press takes 0.1 s.
        panel.btnDigit000.addAction(Actions.parallel(
            Actions.scaleTo(0.8f, 0.8f, 0.05f),
            Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // mode 1 = tai, 0 = xiu
        if (panel.taiXiuPanel.selectedSide == 1) {
            panel.taiXiuPanel.taiBet.appendDigit("000");
        } else if (panel.taiXiuPanel.selectedSide == 0) {
            panel.taiXiuPanel.xiuBet.appendDigit("000");
        }
    }
}
