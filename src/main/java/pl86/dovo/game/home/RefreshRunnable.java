package pl86.dovo.game.home;

/**
 * The type Refresh runnable.
 *
 */
class RefreshRunnable implements Runnable {
	/**
	 * The Owner.
	 */
	final GameListPanel owner;

	/**
	 * Instantiates a new Refresh runnable.
	 *
	 * @param owner the owner
	 */
	RefreshRunnable(GameListPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs the owner's snap on the owner's own scrollPane.
		this.owner.snapScroll(this.owner.scrollPane);
	}
}
