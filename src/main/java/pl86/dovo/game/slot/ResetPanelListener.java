package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clears the score board and the bonus meter together on each click.
 */
class ResetPanelListener extends ClickListener {
	final SlotScreen panel;

	ResetPanelListener(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.panel.scoreBoard.clear();
		this.panel.bonusMeter.clear();
	}
}
