/*
 * Runnable that adds an entry tagged 32 to the owner's game panel, using the EgyptGameResponse's
 * username and win money read at run time.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.response.EgyptGameResponse;

class SendPacket32Task implements Runnable {
    final GameScreen owner;
    final EgyptGameResponse source;

    SendPacket32Task(GameScreen owner, EgyptGameResponse source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        owner.effects.getBody().getGamePanel().addEntry(32, source.getUsername(), source.getWinMoney());
    }
}
