/*
 * Handles a click on keypad key 4. The key scales down and back over 0.1 s, and "4" is appended to
 * the bet of the currently selected side.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit4Listener extends ClickListener {
    final PopupCallback2 panel;

    Digit4Listener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnDigit4.setOrigin(44, 44);
        panel.btnDigit4.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));

        // Only side 0 (xiuBet) and side 1 (taiBet) are handled. For any other selectedSide value
        // the press animates but changes no bet.
        if (panel.taiXiuPanel.selectedSide == 0)
            panel.taiXiuPanel.xiuBet.appendDigit("4");
        else if (panel.taiXiuPanel.selectedSide == 1)
            panel.taiXiuPanel.taiBet.appendDigit("4");
    }
}
