/*
 * Handles the login screen's enter button. After the pulse it reads the typed name and acts only
 * when the name is non-empty. In that case it saves the name, sets it as the current player name
 * and switches to a new HomeScreen.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.widget.MarqueeLabel;

class ConfirmLoginListener extends ClickListener {
   final LoginScreen screen;
   final MarqueeLabel button;
   final Settings2 settings;

   ConfirmLoginListener(LoginScreen loginScreen, MarqueeLabel loginVao, Settings2 session) {
      this.screen = loginScreen;
      this.button = loginVao;
      this.settings = session;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.button.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
      String name = this.screen.nameInput.getText().toString();
      // An empty name leaves the player on the login screen with only the pulse as feedback.
      if (!name.equals(null) && !name.equals("")) {
         // LoginScreen.show reads this back through getUnread to pre-fill the name field next
         // time.
         this.settings.saveUnread(name);
         // HomeScreen.show reads this value for its name label, so it must be set before the
         // switch below.
         GameState.playerName = name;
         this.screen.game.showScreen(new HomeScreen(this.screen.game), ScreenType.IOS_HOME_SCREEN);
      }
   }
}
