/*
 * On click, plays a short press pulse on the panel's help icon, scaling it to 0.85 and back at
 * 0.05 s each way, then asks the shared JackpotPanel2 to show its HUD. The pulse scales about the
 * icon's centre because JackpotPanel sets that origin.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 class HelpClickListener extends ClickListener {


	final JackpotPanel owner;

	HelpClickListener(JackpotPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.helpIcon.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.05f),
				Actions.scaleTo(1.0f, 1.0f, 0.05f)));
		JackpotPanel2.getInstance().showHud();
	}
}
