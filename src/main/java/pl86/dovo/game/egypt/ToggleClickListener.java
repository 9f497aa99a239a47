/*
 * Click listener that flips ToggleButton's on flag and updates its switch.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleClickListener extends ClickListener {
	final ToggleButton owner;

	ToggleClickListener(ToggleButton owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		owner.switchButton.setAlternate(!owner.switchButton.isActive());
		owner.setOn(!owner.on);
		owner.switchButton.setAlternate(owner.getOn());
	}
}
