/*
 * Runs the panel's scroll flip each time ShortcutPanel's forever 4-second action fires.
 */
package pl86.dovo.game.home;

class ScrollToggleRunnable implements Runnable {
    final ShortcutPanel panel;

    ScrollToggleRunnable(ShortcutPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        this.panel.toggleScrollPosition();
    }
}
