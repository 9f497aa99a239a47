/*
 * Switches the dialog to its second tab on click and sends a tai xiu request packet through the
 * shared session.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SwitchModeListener extends ClickListener {
  final SoicauDialog panel;

  SwitchModeListener(SoicauDialog panel) {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // The tab flags and activeTab are set before refreshTab so that the refresh sees the new
    // state.
    panel.tabOne.setActive(false);
    panel.tabTwo.setActive(true);
    panel.activeTab = 2;
    panel.refreshTab();
    // The packet is sent after the local switch, so the tab changes even before any reply arrives.
    BaseGame.session.send(PacketFactory.buildTaiXiuRequest(13, 0, 0L, 1, 0L, 0));
  }
}
