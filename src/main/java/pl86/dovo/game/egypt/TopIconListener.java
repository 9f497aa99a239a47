/*
 * Handles a click on the top icon. It replaces the screen's reward popup with a fresh PopupFrame
 * of type 5 on the main stage and sends a winners request with arguments 32, 1 and 0.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.b.popup.PopupFrame;

class TopIconListener extends ClickListener {
	final EgyptGameScreen screen;

	TopIconListener(EgyptGameScreen gameScreen) {
		super();
		screen = gameScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The previous frame is removed first, so repeated clicks leave a single reward popup on
		// the stage.
		if (screen.rewardPopup != null) {
			screen.rewardPopup.remove();
		}
		screen.rewardPopup = new PopupFrame(5);
		screen.stage.addActor(screen.rewardPopup);
		BaseGame.session.send(PacketFactory.buildWinnersRequest(32, 1, 0));
	}
}
