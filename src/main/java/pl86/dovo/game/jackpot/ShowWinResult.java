/*
 * Plays the emblem's result animation for a won index: 6, the special gem as in GemActor, plays
 * the spin animation, and any other index plays the reveal with the given text.
 */
package pl86.dovo.game.jackpot;

 class ShowWinResult implements Runnable {


	final JackpotPanel owner;
	final int index;
	final String text;

	ShowWinResult(JackpotPanel owner, int index, String text) {
		this.owner = owner;
		this.index = index;
		this.text = text;
	}

	@Override
	public void run() {
		if (index == 6) {
			owner.emblem.playSpinAnimation();
		} else {
			owner.emblem.playRevealAnimation(index, text);
		}
	}
}
