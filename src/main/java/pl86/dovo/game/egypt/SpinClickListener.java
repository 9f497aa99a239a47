/*
 * Click listener that gives SpinWheel a quick press effect.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinClickListener extends ClickListener {
	final SpinWheel owner;

	SpinClickListener(SpinWheel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Shrinks to 0.9 in 0.02 s and back to 1.0 in 0.02 s, around the group's origin.
		owner.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
	}
}
