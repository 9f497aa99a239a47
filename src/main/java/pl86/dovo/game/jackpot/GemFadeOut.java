/*
 * Second stage of a gem's exit: it removes the light and fire ring at once, shrinks the gem image
 * to zero over 0.3 s, then runs GemRemover.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

 class GemFadeOut implements Runnable {


	final GemActor gem;

	GemFadeOut(GemActor gem) {
		this.gem = gem;
	}

	@Override
	public void run() {
		gem.light.remove();
		gem.fireRound.remove();
		gem.gem.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.3f), Actions.run(new GemRemover(this))));
	}
}
