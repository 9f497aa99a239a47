/*
 * Brings the dim overlay to the front first, so that its options, once shown, draw above the
 * panel's other actors.
 */
package pl86.dovo.game.taixiu.ui;

class ShowBoardRunnable implements Runnable {
	final TaiXiuPanel screen;

	ShowBoardRunnable( TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		
		screen.dimOverlay.toFront();
		screen.dimOverlay.setOptionsHidden(false);

	}
}
