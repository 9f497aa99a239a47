/*
 * Sets the panel's state to STATE_SHOWFREEGAME whenever it runs, without checking autoToggle.
 */
package pl86.dovo.game.minipoker;

class SetFreeGameRunnable implements Runnable {
    final MiniPokerPanel panel;

    SetFreeGameRunnable(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void run() {
        panel.state = GameState.STATE_SHOWFREEGAME;
    }
}
