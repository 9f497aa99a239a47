package pl86.dovo.game.home.options;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

/**
 * Sends one reset packet and then six record packets over the shared session.
 */
class SendRequestsTask implements Runnable {

  final PopupScreen popup;

  SendRequestsTask(PopupScreen popup) {
    this.popup = popup;
  }

  @Override
  public void run() {
    // Sends go out in call order, so the reset always precedes the six records.
    BaseGame.session.send(PacketFactory.buildResetRecord());
    BaseGame.session.send(PacketFactory.buildRaidRecord(15, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildArenaJoinRecord(8, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildPurchaseRecord(11, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildArenaRecord(1, 2, 0));
    BaseGame.session.send(PacketFactory.buildRaidJoinRecord(20, 2, 0, ""));
    BaseGame.session.send(PacketFactory.buildTowerJoinRecord(30, 2, 0, ""));
  }
}
