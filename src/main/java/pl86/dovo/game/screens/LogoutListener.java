/*
 * Handles a tap on the home screen's exit icon. It pulses the icon and returns to a newly created
 * LoginScreen, which pre-fills the last saved name.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.ScreenType;

class LogoutListener extends ClickListener {
   final HomeScreen screen;
   final Image icon;

   LogoutListener(HomeScreen screen, Image ic4) {
      this.screen = screen;
      this.icon = ic4;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.icon.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
      // A new LoginScreen is built each time, so its show() lays out the login scene again from
      // scratch.
      this.screen.game.showScreen(new LoginScreen(screen.game), ScreenType.IOS_LOGIN_SCREEN);
   }
}
