/*
 * Moves the guide dialog by the distance from the point recorded on touch down, then raises it and
 * the side panel to the front.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.menu2.GameScreen;

class GuideDragListener extends DragListener {
	final GuideDialog guide;

	GuideDragListener(GuideDialog guide) {
		this.guide = guide;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		guide.setOrigin(Align.center);
		// Coordinates are local to the dialog, which moves with the pointer, so the recorded point
		// stays valid without being updated.
		guide.moveBy(x - guide.dragX, y - guide.dragY);

		guide.toFront();
		GameScreen.sidePanel.toFront();
	}
}
