/*
 * Delayed step queued by CollectClickListener: re-enables the panel controls unless the panel is
 * in STATE_ROTATE when it runs.
 */
package pl86.dovo.game.minipoker;

class CollectDelayedTask implements Runnable {
    final CollectClickListener collect;

    CollectDelayedTask(CollectClickListener collect) {
        this.collect = collect;
    }

    @Override
    public void run() {
        if (collect.screen.state != GameState.STATE_ROTATE) {
            collect.screen.setControlsEnabled(true);
        }
    }
}
