/*
 * Handles the back and escape keys for a game screen by resetting the slot game and switching to
 * the home screen.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.GameScreen;

public class BackKeyListener extends InputAdapter {
    private BaseGame controller;
    private GameScreen currentScreen;
    public BackKeyListener( BaseGame _controller, GameScreen currentScreen) {
        controller=_controller;
        this.currentScreen = currentScreen;
    }
     @Override
    public boolean keyDown(int keyCode) {
        if ((keyCode == Input.Keys.ESCAPE) || (keyCode == Input.Keys.BACK)) {
            SlotGameGroup.getInstance().resetGame();
            controller.showScreen(currentScreen, ScreenType.HOME_SCREEN);
        }
        return true;
    }

}
