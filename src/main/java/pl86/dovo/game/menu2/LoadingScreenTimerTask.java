/*
 * Timer task that builds a fresh ServerConfig and calls checkVersion; SplashScreen schedules it
 * one second after show().
 */
package pl86.dovo.game.menu2;

import com.badlogic.gdx.utils.Timer;

import pl86.dovo.game.net.ServerConfig;

class LoadingScreenTimerTask extends Timer.Task {
    final SplashScreen owner;

    LoadingScreenTimerTask(SplashScreen screen) {
        owner = screen;
    }

    @Override
    public void run() {
        ServerConfig config = new ServerConfig();
        config.checkVersion();
    }
}
