/*
 * Runnable that copies the auto-spin toggle's on flag into its checked flag, then switches the
 * screen's state to STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.minipoker;

class ShowFreeGameTask implements Runnable {
	final LayoutToggleListener owner;
	
	ShowFreeGameTask(LayoutToggleListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.screen.autoSpinPanel.setChecked(owner.screen.autoSpinPanel.isOn());
		owner.screen.state = GameState.STATE_SHOWFREEGAME;
	}
}
