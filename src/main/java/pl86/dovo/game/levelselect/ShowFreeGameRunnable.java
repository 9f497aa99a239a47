/*
 * Runs at the end of SpinWheel's result sequence. It puts the board back in STATE_SHOWFREEGAME and
 * shows again the scroll pane and rotate button that showResult hid.
 */
package pl86.dovo.game.levelselect;

class ShowFreeGameRunnable implements Runnable {
    final SpinWheel wheel;

    ShowFreeGameRunnable(SpinWheel spinWheel) {
        this.wheel = spinWheel;
    }

    @Override
    public void run() {
        GameBoard.getInstance().setState(SpinState.STATE_SHOWFREEGAME);
        wheel.scrollPane.setVisible(true);
        wheel.rotateButton.setVisible(true);
    }
}
