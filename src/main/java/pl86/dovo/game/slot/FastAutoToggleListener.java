/*
 * Click handler that flips FastAutoButton's flag and then shows the alternate image while the flag
 * is on, keeping the two in step.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FastAutoToggleListener extends ClickListener {
	final FastAutoButton owner;

	FastAutoToggleListener(FastAutoButton owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.setFastAuto(!this.owner.fastAutoOn);
		this.owner.fastAutoImage.setAlternate(this.owner.isFastAuto());
	}
}
