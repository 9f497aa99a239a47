/*
 * Runnable that CountdownLabelGroup queues three seconds after its countdown reaches zero; running
 * it closes the group's current GiftPopup callback.
 */
package pl86.dovo.game.b.banner;

class CountdownFinishTask implements Runnable {
    final CountdownLabelGroup countdownLabelGroup;

    CountdownFinishTask(CountdownLabelGroup countdownLabelGroup) {
        this.countdownLabelGroup = countdownLabelGroup;
    }

    @Override
    public void run() {
        countdownLabelGroup.getCallback().close();
    }
}
