/*
 * Runs 3.2 s into the big-win scene when the side menu is off: clears bigWinPending and, without a
 * triggered bonus, sets STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.sailor;

class FreeGameTimeoutLong implements Runnable {
	final SailorScreen board;

	FreeGameTimeoutLong(SailorScreen phoenixBoardGame) {
		this.board = phoenixBoardGame;
	}

	@Override
	public void run() {
		board.bigWinPending = false;
		if (!board.bonusTriggered) {
			SailorScreen.getInstance().state = SlotState.STATE_SHOWFREEGAME;
		}

	}

}
