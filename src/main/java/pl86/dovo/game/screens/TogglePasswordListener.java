/*
 * Handles a tap on the login name field. It ignores further touches for 0.3 s, flips the field's
 * focus and brings it to the front of its parent.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TogglePasswordListener extends ClickListener {
   final LoginScreen screen;

   TogglePasswordListener(LoginScreen loginScreen) {
      this.screen = loginScreen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      screen.nameInput
            .addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(0.3F), Actions.touchable(Touchable.enabled)));
      screen.nameInput.setFocused(!screen.nameInput.isFocused());
      // Moving the field last among its siblings makes it draw above them and receive taps first.
      screen.nameInput.toFront();
   }
}
