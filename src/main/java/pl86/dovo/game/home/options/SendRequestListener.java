/*
 * Handler for ConfirmPopup's OTP image: it animates a short press and sends a login-OTP request
 * built from the user name and password held in AccountSettings.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.AccountSettings;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;

class SendRequestListener extends ClickListener {
  final Image image;
  final ConfirmPopup parent;

  SendRequestListener(ConfirmPopup parent, Image image) {
    this.parent = parent;
    this.image = image;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    // Each leg takes 0.03 s, which is quicker than the close icon's 0.05 s.
    image.addAction(Actions.sequence(
        Actions.scaleTo(0.8f, 0.8f, 0.03f),
        Actions.scaleTo(1f, 1f, 0.03f)
    ));
    // The credentials are read at click time, so any change to AccountSettings before the click is
    // picked up.
    BaseGame.session.send(PacketFactory.buildLoginOtpRequest(AccountSettings.INSTANCE.user, AccountSettings.INSTANCE.password));
  }
}
