/*
 * Runnable that calls playWinAnimation on the JackpotPanel2 instance; playSpinAnimation schedules
 * it 3.6 s in.
 */
package pl86.dovo.game.jackpot;

class RunFinishTask implements Runnable {

    final StageDoors stage;

    RunFinishTask(StageDoors stage) {
        this.stage = stage;
    }

    @Override
    public void run() {
        JackpotPanel2.getInstance().playWinAnimation();
    }
}
