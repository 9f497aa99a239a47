package pl86.dovo.game.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.menu2.GameScreen;

/**
 * Input processor that asks for confirmation when escape or back is pressed, the lobby's version
 * of home.options.BackKeyHandler: the screen's prompt leads back to the login screen.
 */
public class KeyHandler extends InputAdapter {

  private BaseGame game;

  private GameScreen screen;

  public KeyHandler(BaseGame game, GameScreen screen) {
    this.game = game;
    this.screen = screen;
  }

  /**
   * Returns true for every key, not only escape and back, so processors after this one never
   * receive key presses.
   */
  @Override
  public boolean keyDown(int keycode) {
    // escape or back asks for confirmation before leaving
    if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
      screen.showPrompt(Assets.getText("popup-text162"), true, true);
    }
    return true;
  }
}
