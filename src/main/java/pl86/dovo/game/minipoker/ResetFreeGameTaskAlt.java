/*
 * Short-layout counterpart of ResetFreeGameTask with the same effect: auto-spin panel unchecked
 * and state set to STATE_DONOTHING.
 */
package pl86.dovo.game.minipoker;

class ResetFreeGameTaskAlt implements Runnable {
    final LayoutToggleListener layout;

    ResetFreeGameTaskAlt(LayoutToggleListener layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.screen.autoSpinPanel.setChecked(false);
        layout.screen.state = GameState.STATE_DONOTHING;
    }
}
