package pl86.dovo.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.net.SocketClient;

/**
 * Shared libGDX game: holds the server link and the device identity, switches screens, and
 * declares the platform hooks (dialer, SMS, permissions, purchase log) that DovoGame hands on to
 * PlatformBridge. The versions here are the ones a platform without those services gets.
 */
public abstract class BaseGame extends Game {
    private static final String TAG = "BaseGame";

    /**
     * The one link to the game server. session and connection are the same object; ServerConfig
     * sets both when it connects.
     */
    public static SocketClient session;
    public static SocketClient connection;

    /**
     * Device id (ANDROID_ID or its fallback), sent as w9 and used as the device-login credential.
     */
    public static String deviceId = "";
    /**
     * Push token, sent as x14.
     */
    public static String pushToken = "";
    /**
     * Device label such as "MANUFACTURER-MODEL API 28", sent as t16.
     */
    public static String deviceLabel = "";
    /**
     * The platform's API level; from 23 on, images are cached only once storage was granted.
     */
    public static int sdkLevel;

    /**
     * The storage permission was granted: downloaded images may now be kept in external storage.
     */
    public static void onStorageGranted() {
        Settings2.INSTANCE.persaveImg = true;
        Settings2.INSTANCE.saveSettings();
    }

    /**
     * The phone permission was granted and the dialer is about to take the screen: the music
     * track is paused.
     */
    public static void onPhoneGranted() {
        Music music = AudioManager.INSTANCE.getMusic();
        if (music != null) {
            music.pause();
        }
    }

    /**
     * Shows screen. GameState.currentScreen is set first, so the screen's show already sees its
     * own type, and the screen's input processor then takes the input.
     */
    public void showScreen(GameScreen screen, ScreenType type) {
        GameState.currentScreen = type;
        setScreen(screen);
        Gdx.input.setInputProcessor(screen.createInputProcessor());
    }

    /**
     * The splash calls this once the server's config is applied; the storage permission that the
     * image cache needs is asked for here.
     */
    public void onConfigApplied() {
        requestStoragePermission();
    }

    /**
     * Opens the dialer with the number; dots are stripped, so 800.555.01 dials as 80055501.
     */
    public void dialPhone(String phone) {
        Gdx.net.openURI("tel:" + phone.replace(".", ""));
    }

    /**
     * Platform hook with nothing to do in the shared code.
     */
    public abstract void onSync();

    /**
     * Asks for the storage permission. Without runtime permissions it is granted with the
     * install, so the grant is applied at once.
     */
    public void requestStoragePermission() {
        onStorageGranted();
    }

    /**
     * Opens the SMS composer for the address with the body filled in.
     */
    public void onPair(String subject, String bodyText) {
        try {
            Gdx.net.openURI("sms:" + subject + "?body=" + URLEncoder.encode(bodyText, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a purchase of cost in currency.
     */
    public void onMessage(long cost, String currency) {
        Gdx.app.log(TAG, "purchase " + cost + " " + currency);
    }
}
