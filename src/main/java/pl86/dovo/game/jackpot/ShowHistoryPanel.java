/*
 * When run, asks the shared JackpotPanel2 singleton to show its fail-jackpot view.
 */
package pl86.dovo.game.jackpot;

 class ShowHistoryPanel implements Runnable {


	final StageDoors owner;

	ShowHistoryPanel(StageDoors owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		JackpotPanel2.getInstance().showFailJackpot();
	}
}
