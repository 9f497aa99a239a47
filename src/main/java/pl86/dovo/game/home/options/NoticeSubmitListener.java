/*
 * Done-button handler for ConfirmPopup. It trims the phone number typed into the input field, then
 * either sends a request packet over the shared session and closes the notice popup, or shows a
 * toast when nothing was entered.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widget.TextInputField;

class NoticeSubmitListener extends ClickListener {
  final TextInputField input;
  final ConfirmPopup parent;
  final PopupScreen popup;

  NoticeSubmitListener(ConfirmPopup parent, TextInputField input, PopupScreen popup) {
    this.parent = parent;
    this.input = input;
    this.popup = popup;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    String mobile = input.getText().toString();
    mobile = mobile.trim();

    // Input made only of whitespace trims to empty, so it is rejected too.
    if (!mobile.equals("")) {
      BaseGame.session.send(PacketFactory.buildCodeOrNameRequest(mobile));
      popup.dismissNoticePopup();
    } else {
      popup.showToast(Assets.getText("popup-text161"), 100, 770, true);
    }
  }
}
