/*
 * Click handler that turns auto play on or off on the owning SlotGameGroup, depending on whether
 * its test play button is checked.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class AutoSpinToggleListener extends ClickListener {
    final SlotGameGroup owner;

    AutoSpinToggleListener(SlotGameGroup owner_)
    {
        super();
        owner = owner_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        // When checked, auto play is turned on and the menu button's target and displayed values
        // are both set to 50000 at once.
        if (owner.testPlayButton.isChecked())
        {
            owner.autoPlay = true;
            owner.menuButton.setTargetValue(50000);
            owner.menuButton.setDisplayedValue(50000);
        } else {
            // When unchecked, a request carrying the selected bet is sent before autoPlay is
            // cleared.
            BaseGame.session.send(PacketFactory.buildTamQuocRequest(owner.betControl.getSelected(), 2, 0, ""));
            owner.autoPlay = false;
        }
    }
}
