/*
 * Handles a click on keypad key 6. The key gets a quick shrink-and-restore pulse, then "6" goes to
 * the xiu or tai bet according to the shared panel's selectedSide.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit6Listener extends ClickListener {
    final PopupCallback2 panel;

    Digit6Listener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnDigit6.setOrigin(44, 44);
        panel.btnDigit6.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));

        // The side is read at click time, so switching sides between presses sends later digits to
        // the other bet.
        if (panel.taiXiuPanel.selectedSide == 0)
            panel.taiXiuPanel.xiuBet.appendDigit("6");
        else if (panel.taiXiuPanel.selectedSide == 1)
            panel.taiXiuPanel.taiBet.appendDigit("6");
    }
}
