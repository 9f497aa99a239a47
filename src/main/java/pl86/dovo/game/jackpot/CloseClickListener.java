/*
 * Closes the jackpot screen on click through the shared JackpotPanel2 singleton: it deactivates
 * the singleton, re-enables controls, removes its tables and then discards the instance.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 class CloseClickListener extends ClickListener {


	final JackpotPanel owner;

	CloseClickListener(JackpotPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// destroyInstance comes last, after the three calls that use the instance.
		JackpotPanel2.getInstance().setActive(false);
		JackpotPanel2.getInstance().setControlsEnabled(true);
		JackpotPanel2.getInstance().removeTables();
		JackpotPanel2.destroyInstance();
	}
}
