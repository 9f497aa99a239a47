/*
 * Runs 5 seconds after a normal-mode spin is sent. It re-enables the slot controls unless the
 * controller is currently in STATE_ROTATE.
 */
package pl86.dovo.game.egypt;

class ShowPlayRunnable implements Runnable {
	final PlayButtonListener parent;

	ShowPlayRunnable(PlayButtonListener listener) {
		parent = listener;
	}

	@Override
	public void run() {
		if (parent.controller.state != SpinState.STATE_ROTATE) {
			parent.controller.setInteractive(true);
		}
	}
}
