/*
 * Gives the same 90% press pulse as the login opener, but reveals the register panel instead.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupShowListener extends ClickListener {
  final PopupScreen popup;
  final Image target;
  PopupShowListener(PopupScreen popup, Image target) {
    this.popup = popup;
    this.target = target;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    this.target.addAction(Actions.sequence(
        Actions.scaleTo(0.9f, 0.9f, 0.05f),
        Actions.scaleTo(1, 1, 0.05f)
    ));

    // registerPanel is read from the PopupScreen instance passed in, unlike the static loginPanel
    // used by the other openers.
    this.popup.registerPanel.setVisible(true);
  }
}
