/*
 * Queued by SpinListener two seconds after a spin request; it turns board input back on unless the
 * state is STATE_ROTATE.
 */
package pl86.dovo.game.levelselect;

class RestartRunnable implements Runnable {
    final SpinListener spinListener;

    RestartRunnable(SpinListener spinListener) {
        this.spinListener = spinListener;
    }

    @Override
    public void run() {
        if (spinListener.panel.state != SpinState.STATE_ROTATE) {
            spinListener.panel.setInputEnabled(true);
        }
    }
}
