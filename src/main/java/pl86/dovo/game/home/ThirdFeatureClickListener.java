package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * The type Third feature click listener.
 *
 */
class ThirdFeatureClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final GameListPanel owner;

	/**
	 * Instantiates a new Third feature click listener.
	 *
	 * @param owner the owner
	 */
	ThirdFeatureClickListener(GameListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Gated on event 40, the sailor tile's status; opens only while its status is 1.
		if (GameState.eventList.get(40).getStatus() == 1) {
			owner.controller.openThirdFeature();
		}
	}
}
