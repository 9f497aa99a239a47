/*
 * Detaches the inner gem image, reached through the GemFadeOut owner.
 */
package pl86.dovo.game.jackpot;

 class GemRemover implements Runnable {


	final GemFadeOut owner;

	GemRemover(GemFadeOut owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.gem.gem.remove();
	}
}
