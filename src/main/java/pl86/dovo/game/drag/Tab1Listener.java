/*
 * Click listener that switches the given TophuPanel to tab 1, printing the stack trace of any
 * exception thrown while switching instead of passing it on.
 */
package pl86.dovo.game.drag;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Tab1Listener extends ClickListener {
	final TophuPanel panel;

	Tab1Listener(final TophuPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		try {
			this.panel.showTab(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
