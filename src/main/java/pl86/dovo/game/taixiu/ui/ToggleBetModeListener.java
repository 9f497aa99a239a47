package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// Toggles quick bet mode and resets both bet inputs
class ToggleBetModeListener extends ClickListener {
    final TaixiuBetPanel panel;

    ToggleBetModeListener(TaixiuBetPanel p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Both pending amounts are zeroed before any hint changes, whichever side is selected.
        panel.model.xiuInput.setAmount(0L);
        panel.model.taiInput.setAmount(0L);
        // The unselected side shows the dash hint when the balance is nonzero, otherwise the
        // placeholder text.
        if (panel.model.xiuInput.isSelected()) {
            if (panel.model.wallet.getBalance() != 0L) {
                panel.model.taiInput.setHint("- - -");
            } else {
                panel.model.taiInput.setHint("\u0110\u1eb7t c\u01b0\u1ee3c");
            }
        }
        if (panel.model.taiInput.isSelected()) {
            if (panel.model.wallet.getBalance() != 0L) {
                panel.model.xiuInput.setHint("- - -");
            } else {
                panel.model.xiuInput.setHint("\u0110\u1eb7t c\u01b0\u1ee3c");
            }
        }
        // With neither side selected, both inputs show the placeholder text.
        if (!panel.model.xiuInput.isSelected() && !panel.model.taiInput.isSelected()) {
            panel.model.taiInput.setHint("\u0110\u1eb7t c\u01b0\u1ee3c");
            panel.model.xiuInput.setHint("\u0110\u1eb7t c\u01b0\u1ee3c");
        }
        // Toggle quick mode
        if (panel.quickModeOn) {
            panel.quickModeOn = !panel.quickModeOn;
            panel.setQuickMode(true);
        } else {
            panel.quickModeOn = !panel.quickModeOn;
            panel.setQuickMode(false);
        }
        // Options are hidden when the flag ends up true.
        panel.optionRow.setOptionsHidden(panel.quickModeOn);
    }
}
