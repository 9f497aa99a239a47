/*
 * Handles a click on the event badge by sending an event table request with argument 32, the same
 * value the screen compares chat game ids against.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class FreeGameBadgeListener extends ClickListener {
	final FreeGameBadge owner;

	FreeGameBadgeListener(FreeGameBadge badge) {
		super();
		owner = badge;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The request is sent again on every click, and this happens before the base click
		// handling runs.
		BaseGame.session.send(PacketFactory.buildEventTableRequest(32));
		super.clicked(event, x, y);
	}
}
