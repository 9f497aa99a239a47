/*
 * Runs 2 seconds after a server spin request and restores input only if the screen is not rotating
 * by then.
 */
package pl86.dovo.game.slot;

class SpinDelayTask implements Runnable {
	final SpinButtonListener listener;

	SpinDelayTask(SpinButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (this.listener.panel.state != SlotState.STATE_ROTATE) {
			this.listener.panel.setInteractive(true);
		}
	}
}
