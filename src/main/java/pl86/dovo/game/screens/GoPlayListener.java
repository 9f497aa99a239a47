/*
 * Handles a tap on the home screen's first game icon. It pulses the icon and switches to a newly
 * created ReelGameScreen.
 */
package pl86.dovo.game.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.reel.ReelGameScreen;

class GoPlayListener extends ClickListener {
   final HomeScreen screen;
   final Image icon;

   GoPlayListener(HomeScreen screen, Image ic1) {
      this.screen = screen;
      this.icon = ic1;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.icon.addAction(Actions.sequence(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
      // Each tap builds a fresh ReelGameScreen, and no state from this screen is handed over
      // besides the game object.
      this.screen.game.showScreen(new ReelGameScreen(screen.game), ScreenType.IOS_PLAY_SCREEN);
   }
}
