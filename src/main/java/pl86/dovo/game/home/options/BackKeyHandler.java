/*
 * Handles keyboard input for a screen: pressing Escape or the Android Back key opens a
 * confirmation popup through the shared PopupScreen, while touch events go to InputAdapter's
 * default behaviour.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;

public class BackKeyHandler extends InputAdapter {


  private PopupScreen popup;

  public BackKeyHandler(BaseGame game, PopupScreen popupScreen) {
    this.popup = popupScreen;
  }

  @Override
  public boolean keyDown(int keycode) {
    // escape or back asks for confirmation before leaving
    if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
      popup.showConfirm(Assets.getText("popup-text162"), true, true);
    }
    // Returns true for every key, not only Escape and Back, so every key press is reported as
    // handled.
    return true;
  }

  @Override
  public boolean touchDown(int screenX, int screenY, int pointer, int button) {
    return super.touchDown(screenX, screenY, pointer, button);
  }

  @Override
  public boolean touchUp(int screenX, int screenY, int pointer, int button) {
    return super.touchUp(screenX, screenY, pointer, button);
  }
}
