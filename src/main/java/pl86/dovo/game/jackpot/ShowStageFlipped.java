/*
 * Makes the owner's bottom badge visible; as a Runnable it can be an action step.
 */
package pl86.dovo.game.jackpot;

 class ShowStageFlipped implements Runnable {


	final StageDoors owner;

	ShowStageFlipped(StageDoors owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.bottomBadge.setVisible(true);
	}
}
