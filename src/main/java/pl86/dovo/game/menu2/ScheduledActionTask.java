/*
 * When fired, the timer task builds a fresh ServerConfig and calls checkVersion; it keeps the
 * GameScreen that created it.
 */
package pl86.dovo.game.menu2;

import com.badlogic.gdx.utils.Timer;

import pl86.dovo.game.net.ServerConfig;

class ScheduledActionTask extends Timer.Task {
    final GameScreen owner;

    ScheduledActionTask(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ServerConfig config = new ServerConfig();
        config.checkVersion();
    }
}
