/*
 * Click handler that detaches the owning SlotGameGroup's jackpot table from its parent through
 * Actor.remove.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveListener extends ClickListener {
    final SlotGameGroup owner;

    RemoveListener(SlotGameGroup owner_)
    {
        super();
        owner = owner_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        owner.jackpotTable.remove();
    }
}
