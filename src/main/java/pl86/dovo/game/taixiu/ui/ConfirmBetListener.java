/*
 * Submits the typed bet for the side in taiXiuPanel.selectedSide. That input's amount is first
 * copied into the static PopupCallback2.pendingAmount, which is shared across panels; a zero
 * amount only shows a toast, otherwise a request from PacketFactory goes out on
 * BaseGame.connection and the amount is handed to setBalance before the input is zeroed. With no
 * side chosen, a toast picked by TaiXiuPanel.currentState appears instead.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

// Confirm bet button
class ConfirmBetListener extends ClickListener {
    final PopupCallback2 panel;

    ConfirmBetListener(PopupCallback2 p) { panel = p; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // No origin is set here, so the 0.9 squeeze (0.03 s down, 0.03 s back) pivots on
        // confirmImage's existing origin.
        panel.confirmImage.addAction(Actions.sequence(
            Actions.scaleTo(0.9f, 0.9f, 0.03f),
            Actions.scaleTo(1.0f, 1.0f, 0.03f)));
        // mode 1 = tai, 0 = xiu
        if (panel.taiXiuPanel.selectedSide == 1) {
            if (panel.taiXiuPanel.taiBet.getAmount() > 0L) {
                // A nonzero tai amount stops the xiu input from receiving touches; a zero amount
                // leaves the xiu input as it was.
                panel.taiXiuPanel.xiuBet.setTouchable(Touchable.disabled);
            }
            PopupCallback2.pendingAmount = panel.taiXiuPanel.taiBet.getAmount();
            if (PopupCallback2.pendingAmount == 0L) {
                panel.taiXiuPanel.showToast(Assets.text("phoenix-toast10"), 100, 600, true);
            } else {
                // The second argument matches mode, 1 here and 0 for xiu; after sending, the
                // amount moves to confirmed and pending resets to 0.
                BaseGame.connection.send(PacketFactory.buildTaiXiuRequest(3, 1, panel.taiXiuPanel.taiBet.getAmount(), 1, 0L, 0));
                // setBalance reads getAmount() before setAmount(0L) runs; swapping these two lines
                // would pass 0 instead of the sent amount.
                panel.taiXiuPanel.taiBet.setBalance(panel.taiXiuPanel.taiBet.getAmount());
                panel.taiXiuPanel.taiBet.setAmount(0L);
            }
        } else if (panel.taiXiuPanel.selectedSide == 0) {
            if (panel.taiXiuPanel.xiuBet.getAmount() > 0L) {
                // Mirror of the tai branch: a nonzero xiu amount disables touch on the tai input.
                panel.taiXiuPanel.taiBet.setTouchable(Touchable.disabled);
            }
            PopupCallback2.pendingAmount = panel.taiXiuPanel.xiuBet.getAmount();
            if (PopupCallback2.pendingAmount == 0L) {
                panel.taiXiuPanel.showToast(Assets.text("phoenix-toast10"), 100, 600, true);
            } else {
                BaseGame.connection.send(PacketFactory.buildTaiXiuRequest(3, 0, panel.taiXiuPanel.xiuBet.getAmount(), 1, 0L, 0));
                panel.taiXiuPanel.xiuBet.setBalance(panel.taiXiuPanel.xiuBet.getAmount());
                panel.taiXiuPanel.xiuBet.setAmount(0L);
            }
        } else {
            // Neither side chosen: pendingAmount keeps its previous value, and the toast key
            // depends on whether the state equals STATE_DATCUA.
            if (TaiXiuPanel.currentState == GameState.STATE_DATCUA) {
                panel.taiXiuPanel.showToast(Assets.text("phoenix-toast11"), 100, 600, true);
            } else {
                panel.taiXiuPanel.showToast(Assets.text("phoenix-toast12"), 100, 600, true);
            }
        }
    }
}
