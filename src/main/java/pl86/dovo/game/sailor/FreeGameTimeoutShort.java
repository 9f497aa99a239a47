/*
 * Runs 1.2 s into the big-win scene when the side menu is on: clears bigWinPending and, without a
 * triggered bonus, sets STATE_SHOWFREEGAME.
 */
package pl86.dovo.game.sailor;

class FreeGameTimeoutShort implements Runnable {
	final SailorScreen board;

	FreeGameTimeoutShort(SailorScreen phoenixBoardGame) {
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
