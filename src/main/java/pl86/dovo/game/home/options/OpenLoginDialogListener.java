/*
 * Click handler that shows the login panel; it goes through the static PopupScreen.loginPanel, so
 * the popup passed in is only stored.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenLoginDialogListener extends ClickListener {

  final PopupScreen popup;

  OpenLoginDialogListener(PopupScreen popup) {
    this.popup = popup;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    PopupScreen.loginPanel.setVisible(true);
  }
}
