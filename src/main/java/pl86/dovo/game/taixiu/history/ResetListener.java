/*
 * Closes the dialog on click through the static SoicauDialog.hide.
 */
package pl86.dovo.game.taixiu.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetListener extends ClickListener {
  final SoicauDialog panel;

  ResetListener(SoicauDialog panel) {
    this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    // The stored panel is not read here.
    SoicauDialog.hide();
  }
}
