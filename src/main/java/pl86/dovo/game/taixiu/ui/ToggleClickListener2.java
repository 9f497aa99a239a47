/*
 * Deactivates the dice panel, syncs its toggle button and dims the whole panel to half opacity. A
 * later touch handled by MainDragListener.touchDown can undo this.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleClickListener2 extends ClickListener {
	
	final TaiXiuPanel screen;

	ToggleClickListener2( TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		screen.dicePanel.setActive(false);
		screen.dicePanel.getToggleButton().setActive(screen.dicePanel.isActive());
		TaiXiuPanel.getInstance().getColor().a = .5f;
	}
}
