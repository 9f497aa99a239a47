/*
 * Backspace key for the bet keypad: animates the press about origin 44,44, then asks whichever
 * input reports isSelected to drop its last digit.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Clear button - clears active bet input
class ClearBetListener extends ClickListener {
    final PopupCallback2 panel;

    ClearBetListener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.btnClear.setOrigin(44f, 44f);
        panel.btnClear.addAction(Actions.parallel(
            Actions.scaleTo(0.8f, 0.8f, 0.05f),
            Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The side is read from each input's isSelected, not from selectedSide as the digit keys
        // do; tai wins if both report selected, and nothing is removed when neither does.
        if (panel.taiXiuPanel.taiBet.isSelected()) {
            panel.taiXiuPanel.taiBet.removeLastDigit();
        } else if (panel.taiXiuPanel.xiuBet.isSelected()) {
            panel.taiXiuPanel.xiuBet.removeLastDigit();
        }
    }
}
