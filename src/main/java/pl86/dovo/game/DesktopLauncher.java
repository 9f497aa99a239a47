package pl86.dovo.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: runs DovoGame in a 1280x720 window. -Ddovo.host and -Ddovo.port point the
 * game's server hosts and ports at another server (the stand-in server).
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        String host = System.getProperty("dovo.host");
        if (host != null) {
            GameConfig.fosHost = host;
            GameConfig.foHost = host;
        }
        String port = System.getProperty("dovo.port");
        if (port != null) {
            GameConfig.serverPort = Integer.parseInt(port);
            GameConfig.fallbackPort = GameConfig.serverPort;
        }

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dovo");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new DovoGame(new DesktopPlatform()), config);
    }
}
