/*
 * Click handler for AutoPlayToggle that flips its enabled flag and tracks a pending change while
 * the reels rotate.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoToggleListener extends ClickListener {
    final AutoPlayToggle owner;

    AutoToggleListener(AutoPlayToggle owner_)
    {
        super();
        owner = owner_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x,y);
        // The field is flipped first and then passed to setEnabled, so the checkbox image follows
        // the new value.
        owner.enabled = !owner.enabled;
        owner.setEnabled(owner.enabled);
        // During STATE_ROTATE each click toggles pending, so two clicks in one spin leave it
        // false. Outside rotation, any leftover pending is cleared.
        if (SlotGameGroup.getInstance().state == SpinState.STATE_ROTATE)
        {
            owner.setPending(owner.pending ? false : true);
        }
        else
        {
            if (owner.pending)
                owner.setPending(false);
        }
    }
}
