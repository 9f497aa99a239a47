/*
 * Makes the owner's top badge visible; as a Runnable it can be an action step.
 */
package pl86.dovo.game.jackpot;

 class ShowBackdropB implements Runnable {


	final StageDoors owner;

	ShowBackdropB(StageDoors owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.topBadge.setVisible(true);
	}
}
