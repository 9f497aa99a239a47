/*
 * Runnable that closes the owning Countdown's popup.
 */
package pl86.dovo.game.egypt;

class CountdownFinisher implements Runnable {
	final Countdown owner;

	CountdownFinisher(Countdown owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getState().close();
	}
}
