/*
 * Closes the result panel by dismissing its owning ContentPanel, reached through the panel's owner
 * field.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResultCloseListener extends ClickListener {
	final ResultPanel panel;

	ResultCloseListener(ResultPanel resultPanel) {
		super();
		panel = resultPanel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.owner.dismiss();
	}
}
