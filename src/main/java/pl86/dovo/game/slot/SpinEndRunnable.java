/*
 * Clears bigWin and, unless symbolsChanged is set, moves the shared SlotScreen to
 * STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.slot;

class SpinEndRunnable implements Runnable {
	final SlotScreen panel;

	SpinEndRunnable(SlotScreen panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		this.panel.bigWin = false;

		if (!this.panel.symbolsChanged) {
			SlotScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
		}
	}
}
