/*
 * Handles a click on keypad key 5. It runs the shared press animation on the key and appends "5"
 * to the bet of the side selected on the shared panel.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit5Listener extends ClickListener {
    final PopupCallback2 panel;

    Digit5Listener(PopupCallback2 panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The animation is queued on btnDigit5 itself, read from the panel on each click, so it
        // follows whatever button that field holds.
        panel.btnDigit5.setOrigin(44, 44);
        panel.btnDigit5.addAction(Actions.parallel(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.sequence(
                        Actions.delay(0.05f),
                        Actions.scaleTo(1, 1, 0.05f)
                )));

        if (panel.taiXiuPanel.selectedSide == 0)
            panel.taiXiuPanel.xiuBet.appendDigit("5");
        else if (panel.taiXiuPanel.selectedSide == 1)
            panel.taiXiuPanel.taiBet.appendDigit("5");
    }
}
