package pl86.dovo.game.home;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Runs when the home panel's intro scale ends. It sends a home-board request first, then six game
 * requests in this order.
 */
class HomeInitRequests implements Runnable {
    final HomeScreen screen;

    HomeInitRequests(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        BaseGame.session.send(PacketFactory.buildHomeBoardRequest());
        BaseGame.session.send(PacketFactory.buildTamQuocRequest(15L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildEgyptRequest(8L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildDragonEggsRequest(11L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildMiniPokerRequest(1L, 2, 0));
        BaseGame.session.send(PacketFactory.buildThienLongRequest(20L, 2, 0, ""));
        BaseGame.session.send(PacketFactory.buildSailorRequest(30L, 2, 0, ""));
    }
}
