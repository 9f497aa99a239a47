/*
 * Final step of the tall-layout sequence, run 0.5 s after the reset: re-checks the auto-spin panel
 * to match isOn and sets STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.minipoker;

class ShowFreeGameTask2 implements Runnable {
    final LayoutToggleListener layout;

    ShowFreeGameTask2(LayoutToggleListener layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.screen.autoSpinPanel.setChecked(layout.screen.autoSpinPanel.isOn());
        layout.screen.state = GameState.STATE_SHOWFREEGAME;
    }
}
