/*
 * Resets bigWin on the given screen, then moves the SlotScreen singleton to STATE_SHOWFREEGAME if
 * symbolsChanged is false.
 */
package pl86.dovo.game.slot;

class ShowFreeGameTask implements Runnable {
    final SlotScreen game;

    ShowFreeGameTask(SlotScreen game) {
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
