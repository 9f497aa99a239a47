/*
 * Acts like ShowDialogListener and OpenLoginDialogListener: on click it sets the static
 * PopupScreen.loginPanel visible and does nothing else.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowLoginDialogListener extends ClickListener {

  final PopupScreen popup;

  ShowLoginDialogListener(PopupScreen popup) {
    this.popup = popup;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    PopupScreen.loginPanel.setVisible(true);
  }
}
