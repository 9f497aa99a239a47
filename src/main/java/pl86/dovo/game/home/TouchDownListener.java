package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * The type Touch down listener.
 *
 */
class TouchDownListener extends InputListener {
	/**
	 * The Owner.
	 */
	final GameListPanel owner;

	/**
	 * Instantiates a new Touch down listener.
	 *
	 * @param owner the owner
	 */
	TouchDownListener(GameListPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Snapping pauses as soon as a touch starts; returning true claims the touch so later
		// touch events reach this listener.
		this.owner.setSnapPaused(true);
		return true;
	}
}
