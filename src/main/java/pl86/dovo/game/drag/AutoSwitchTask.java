/*
 * Runnable that switches the given panel to tab 1 when run.
 */
package pl86.dovo.game.drag;

class AutoSwitchTask implements Runnable {
	final TophuPanel panel;

	AutoSwitchTask(final TophuPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		this.panel.showTab(1);
	}
}
