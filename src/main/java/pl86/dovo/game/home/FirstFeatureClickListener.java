package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * The type First feature click listener.
 *
 */
class FirstFeatureClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final GameListPanel owner;

	/**
	 * Instantiates a new First feature click listener.
	 *
	 * @param owner the owner
	 */
	FirstFeatureClickListener(GameListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The first feature (dragon eggs) opens only while event 33, its tile's status, is 1; any
		// other status ignores the click.
		if (GameState.eventList.get(33).getStatus() == 1) {
			owner.controller.openFirstFeature();
		}
	}
}
