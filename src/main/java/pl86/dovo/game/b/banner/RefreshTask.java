package pl86.dovo.game.b.banner;

// re-enables the slot controls unless the reels are rotating
class RefreshTask implements Runnable {
    final SlotSpinListener owner;

    RefreshTask(SlotSpinListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Controls stay disabled while the reels rotate; any other state re-enables them.
        if (owner.slot.state == SpinState.STATE_ROTATE) {
            return;
        }
        owner.slot.setControlsEnabled(true);
    }
}
