/*
 * Runnable that adds an entry tagged 31 to the owner's game panel, using the MiniPokerTurn's
 * username and win money read at run time.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.response.MiniPokerTurn;

class SendPacket31Task implements Runnable {
    final GameScreen owner;
    final MiniPokerTurn source;

    SendPacket31Task(GameScreen owner, MiniPokerTurn source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        owner.effects.getBody().getGamePanel().addEntry(31, source.getUsername(), source.getWinMoney());
    }
}
