/*
 * Click handler that plays a short press pulse on the info button, shows announcement 2 and sends
 * a record request for rules game 30.
 */
package pl86.dovo.game.taixiu.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class Bet30Listener extends ClickListener {
	
	final TaiXiuPanel screen;

	Bet30Listener(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The origin sets the point the pulse shrinks around. The pulse scales to 0.9 in 0.05s,
		// then back to 1 after a 0.05s delay, for 0.1s in total.
		screen.infoButton.setOrigin(65, 30);
		screen.infoButton.addAction(Actions.parallel(Actions.scaleTo(.9f,.9f,.05f), Actions.sequence(Actions.delay(.05f), Actions.scaleTo(1,1,.05f))));
		screen.showAnnouncement(2);
		// rulesGameId is set before the packet is built because the packet takes GameState.rulesGameId.
		GameState.rulesGameId = 30;
		BaseGame.session.send(PacketFactory.buildVipRecord(GameState.rulesGameId));
	}
}
