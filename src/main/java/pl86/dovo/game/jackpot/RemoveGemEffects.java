/*
 * Removes whatever bursts the panel's gem1 to gem3 fields hold when it runs, not when it was
 * created.
 */
package pl86.dovo.game.jackpot;

 class RemoveGemEffects implements Runnable {


	final JackpotPanel owner;

	RemoveGemEffects(JackpotPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.gem1.remove();
		owner.gem2.remove();
		owner.gem3.remove();
	}
}
