/*
 * Runnable that adds an entry tagged 37 to the owner's game panel, using the ThienLongResponse's
 * username and win money read at run time.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.levelselect.ThienLongResponse;

class SendPacket37Task implements Runnable {
    final GameScreen owner;
    final ThienLongResponse source;

    SendPacket37Task(GameScreen owner, ThienLongResponse source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        owner.effects.getBody().getGamePanel().addEntry(37, source.getUsername(), source.getWinMoney());
    }
}
