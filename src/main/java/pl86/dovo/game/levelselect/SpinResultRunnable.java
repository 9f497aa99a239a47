/*
 * Runs partway through SpinWheel's result sequence and starts the GameBoard coin-return animation,
 * with the result widened to long.
 */
package pl86.dovo.game.levelselect;

class SpinResultRunnable implements Runnable {
    final SpinWheel wheel;
    final int result;

    SpinResultRunnable(SpinWheel spinWheel, int result) {
        this.wheel = spinWheel;
        this.result = result;
    }

    @Override
    public void run() {
        GameBoard.getInstance().playCoinReturnAnimation((long) result);
    }
}
