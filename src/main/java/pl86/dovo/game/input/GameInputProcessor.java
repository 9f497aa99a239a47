package pl86.dovo.game.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.BaseGame;

/**
 * Input processor of the first screens (splash, offline login and home): escape or back leaves
 * the game, since there is no screen to go back to.
 */
public class GameInputProcessor extends InputAdapter {

  private BaseGame game;

  public GameInputProcessor(BaseGame game) {
    this.game = game;
  }

  /**
   * Returns true for every key, so processors after this one never receive key presses.
   */
  @Override
  public boolean keyDown(int keycode) {
    if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
      Gdx.app.exit();
    }
    return true;
  }
}
