package pl86.dovo.game.reel;

/**
 * Runs 4 s after the big-win banner appears.
 */
class ResetSpinTask implements Runnable {
    final ReelScreen screen;

    ResetSpinTask(ReelScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.bigWin = false;
        // Moves to STATE_SHOWFREEGAME only if no win line was highlighted. getInstance targets a
        // new screen after reset.
        if (!screen.freeWinPending) {
            ReelScreen.getInstance().state = ReelState.STATE_SHOWFREEGAME;
        }
    }
}
