package pl86.dovo.game.home;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Runs when the home panel's intro scale ends. It sends a reset record first, then six game
 * records in this order.
 */
class HomeInitRequests implements Runnable {
    final HomeScreen screen;

    HomeInitRequests(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        BaseGame.session.send(PacketFactory.buildResetRecord());
        BaseGame.session.send(PacketFactory.buildRaidRecord(15L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildArenaJoinRecord(8L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildPurchaseRecord(11L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildArenaRecord(1L, 2, 0));
        BaseGame.session.send(PacketFactory.buildRaidJoinRecord(20L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildTowerJoinRecord(30L, 2, 0, ""));
    }
}
