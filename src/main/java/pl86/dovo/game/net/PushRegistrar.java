package pl86.dovo.game.net;

import com.badlogic.gdx.Gdx;

/**
 * Push registration on iOS: keeps the device id and push token the splash hands over.
 */
public class PushRegistrar {
    public static String deviceId;
    public static String token;

    public static void registerPush(String deviceId, String token) {
        PushRegistrar.deviceId = deviceId;
        PushRegistrar.token = token;
        Gdx.app.log("PushRegistrar", "device " + deviceId + " token " + token);
    }
}
