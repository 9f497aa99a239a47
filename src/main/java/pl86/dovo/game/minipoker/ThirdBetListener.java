/*
 * Handles a click on BetPanel's third bet button. It writes the selection into the panel's fields
 * and sends a request through the shared session.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Selects bet 3. It runs a press pulse, makes only this button active, sends buildMiniPokerRequest(3,
 * 2, 0), updates payout and makes the auto spin panel non-interactive.
 */
class ThirdBetListener extends ClickListener {
    final BetPanel panel;

    ThirdBetListener(BetPanel betPanel) {
        panel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.thirdButton.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        panel.thirdButton.setActive(true);
        panel.firstButton.setActive(false);
        panel.secondButton.setActive(false);
        // The request goes out before selectedIndex becomes 3 and before payout changes; it
        // carries 3 directly, so it does not depend on that field.
        BaseGame.session.send(PacketFactory.buildMiniPokerRequest((long) 3, 2, 0));
        panel.selectedIndex = 3;
        // Payout is the third bet, or three times it when tripled; for example, 5000 gives 15000.
        // An empty thirdBetText leaves payout unchanged.
        if (!panel.thirdBetText.equals(""))
            panel.setPayout(panel.tripled ? panel.thirdBet*3 : panel.thirdBet);
        MiniPokerPanel.getInstance().getAutoSpinPanel().setChecked(false);
        MiniPokerPanel.getInstance().getAutoSpinPanel().setChecked(false);
    }
}
