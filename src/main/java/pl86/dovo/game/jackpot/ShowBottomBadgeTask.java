/*
 * Runnable that makes the stage's bottom badge visible; playRevealAnimation runs it 0.5 s in.
 */
package pl86.dovo.game.jackpot;

class ShowBottomBadgeTask implements Runnable {

    final StageDoors stage;

    ShowBottomBadgeTask(StageDoors stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        stage.bottomBadge.setVisible(true);
    }
}
