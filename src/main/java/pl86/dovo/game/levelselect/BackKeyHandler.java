/*
 * Handles key-down events for a screen: Escape or the Android back key resets the shared game
 * board, plays sound effect 0 and has the navigator replace the given screen with the home screen.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.GameScreen;

public class BackKeyHandler extends InputAdapter {

private BaseGame screenNavigator;

private GameScreen currentScreen;

public BackKeyHandler(BaseGame screenNav, GameScreen gameScreen) {
  this.screenNavigator = screenNav;
  this.currentScreen = gameScreen;
}

@Override
public boolean keyDown(int keycode) {
  if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) { // Escape or Android back button
    GameBoard.getInstance().reset();
    AudioManager.INSTANCE.playEffect(0);
    screenNavigator.showScreen(currentScreen, ScreenType.HOME_SCREEN);
  }
  // True is returned for every key, not only the two handled ones, so each key-down counts as
  // handled.
  return true;
}

}
