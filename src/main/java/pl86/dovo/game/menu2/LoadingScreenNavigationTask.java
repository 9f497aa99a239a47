/*
 * Picks the login screen to show after the splash zoom from GameState.musicLevel and eventSlot:
 * level 1 with slot 1 shows the home LoginScreen as SANH_SCREEN, level 1 with slot 0 or level 0
 * shows the screens-package LoginScreen as IOS_LOGIN_SCREEN, and any other values change nothing.
 */
package pl86.dovo.game.menu2;

import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.options.LoginScreen;

class LoadingScreenNavigationTask implements Runnable {
    final SplashScreen owner;

    LoadingScreenNavigationTask(SplashScreen screen) {
        this.owner = screen;
    }

    @Override
    public void run() {
        if (GameState.musicLevel == 1) {
            if (GameState.eventSlot == 1) {
                this.owner.game.showScreen(new LoginScreen(this.owner.game), ScreenType.SANH_SCREEN);
            } else if (GameState.eventSlot == 0) {
                this.owner.game.showScreen(new pl86.dovo.game.screens.LoginScreen(this.owner.game), ScreenType.IOS_LOGIN_SCREEN);
            }
        } else if (GameState.musicLevel == 0) {
            this.owner.game.showScreen(new pl86.dovo.game.screens.LoginScreen(this.owner.game), ScreenType.IOS_LOGIN_SCREEN);
        }

    }
}
