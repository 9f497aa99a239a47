/*
 * Click handler that pulses the target image down to 90% and back, then shows the static login
 * panel.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PopupOpenListener extends ClickListener {
  final PopupScreen popup;
  final Image target;

  PopupOpenListener(PopupScreen popup, Image target) {
    this.popup = popup;
    this.target = target;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // The 0.1 s pulse runs on the image's actions over later frames, so the login panel appears
    // immediately rather than after the animation.
    target.addAction(Actions.sequence(
        Actions.scaleTo(0.9f, 0.9f, 0.05f),
        Actions.scaleTo(1f, 1f, 0.05f)
    ));

    PopupScreen.loginPanel.setVisible(true);
  }


}
