/*
 * Turns the panel's automatic scroll flipping back on when the 5-second delay queued by
 * ScrollPauseListener runs.
 */
package pl86.dovo.game.home;

class ScrollResumeRunnable implements Runnable {
    final ScrollPauseListener listener;

    ScrollResumeRunnable(ScrollPauseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.panel.autoScrollEnabled = true;
    }
}
