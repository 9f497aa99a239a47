/*
 * Sends a pick request for the owning TreasureBox's selected index whenever it is clicked while
 * not yet opened.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SpinClickListener extends ClickListener {
  final TreasureBox owner;

  SpinClickListener(TreasureBox owner) {
    this.owner = owner;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    // Once opened is set, clicks send nothing, so the same box cannot be picked twice.
    if (!owner.opened) {
      BaseGame.session.send(PacketFactory.buildTamQuocPickRequest(5, owner.selectedIndex));
    }
  }
}
