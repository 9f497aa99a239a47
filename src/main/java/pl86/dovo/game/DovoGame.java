/*
 * libGDX entry point that loads assets, particle effects and settings, then opens the splash
 * screen, and forwards platform requests from the game core to a PlatformBridge. The static state
 * field tracks the lifecycle: 0 while active, 2 after pause or dispose, and back to 0 on resume.
 */
package pl86.dovo.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Logger;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.SplashScreen;
import pl86.dovo.game.particles.ParticleEffects;

public class DovoGame extends BaseGame {
    public static boolean isActive = true;
    public static boolean isPaused = false;

    public static Application.ApplicationType platformType = Application.ApplicationType.Android;
    public static int screenFlags = 17;
    public static boolean isTesting = false;
    public static String licenseBlob = "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ";

    public PlatformBridge platform;

    public DovoGame(PlatformBridge platform) {
        this.platform = platform;
    }

    @Override
    public void create() {
        Gdx.app.setLogLevel(Logger.DEBUG);

        Gdx.input.setCatchBackKey(true);

        // The 1.0f factor forces float division: at 1920x1080 this gives about 1.778, where
        // integer division would give 1.
        GameState.progress = 1.0f * Gdx.graphics.getWidth()
                / Gdx.graphics.getHeight();
        // Assets are queued and settings loaded before the splash screen is built, so it starts
        // with them in place.
        Assets.INSTANCE.queueAssets(new AssetManager());
        ParticleEffects.loadEffects();
        Settings2.INSTANCE.loadSettings();

        state = 0;
        showScreen(new SplashScreen(this), ScreenType.SPLASH_SCREEN);

        if (Gdx.input.justTouched()) {
            platform.showMessage("Title", "Content");
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        state = 2;
        Assets.INSTANCE.dispose();
    }

    public static int state = 0; // 0 - active, 2 - paused or disposed

    @Override
    public void resume() {
        super.resume();
        state = 0;
    }

    @Override
    public void pause() {
        state = 2;
    }

    @Override
    public void dialPhone(String phone) {
        platform.dialPhone(phone);
    }

    @Override
    public void onSync() {
    }

    @Override
    public void requestStoragePermission() {
        platform.requestStoragePermission();
    }

    @Override
    public void onPair(String subject, String bodyText) {
        // Sent on as an SMS; sendSms puts subject in the recipient address and bodyText in the
        // message.
        platform.sendSms(subject, bodyText);
    }

    @Override
    public void onMessage(long cost, String currency) {
        // Passed to the platform's purchase logging with amount and currency unchanged.
        platform.logPurchase(cost, currency);
    }
}
