/*
 * Handles a tap on the home screen's top-up button. It pulses the button and asks the screen to
 * open a fresh coin-pack dialog.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.widgets.LabeledButton;

class BuyNowListener extends ClickListener {
   final HomeScreen screen;
   final LabeledButton button;

   BuyNowListener(HomeScreen screen, LabeledButton btn) {
      this.screen = screen;
      this.button = btn;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // Scales to 85% over 0.05 s and back over 0.05 s, around the origin HomeScreen sets at the
      // button's centre.
      this.button.addAction(Actions.sequence(Actions.scaleTo(0.85F, 0.85F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
      this.screen.showCoinPopup();
   }
}
