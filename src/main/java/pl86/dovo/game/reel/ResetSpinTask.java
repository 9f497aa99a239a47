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
        // Moves to STATE_SHOWFREEGAME only if no win line was highlighted. Only the captured
        // screen is updated.
        if (!screen.freeWinPending) {
            screen.state = ReelState.STATE_SHOWFREEGAME;
        }
    }
}
