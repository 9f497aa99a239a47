/*
 * run() sends seven packets through BaseGame.session in a fixed order. The first argument of each
 * game request differs per game, and the rest are 2 and 0, plus an empty string for all but mini
 * poker.
 */
package pl86.dovo.game.home.options;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Sends one home-board request and then six game requests over the shared session.
 */
class SendRequestsTask implements Runnable {

  final PopupScreen popup;

  SendRequestsTask(PopupScreen popup) {
    this.popup = popup;
  }

  @Override
  public void run() {
    BaseGame.session.send(PacketFactory.buildHomeBoardRequest());
    BaseGame.session.send(PacketFactory.buildTamQuocRequest(15, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildEgyptRequest(8, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildDragonEggsRequest(11, 2, 0, ""));
    // Mini poker's builder takes no string argument.
    BaseGame.session.send(PacketFactory.buildMiniPokerRequest(1, 2, 0));
    BaseGame.session.send(PacketFactory.buildThienLongRequest(20, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildSailorRequest(30, 2, 0, ""));
  }
}
