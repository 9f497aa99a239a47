/*
 * Flips the auto-play toggle's on flag on each click, then adjusts its checked flag according to
 * the MiniPokerPanel singleton's state.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoPlayToggleListener extends ClickListener {
	final AutoPlayToggle owner;
	
	AutoPlayToggleListener(AutoPlayToggle owner) {
		this.owner = owner;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.setOn(!owner.on);
		MiniPokerPanel panel = MiniPokerPanel.getInstance();
		
		// While the reels rotate, checked is inverted; in any other state a set checked flag is
		// cleared.
		if (panel.state == GameState.STATE_ROTATE) {
			owner.setChecked(owner.checked ? false : true);
		}
		else if (owner.checked) {
			owner.setChecked(false);
		}
	}
}
