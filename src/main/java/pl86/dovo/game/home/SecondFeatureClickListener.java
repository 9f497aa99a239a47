package pl86.dovo.game.home;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.GameState;

/**
 * The type Second feature click listener.
 *
 */
class SecondFeatureClickListener extends ClickListener {
	/**
	 * The Owner.
	 */
	final GameListPanel owner;

	/**
	 * Instantiates a new Second feature click listener.
	 *
	 * @param owner the owner
	 */
	SecondFeatureClickListener(GameListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Opens tai xiu only while event 30, its tile's status, is 1; any other status leaves the
		// click without effect.
		if (GameState.eventList.get(30).getStatus() == 1) {
			owner.controller.openSecondFeature();
		}
	}
}
