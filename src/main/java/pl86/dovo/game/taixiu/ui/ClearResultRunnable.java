/*
 * Resets the result display: it empties the chat message label, hides the chovanmoi image and
 * restores the session label to full opacity.
 */
package pl86.dovo.game.taixiu.ui;

class ClearResultRunnable implements Runnable {

	final TaiXiuPanel screen;

	ClearResultRunnable(TaiXiuPanel screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.chatMessageLabel.setText("");
		screen.chovanmoiImage.setVisible(false);
		screen.sessionLabel.getColor().a = 1f;
	}
}
