/*
 * When run, makes the owner's mid badge visible and changes nothing else.
 */
package pl86.dovo.game.jackpot;

class ShowBackdropC implements Runnable {


    final StageDoors owner;

    ShowBackdropC(StageDoors owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.midBadge.setVisible(true);
    }
}
