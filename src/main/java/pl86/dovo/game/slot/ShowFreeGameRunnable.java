/*
 * Clears the screen's bigWin flag and, unless symbolsChanged is set, switches the shared
 * SlotScreen instance to STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.slot;

class ShowFreeGameRunnable implements Runnable {
    final SlotScreen game;

    ShowFreeGameRunnable(SlotScreen game) {
        this.game = game;
    }

    @Override
    public void run() {
        this.game.bigWin = false;
        if (!this.game.symbolsChanged) {
            SlotScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
        }

    }
}
