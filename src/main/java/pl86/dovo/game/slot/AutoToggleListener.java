/*
 * Click handler that toggles AutoButton's auto mode and then adjusts its pending flag based on the
 * shared SlotScreen state.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoToggleListener extends ClickListener {
	final AutoButton owner;

	AutoToggleListener(AutoButton owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.autoOn = !this.owner.autoOn;
		this.owner.setAuto(this.owner.autoOn);

		// During STATE_ROTATE the pending flag flips along with the toggle; in any other state a
		// pending request is cleared.
		if (SlotScreen.getInstance().state == SlotState.STATE_ROTATE) {
			this.owner.setAutoPending(!this.owner.autoPending);

		} else if (this.owner.autoPending) {
			this.owner.setAutoPending(false);
		}
	}
}
