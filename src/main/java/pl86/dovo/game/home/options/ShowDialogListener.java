/*
 * Click handler that shows the login panel through the static PopupScreen.loginPanel field, with
 * no press animation, whichever PopupScreen was passed in.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowDialogListener extends ClickListener {

  final PopupScreen popup;

  ShowDialogListener(PopupScreen popup) {
    this.popup = popup;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    PopupScreen.loginPanel.setVisible(true);
  }
}
