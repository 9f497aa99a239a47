/*
 * Handles a click on BetPanel's first bet button. It writes the selection into the panel's
 * package-private fields and sends a request through the shared session.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Selects bet 1. It runs a press pulse, makes only this button active, updates payout, sends
 * buildMiniPokerRequest(1, 2, 0) and makes the auto spin panel non-interactive.
 */
class FirstBetListener extends ClickListener {
    final BetPanel panel;

    FirstBetListener(BetPanel betPanel) {
        panel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The auto spin panel of the singleton MiniPokerPanel is unchecked before the selection
        // changes.
        MiniPokerPanel.getInstance().getAutoSpinPanel().setChecked(false);
        MiniPokerPanel.getInstance().getAutoSpinPanel().setChecked(false);
        panel.firstButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        panel.firstButton.setActive(true);
        panel.secondButton.setActive(false);
        panel.thirdButton.setActive(false);
        panel.selectedIndex = 1;
        // Payout is the first bet, or three times it when tripled; for example, 1000 becomes 3000.
        // An empty firstBetText leaves payout unchanged.
        if (!panel.firstBetText.equals(""))
            panel.setPayout(panel.tripled ? panel.firstBet*3 : panel.firstBet);
        // The request carries the new index 1, with the other two arguments fixed at 2 and 0.
        BaseGame.session.send(PacketFactory.buildMiniPokerRequest((long) 1, 2, 0));
    }
}
