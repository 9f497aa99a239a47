/*
 * Records where a touch lands on the guide dialog so GuideDragListener can measure the drag
 * distance, and raises the dialog and then the side panel to the front.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import pl86.dovo.game.menu2.GameScreen;

class GuideTouchListener extends InputListener {
	final GuideDialog guide;

	GuideTouchListener(GuideDialog guide) {
		this.guide = guide;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		guide.dragX = x;
		guide.dragY = y;

		guide.toFront();
		GameScreen.sidePanel.toFront();

		// InputListener's base touchDown returns false, so this listener takes no further events
		// for the touch; the drag listener handles the movement.
		return super.touchDown(event, x, y, pointer, button);
	}
}
