/*
 * Forwards each click on the ResultPanel click area to ResultPanel.toggle, which switches between
 * the collapsed strip and the zoomed view.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleListener extends ClickListener {
	final ResultPanel panel;

	ToggleListener(ResultPanel resultPanel) {
		this.panel = resultPanel;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.panel.toggle();
	}
}
