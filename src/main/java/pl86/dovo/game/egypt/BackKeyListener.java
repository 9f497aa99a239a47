package pl86.dovo.game.egypt;

import com.badlogic.gdx.InputAdapter;

import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.GameScreen;

public class BackKeyListener extends InputAdapter {

    private BaseGame navigator;
    private GameScreen currentScreen;

    /**
     * @param navigator switches between screens
     * @param currentScreen currently active screen, used when navigating to another one
     */
    public BackKeyListener(BaseGame navigator, GameScreen currentScreen) {
        this.navigator = navigator;
        this.currentScreen = currentScreen;
    }

    @Override
    public boolean keyDown(int keycode) {
        // 4 and 131 are libGDX Keys.BACK and Keys.ESCAPE. The slot screen is reset before
        // switching to home.
        if(keycode == 4 || keycode == 131) {
            SlotScreen.getInstance().reset();
            navigator.showScreen(currentScreen, ScreenType.HOME_SCREEN);
        }
        // Returns true for every key, so no later input processor sees any key-down.
        return true;
    }
}
