/*
 * Done button handler for a type 1 transfer popup, which has no text input. Depending on shared
 * GameState values it either only dismisses, or first sends a transfer request whose fourth
 * argument is an empty string.
 */
package pl86.dovo.game.popup7;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class ConfirmActionListener extends ClickListener {

    final TransferPopup popup;
    final TransferPopup2 callback;
    final String name;
    final int kind;
    final String extra;

    ConfirmActionListener(TransferPopup popup, TransferPopup2 callback, String name, int kind, String extra) {
        this.popup = popup;
        this.callback = callback;
        this.name = name;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The send is skipped only when both slot D and slot B amounts are exactly "1" with empty
        // labels and the level's otpStatus is 1. The popup is dismissed on both branches.
        if (GameState.slotDAmount.equals("1") && GameState.slotDLabel.equals("")
                && GameState.slotBAmount.equals("1") && GameState.slotBLabel.equals("")
                && GameState.currentLevel.otpStatus == 1) {
            callback.dismissConfirmation();
        } else {
            BaseGame.session.send(
                    PacketFactory.buildTransferRequest(name, kind, extra, "")
            );
            callback.dismissConfirmation();
        }
    }
}
