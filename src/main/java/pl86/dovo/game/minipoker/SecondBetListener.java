/*
 * Handles a click on BetPanel's second bet button. It writes the selection into the panel's fields
 * and sends a request through the shared session.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Selects bet 2. It runs a press pulse, makes only this button active, updates payout, sends
 * buildMiniPokerRequest(2, 2, 0) and makes the auto spin panel non-interactive.
 */
class SecondBetListener extends ClickListener {
    final BetPanel panel;

    SecondBetListener(BetPanel betPanel) {
        panel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.secondButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        panel.secondButton.setActive(true);
        panel.thirdButton.setActive(false);
        panel.firstButton.setActive(false);
        panel.selectedIndex = 2;
        // Payout is the second bet, or three times it when tripled; for example, 2000 gives 6000.
        // An empty secondBetText leaves payout unchanged.
        if (!panel.secondBetText.equals(""))
            panel.setPayout(panel.tripled ? panel.secondBet*3 : panel.secondBet);
        BaseGame.session.send(PacketFactory.buildMiniPokerRequest((long) 2, 2, 0));
        // Here the auto spin panel is unchecked last, after the request has been sent.
        MiniPokerPanel.getInstance().getAutoSpinPanel().setChecked(false);
        MiniPokerPanel.getInstance().getAutoSpinPanel().setChecked(false);
    }
}
