/*
 * On click, clears the chat badge, pulses the payout panel and blocks its touch for one second,
 * then replaces the panel's popup frame and asks the server for a winners list. Errors in the
 * frame and request steps are printed and do not stop the base click handling, which runs last.
 */
package pl86.dovo.game.minipoker;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.b.popup.PopupFrame;
import pl86.dovo.game.model.PacketFactory;

class OpenMinigameClickListener extends ClickListener {
	final MiniPokerPanel panel;
	
	OpenMinigameClickListener(MiniPokerPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		panel.payoutPanel.getChat().updateBadge(false, 0);
		
		panel.payoutPanel.addAction(sequence(scaleTo(0.9f, 0.9f, 0.02f), scaleTo(1.0f, 1.0f, 0.02f)));
		// For one second the payout panel is not touchable, so clicks on it during that time reach
		// none of its listeners.
		panel.payoutPanel.addAction(sequence(touchable(Touchable.disabled), delay(1.0f), touchable(Touchable.enabled)));
		
		try {
			// The old frame is removed first, so only one bgEffect stays on the stage.
			if (panel.bgEffect != null)
				panel.bgEffect.remove();
			
			panel.bgEffect = new PopupFrame(1);
			panel.stage.addActor(panel.bgEffect);
				
			BaseGame.session.send(PacketFactory.buildWinnersRequest(31, 1, 0));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		
		super.clicked(event, x, y);
	}
}
