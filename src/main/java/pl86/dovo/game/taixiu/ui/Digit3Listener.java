/*
 * Handles a click on keypad key 3. It pulses the key's scale and then appends "3" to xiuBet or
 * taiBet, chosen by the shared panel's selectedSide.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit3Listener extends ClickListener {
    final PopupCallback2 panel;

    Digit3Listener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The 0.8 scale pivots on origin (44, 44), so the key shrinks toward that point instead of
        // toward its bottom-left corner.
        panel.btnDigit3.setOrigin(44, 44);
        panel.btnDigit3.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));

        if (panel.taiXiuPanel.selectedSide == 0)
            panel.taiXiuPanel.xiuBet.appendDigit("3");
        else if (panel.taiXiuPanel.selectedSide == 1)
            panel.taiXiuPanel.taiBet.appendDigit("3");
    }
}
