/*
 * Each click on a RotatingBadge, after ClickListener's own handling, sends the request
 * PacketFactory builds for 37 over the shared BaseGame session.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class BadgeClickListener extends ClickListener {
	final RotatingBadge badge;

	BadgeClickListener(RotatingBadge badge) {
		this.badge = badge;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		BaseGame.session.send(PacketFactory.buildEventTableRequest(37));
	}

}
