/*
 * Scheduled by PlayClickListener two seconds after a server spin is sent; it restores input unless
 * the slot is still rotating by then.
 */
package pl86.dovo.game.sailor;

class ResetStateRunnable implements Runnable {

    final PlayClickListener listener;

    ResetStateRunnable(PlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
            if (listener.screen.state != SlotState.STATE_ROTATE) {
                listener.screen.setInteractive(true);
            }
    }

}
