/*
 * Handles the show-all button: gives it a short press pulse, opens a fresh popup overlay on the
 * stage and sends a winners request through the game session.
 */
package pl86.dovo.game.drag;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.b.popup.PopupFrame;

class ShowAllListener extends ClickListener {
	final TopListPanel owner;

	ShowAllListener(TopListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Shrinks to 85% and back over 0.1 s in total.
		owner.showAllButton.addAction(sequence(scaleTo(0.85f, 0.85f, 0.05f), scaleTo(1, 1, 0.05f)));
		// should pop out "show all" overlay
		if (owner.overlay != null) {
			owner.overlay.remove();
		}
		owner.overlay = new PopupFrame(-1);
		owner.stage.addActor(owner.overlay);
		BaseGame.session.send(PacketFactory.buildWinnersRequest(0, 1, 0));
	}
}
