/*
 * When run, sets the panel's state to STATE_SHOWFREEGAME only while autoToggle is off; otherwise
 * state is left as it was.
 */
package pl86.dovo.game.minipoker;

class FreeGameCheckRunnable6 implements Runnable {
    final MiniPokerPanel panel;

    FreeGameCheckRunnable6(MiniPokerPanel miniPokerPanel) {
        panel = miniPokerPanel;
    }

    @Override
    public void run() {
        if(!panel.autoToggle.isOn()) {
            panel.state = GameState.STATE_SHOWFREEGAME;
        }
    }
}
