/*
 * Runnable that adds an entry tagged 40 to the owner's game panel, using the SailorMoonResult's
 * username and win money read at run time.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.sailor.SailorMoonResult;

class SendPacket40Task implements Runnable {
    final GameScreen owner;
    final SailorMoonResult source;

    SendPacket40Task(GameScreen owner, SailorMoonResult source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        owner.effects.getBody().getGamePanel().addEntry(40, source.getUsername(), source.getWinMoney());
    }
}
