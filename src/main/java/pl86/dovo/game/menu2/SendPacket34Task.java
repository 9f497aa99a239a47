/*
 * Runnable that adds an entry tagged 34 to the owner's game panel, using the DBallResponse's
 * username and its real money rather than win money.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.response.DBallResponse;

class SendPacket34Task implements Runnable {
    final GameScreen owner;
    final DBallResponse source;

    SendPacket34Task(GameScreen owner, DBallResponse source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void run() {
        owner.effects.getBody().getGamePanel().addEntry(34, source.getUsername(), source.getRealMoney());
    }
}
