package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.Network;
import pl86.dovo.game.model.PacketFactory;

// Confirm bet button
class ConfirmBetListener extends ClickListener {
    final TaixiuBetPanel panel;

    ConfirmBetListener(TaixiuBetPanel p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.confirmButton.addAction(Actions.sequence(
            Actions.scaleTo(0.9f, 0.9f, 0.03f),
            Actions.scaleTo(1.0f, 1.0f, 0.03f)));
        // mode 0 = tai, 1 = xiu
        if (panel.model.mode == 0) {
            // The opposite input is locked only after a nonzero amount, so it stays touchable
            // after an empty confirm.
            if (panel.model.taiInput.getAmount() > 0L) {
                panel.model.xiuInput.setTouchable(Touchable.disabled);
            }
            // lastAmount is static and set before the zero check, so an empty confirm records 0
            // for every panel.
            TaixiuBetPanel.lastAmount = panel.model.taiInput.getAmount();
            if (TaixiuBetPanel.lastAmount == 0L) {
                // A zero amount sends no packet and only shows a toast.
                panel.model.showToast(Assets.text("phoenix-toast10"), 100, 600, true);
            } else {
                // The second argument matches mode, 0 here and 1 for xiu; after sending, the
                // amount moves to confirmed and pending resets to 0.
                Network.client.send(PacketFactory.buildBattleRecord(3, 0, panel.model.taiInput.getAmount(), 1, 0L, 0));
                panel.model.taiInput.setConfirmed(panel.model.taiInput.getAmount());
                panel.model.taiInput.setAmount(0L);
            }
        } else if (panel.model.mode == 1) {
            if (panel.model.xiuInput.getAmount() > 0L) {
                panel.model.taiInput.setTouchable(Touchable.disabled);
            }
            TaixiuBetPanel.lastAmount = panel.model.xiuInput.getAmount();
            if (TaixiuBetPanel.lastAmount == 0L) {
                panel.model.showToast(Assets.text("phoenix-toast10"), 100, 600, true);
            } else {
                Network.client.send(PacketFactory.buildBattleRecord(3, 1, panel.model.xiuInput.getAmount(), 1, 0L, 0));
                panel.model.xiuInput.setConfirmed(panel.model.xiuInput.getAmount());
                panel.model.xiuInput.setAmount(0L);
            }
        } else {
            // With no side selected, the toast depends on whether the round is in STATE_DATCUA.
            if (TaiXiuPanel.currentState == GameState.STATE_DATCUA) {
                panel.model.showToast(Assets.text("phoenix-toast11"), 100, 600, true);
            } else {
                panel.model.showToast(Assets.text("phoenix-toast12"), 100, 600, true);
            }
        }
    }
}
