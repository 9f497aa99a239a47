/*
 * Builds a looping burst effect from two images stacked around their centres: an upper image turns
 * -360 degrees every 1.5 s and a light turns +360 every 0.25 s. Both rotations are endless, so the
 * effect lasts until the group is removed.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class GemBurst extends Group {
	
	public GemBurst() {
		super();
		Image upper = Assets.newImage("superjackpot/gem-upper");
		upper.setOrigin(Align.center);
		upper.setPosition(9, 9);
		upper.addAction(Actions.forever(Actions.rotateBy(-360f, 1.5f)));
		addActor(upper);
		Image light = Assets.newImage("superjackpot/gem5-light");
		light.setOrigin(Align.center);
		light.addAction(Actions.forever(Actions.rotateBy(360f, 0.25f)));
		addActor(light);
	}
}
