/*
 * Click handler for the guide's close image; it closes the shared guide dialog through its static
 * close method.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GuideCloseListener extends ClickListener {
	final GuideDialog guide;

	GuideCloseListener(GuideDialog guide) {
		this.guide = guide;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GuideDialog.close();
	}
}
