/*
 * Removes the panel's particle effect and clears its highlighted row when run.
 */
package pl86.dovo.game.drag;

class DismissEffectTask implements Runnable {
	final TopListPanel owner;

	DismissEffectTask(TopListPanel owner) {
		this.owner = owner;
	}

	public void run() {
		owner.hideEffect(0.2F);
		owner.selectedEntry = null;
	}
}
