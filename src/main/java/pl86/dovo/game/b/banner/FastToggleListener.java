/*
 * Click handler that flips FastPlayToggle's selected flag and then sets the checkbox image from
 * the new value.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FastToggleListener extends ClickListener {
    final FastPlayToggle owner;

    FastToggleListener(FastPlayToggle owner_)
    {
        super();
        owner = owner_;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x,y);
        owner.setSelected(!owner.selected);
        // Reads the flag back after the flip, so the image matches the value just stored.
        owner.checkbox.setAlternate(owner.isSelected());
    }
}
