/*
 * Runnable that adds an entry tagged 33 to the owner's game panel, using the DragonEggInfo's
 * username and win money read at run time.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.slot.DragonEggInfo;

class SendPacket33Task implements Runnable {
    final GameScreen owner;
    final DragonEggInfo source;

    SendPacket33Task(GameScreen owner, DragonEggInfo source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        owner.effects.getBody().getGamePanel().addEntry(33, source.getUsername(), source.getWinMoney());
    }
}
