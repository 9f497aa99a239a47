/*
 * Click handler that pulses the ranking button, shows announcement 1 and sends a TaiXiu request
 * whose first argument is 8.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class Bet8ClickListener extends ClickListener {
	
	final TaiXiuPanel screen;

	Bet8ClickListener(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// This is the same 0.1s press pulse as the other buttons, shrinking to 0.9 around the
		// origin set here and then returning to 1.
		screen.rankingButton.setOrigin(65, 30);
		screen.rankingButton.addAction(Actions.parallel(Actions.scaleTo(.9f,.9f,.05f), Actions.sequence(Actions.delay(.05f), Actions.scaleTo(1,1,.05f))));
		screen.showAnnouncement(1);
		BaseGame.session.send(PacketFactory.buildTaiXiuRequest(8,0,0,1,0,0));
	}
}
