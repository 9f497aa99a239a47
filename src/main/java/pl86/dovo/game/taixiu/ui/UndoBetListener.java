/*
 * Cancel key: animates cancelImage, then zeroes the amount of whichever input reports isSelected,
 * checking tai first; no request is sent and selectedSide is not consulted.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Cancel button - resets the pending amount of the active bet input
class UndoBetListener extends ClickListener {
    final PopupCallback2 panel;

    UndoBetListener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The 0.9 squeeze runs 0.03 s each way around cancelImage's existing origin.
        panel.cancelImage.addAction(Actions.sequence(
            Actions.scaleTo(0.9f, 0.9f, 0.03f),
            Actions.scaleTo(1.0f, 1.0f, 0.03f)));
        // With neither input selected, only the animation plays.
        if (panel.taiXiuPanel.taiBet.isSelected()) {
            panel.taiXiuPanel.taiBet.setAmount(0L);
        } else if (panel.taiXiuPanel.xiuBet.isSelected()) {
            panel.taiXiuPanel.xiuBet.setAmount(0L);
        }
    }
}
