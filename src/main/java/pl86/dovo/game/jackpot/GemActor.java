/*
 * Builds a group of layered images for one gem and animates it. Indices other than 6 get a gem
 * image, a light and a fire ring, while index 6 uses its own bordered image set with fixed scales
 * and offsets. startSpin shows the hidden effects, rotates them in opposite directions without
 * end, and after 4.3 seconds hands off to GemFadeOut, which removes the effects and shrinks the
 * gem.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class GemActor extends Group {
	
	Image fireRound;
	Image light;
	Image gem;
	/**
	 * Used for the gem image in buildGem only; the index-6 path sets its own scales.
	 */
	private float scale = 0.53240740740740740740740740740741f;
	/**
	 * Set only in the constructor, when index is 6.
	 */
	private boolean sixth = false;

	public GemActor(int index) {
		super();
		if (index != 6)
		{
			buildGem(index);
		} else {
			sixth = true;
			buildSixth();
		}
	}

	/**
	 * Here fireRound is the border image and is visible at once, unlike in buildGem; only the
	 * light waits for startSpin.
	 */
	private void buildSixth() {
		fireRound = Assets.newImage("superjackpot/gem6-border");
		fireRound.setOrigin(Align.center);
		fireRound.setScale(0.41703056768558951965065502183406f);
		fireRound.setPosition(-133, -142);
		addActor(fireRound);
		gem = Assets.newImage("superjackpot/gem6");
		gem.setOrigin(Align.center);
		gem.setScale(0.44699140401146131805157593123209f);
		gem.setPosition(-75, -80);
		addActor(gem);
		light = Assets.newImage("superjackpot/gem6-light");
		light.setOrigin(Align.center);
		light.setVisible(false);
		addActor(light);
	}

	public void buildGem(int index) {
		gem = Assets.newImage("superjackpot/gem" + index);
		gem.setOrigin(Align.center);
		gem.setScale(scale);
		gem.setPosition(-25f, -26);
		addActor(gem);
		
		// Index 3 uses gem4's light image, and every other index uses its own.
		light = Assets.newImage("superjackpot/gem" + (index == 3 ? 4 : index) + "-light");
		light.setOrigin(Align.center);
		light.setPosition(8f, 7f);
		light.setVisible(false);
		addActor(light);
		
		// Added after gem and light, so it draws on top of both.
		fireRound = Assets.newImage("superjackpot/gem-fire-round");
		fireRound.setOrigin(Align.center);
		fireRound.setVisible(false);
		addActor(fireRound);
	}
	
	/**
	 * The light turns +360 degrees every 0.8 s and the ring -360 every 0.3 s, so they spin in
	 * opposite directions.
	 */
	public void startSpin() {
		light.setVisible(true);
		fireRound.setVisible(true);
		light.addAction(Actions.forever(Actions.rotateBy(360f, 0.80f)));
		fireRound.addAction(Actions.forever(Actions.rotateBy(-360f, 0.30f)));
		// remove the effects and shrink the gem after 4.3 seconds
		addAction(Actions.sequence(Actions.delay(4.3f), Actions.run(new GemFadeOut(this))));
	}

	public boolean isSixth() {
		return sixth;
	}
	
}
