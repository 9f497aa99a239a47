/*
 * Handles a click on the history icon: it disables the three side icons, opens ContentPanel type 2
 * and sends an Egypt request with arguments 7, 7, 0 and an empty line string.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class HistoryIconListener extends ClickListener {
	final EgyptGameScreen screen;

	HistoryIconListener(EgyptGameScreen gameScreen) {
		super();
		screen = gameScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The icons stay untouchable until some other code calls setIconsEnabled(true).
		screen.setIconsEnabled(false);
		screen.showPopup(2);
		BaseGame.session.send(PacketFactory.buildEgyptRequest(7L, 7, 0, ""));
	}
}
