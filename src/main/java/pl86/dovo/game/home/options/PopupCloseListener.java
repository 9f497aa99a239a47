/*
 * Close-icon handler for ConfirmPopup: it plays a quick shrink-and-restore press on the icon,
 * dismisses the notice popup through PopupScreen and clears the static DovoGame.isActive flag.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.DovoGame;

class PopupCloseListener extends ClickListener {
  final ConfirmPopup parent;
  final Image image;
  final PopupScreen popup;

  PopupCloseListener(ConfirmPopup parent, Image image, PopupScreen popup) {
    this.parent = parent;
    this.image = image;
    this.popup = popup;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {

    // Each leg lasts 0.05 s, so the press takes 0.1 s and plays over later frames while the popup
    // is dismissed at once.
    image.addAction(Actions.sequence(
        Actions.scaleTo(0.8f, 0.8f, 0.05f),
        Actions.scaleTo(1f, 1f, 0.05f)
    ));
    popup.dismissNoticePopup();
    DovoGame.isActive = false;
  }


}
