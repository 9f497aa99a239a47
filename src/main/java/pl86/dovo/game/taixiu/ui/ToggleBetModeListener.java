/*
 * Zeroes both bet inputs, rewrites the display text of the side that is not selected, then flips
 * panel.quickModeOn and passes it on to the panel and choiceBackground.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Toggles quick bet mode and resets both bet inputs
class ToggleBetModeListener extends ClickListener {
    final PopupCallback2 panel;

    ToggleBetModeListener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.taiXiuPanel.xiuBet.setAmount(0L);
        panel.taiXiuPanel.taiBet.setAmount(0L);
        // The unselected side shows "- - -" when session.getTotalWin() is nonzero and the
        // placeholder text otherwise; if both inputs report selected, both sides get rewritten.
        if (panel.taiXiuPanel.xiuBet.isSelected()) {
            if (panel.taiXiuPanel.session.getTotalWin() != 0L) {
                panel.taiXiuPanel.taiBet.setDisplayText("- - -");
            } else {
                panel.taiXiuPanel.taiBet.setDisplayText("\u0110\u1eb7t c\u01b0\u1ee3c");
            }
        }
        if (panel.taiXiuPanel.taiBet.isSelected()) {
            if (panel.taiXiuPanel.session.getTotalWin() != 0L) {
                panel.taiXiuPanel.xiuBet.setDisplayText("- - -");
            } else {
                panel.taiXiuPanel.xiuBet.setDisplayText("\u0110\u1eb7t c\u01b0\u1ee3c");
            }
        }
        // With neither input selected, both sides get the placeholder text whatever the total win
        // is.
        if (!panel.taiXiuPanel.xiuBet.isSelected() && !panel.taiXiuPanel.taiBet.isSelected()) {
            panel.taiXiuPanel.taiBet.setDisplayText("\u0110\u1eb7t c\u01b0\u1ee3c");
            panel.taiXiuPanel.xiuBet.setDisplayText("\u0110\u1eb7t c\u01b0\u1ee3c");
        }
        // Toggle quick mode
        if (panel.quickModeOn) {
            // setQuickMode receives the value from before the flip: on becomes off but passes
            // true, and off becomes on but passes false.
            panel.quickModeOn = !panel.quickModeOn;
            panel.setQuickMode(true);
        } else {
            panel.quickModeOn = !panel.quickModeOn;
            panel.setQuickMode(false);
        }
        // choiceBackground, unlike setQuickMode, receives the value after the flip.
        panel.choiceBackground.setFastSelected(panel.quickModeOn);
    }
}
