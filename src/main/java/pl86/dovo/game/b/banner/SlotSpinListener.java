/*
 * Handles a spin click on the slot group in three cases: no selection shows a message, a manual
 * spin sends a request to the server and locks the controls, and auto-play parses the selection
 * locally and hands the result straight to handleResult.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.DBallResponse;

class SlotSpinListener extends ClickListener {
    final SlotGameGroup slot;

    SlotSpinListener(SlotGameGroup slotGroup) {
        this.slot = slotGroup;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Total win is cleared on every click, even when the selection is empty and no spin
        // follows.
        this.slot.setTotalWin(0L);
        if (this.slot.reelSymbols.getSelection().equals("")) {
            this.slot.showMessage(Assets.getText("slot-text3"), 500, 500, true);
        } else if (!this.slot.autoPlay) {
            // The bet comes from betControl, while betAmount below comes from reelSymbols; the
            // selection string is sent before reset() clears anything.
            BaseGame.session.send(PacketFactory.buildTamQuocRequest(this.slot.betControl.getSelected(), 1, 0, this.slot.reelSymbols.getSelection()));
            this.slot.setControlsEnabled(false);
            // Controls are disabled here, and RefreshTask is scheduled to run on the spin button's
            // action queue after a 2 s delay.
            this.slot.spinButton.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new RefreshTask(this))));
            this.slot.betAmount = this.slot.reelSymbols.getBet();
            this.slot.reelSymbols.reset();
            this.slot.autoSpinButton.setPending(this.slot.autoSpinButton.isEnabled());
            this.slot.state = SpinState.STATE_DONOTHING;
        } else {
            this.slot.autoSpinButton.setPending(this.slot.autoSpinButton.isEnabled());
            this.slot.state = SpinState.STATE_DONOTHING;
            this.slot.reelSymbols.reset();
            // No request is sent in auto-play; the selection is read after reset(), parsed into a
            // DBallResponse and passed to handleResult with null as the second argument.
            SpinResponseParser parser = new SpinResponseParser();
            DBallResponse result = parser.parse(this.slot.reelSymbols.getSelection());
            this.slot.handleResult(result, null);
        }
    }

}
