/*
 * Runnable scheduled by GameListPanel's repeating action. Each run snaps the panel's current
 * scroll pane to its next stop.
 */
package pl86.dovo.game.home.options;

class ScrollAdvanceTask implements Runnable {
    final GameListPanel panel;

    ScrollAdvanceTask(GameListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.snapScroll(panel.gameScroll);
    }
}
