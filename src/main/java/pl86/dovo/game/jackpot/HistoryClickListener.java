/*
 * On click, pulses the history icon like the other panel buttons, then opens JackpotPanel2's right
 * panel and sends a super jackpot request over the game session.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

 class HistoryClickListener extends ClickListener {


	final JackpotPanel owner;

	HistoryClickListener(JackpotPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.historyIcon.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.05f),
				Actions.scaleTo(1.0f, 1.0f, 0.05f)));
		// Opens the right panel on the shared JackpotPanel2 and sends the matching super jackpot
		// request.
		JackpotPanel2.getInstance().showRightPanel();
		// The arguments differ from WinClickListener's request only in the first value, 7 here
		// against 8 there.
		BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(7, 103));
	};
}
