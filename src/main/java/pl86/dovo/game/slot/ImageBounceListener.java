/*
 * Click handler that pulses an image, locks it for a second, opens a SlotScreen window and sends a
 * dragon-eggs request.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class ImageBounceListener extends ClickListener {
	final SlotScreen panel;
	final Image image;

	ImageBounceListener(SlotScreen panel, Image image) {
		this.panel = panel;
		this.image = image;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.image.setOrigin(65.0F, 30.0F);
		// This is the same 0.1s pulse as BounceThenSpinListener: the image shrinks to 0.9 and
		// returns to 1.0 around (65, 30).
		this.image.addAction(Actions.parallel(Actions.scaleTo(0.9F, 0.9F, 0.05F), Actions.sequence(Actions.delay(0.05F),
				Actions.scaleTo(1.0F, 1.0F, 0.05F))));

		// Touch is disabled at once and re-enabled after 1 second, so rapid clicks during that
		// time send no further requests.
		this.image.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0F),
				Actions.touchable(Touchable.enabled)));

		// Opens the history window (variant 2) and then asks for this player's history (action 7).
		this.panel.openMiniPoker(2);
		BaseGame.session.send(PacketFactory.buildDragonEggsRequest(0L, 7, 0, ""));
	}
}
