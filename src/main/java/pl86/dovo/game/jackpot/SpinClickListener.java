/*
 * Gives the spin button a press pulse on click: it shrinks to 85 percent over 0.05 seconds and
 * returns to full size over 0.05 seconds around the origin SpinButton sets. It does not call
 * startSpin.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinClickListener extends ClickListener {
	final SpinButton spinButton;


	SpinClickListener(final SpinButton spinButton) {
		super();
		this.spinButton = spinButton;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);

		spinButton.addAction(Actions.sequence(
				Actions.scaleTo(0.85f, 0.85f, 0.05f),
				Actions.scaleTo(1, 1, 0.05f)));
	}
}
