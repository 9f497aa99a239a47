/*
 * First step of the tall-layout sequence in LayoutToggleListener: unchecks the auto-spin panel and
 * sets the mini poker state to STATE_DONOTHING.
 */
package pl86.dovo.game.minipoker;

class ResetFreeGameTask implements Runnable {
    final LayoutToggleListener layout;

    ResetFreeGameTask(LayoutToggleListener layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.screen.autoSpinPanel.setChecked(false);
        layout.screen.state = GameState.STATE_DONOTHING;
    }
}
