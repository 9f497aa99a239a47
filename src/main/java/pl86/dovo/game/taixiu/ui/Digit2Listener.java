/*
 * Handles a click on keypad key 2. After a brief shrink-and-restore animation, it appends "2" to
 * the bet entry of the side the shared panel has selected.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit2Listener extends ClickListener {
    final PopupCallback2 panel;

    Digit2Listener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnDigit2.setOrigin(44, 44);
        panel.btnDigit2.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));

        // A selectedSide of 0 sends the digit to xiuBet and 1 sends it to taiBet. Any other value
        // leaves both bets unchanged, though the animation still plays.
        if (panel.taiXiuPanel.selectedSide == 0)
            panel.taiXiuPanel.xiuBet.appendDigit("2");
        else if (panel.taiXiuPanel.selectedSide == 1)
            panel.taiXiuPanel.taiBet.appendDigit("2");
    }
}
