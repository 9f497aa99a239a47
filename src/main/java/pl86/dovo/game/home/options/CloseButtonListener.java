/*
 * Click handler for the password recovery popup's close icon; it reaches the PopupScreen through
 * the popup's field and switches back to the login panel.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener extends ClickListener {
  final PasswordRecoveryPopup popup;

  CloseButtonListener(PasswordRecoveryPopup popup) {
    this.popup = popup;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    popup.popup.showLoginPanel();
  }
}
