/*
 * Click handler that shows the SlotScreen overlay only when the reels are not in STATE_ROTATE and
 * no auto spin is pending. Otherwise the click does nothing beyond base handling.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StartSpinListener extends ClickListener {
	final SlotScreen panel;

	StartSpinListener(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		if (SlotScreen.getInstance().state != SlotState.STATE_ROTATE) {
			if (SlotScreen.getInstance().getFreeGamePanel().isAutoPending()) {
				return;
			} else {
				SlotScreen.getInstance().showOverlay();
			}
		}
	}
}
