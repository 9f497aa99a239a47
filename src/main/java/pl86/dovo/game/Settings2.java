package pl86.dovo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import pl86.dovo.game.common.GameState;

/**
 * The player's switches and the few values kept between runs, in the libGDX preferences store
 * "dovo.settings" (AccountSettings reads the same store). The fields hold the values in use; load
 * and save move them to and from the store.
 */
public class Settings2 {
    public static final Settings2 INSTANCE = new Settings2();

    static final String STORE = "dovo.settings";
    static final String KEY_USER = "user";

    public boolean soundOn = true;
    public boolean musicOn = true;
    public boolean effectsOn = true;
    public boolean inviteOn = true;
    public float musicVolume = 0.5f;
    /**
     * Remember-me on the login screen.
     */
    public boolean autoLogin = false;
    public int loginType = 0;
    /**
     * True once downloaded images may be kept in external storage.
     */
    public boolean persaveImg = false;

    private Settings2() {
    }

    Preferences store() {
        return Gdx.app.getPreferences(STORE);
    }

    /**
     * Reads every switch, and the offline coin and jackpot amounts into GameState.offlineMoney and
     * GameState.offlineJackpot. A value never saved keeps the one in use.
     */
    public void loadSettings() {
        Preferences prefs = store();
        soundOn = prefs.getBoolean("soundOn", soundOn);
        musicOn = prefs.getBoolean("musicOn", musicOn);
        effectsOn = prefs.getBoolean("effectsOn", effectsOn);
        inviteOn = prefs.getBoolean("inviteOn", inviteOn);
        musicVolume = prefs.getFloat("musicVolume", musicVolume);
        autoLogin = prefs.getBoolean("autoLogin", autoLogin);
        loginType = prefs.getInteger("loginType", loginType);
        persaveImg = prefs.getBoolean("persaveImg", persaveImg);
        GameState.offlineMoney = prefs.getLong("money", GameState.offlineMoney);
        GameState.offlineJackpot = prefs.getLong("jackpot", GameState.offlineJackpot);
    }

    /**
     * Writes every switch.
     */
    public void saveSettings() {
        Preferences prefs = store();
        prefs.putBoolean("soundOn", soundOn);
        prefs.putBoolean("musicOn", musicOn);
        prefs.putBoolean("effectsOn", effectsOn);
        prefs.putBoolean("inviteOn", inviteOn);
        prefs.putFloat("musicVolume", musicVolume);
        prefs.putBoolean("autoLogin", autoLogin);
        prefs.putInteger("loginType", loginType);
        prefs.putBoolean("persaveImg", persaveImg);
        prefs.flush();
    }

    /**
     * Refreshes persaveImg from the store; the image downloads call it from their own threads.
     */
    public void loadPersaveImg() {
        persaveImg = store().getBoolean("persaveImg", persaveImg);
    }

    /**
     * Writes the remember-me switch and the login type.
     */
    public void saveLoginType() {
        Preferences prefs = store();
        prefs.putBoolean("autoLogin", autoLogin);
        prefs.putInteger("loginType", loginType);
        prefs.flush();
    }

    /**
     * The volume switch of the offline screens; on until switched off.
     */
    public boolean isOnoffVolume() {
        return store().getBoolean("onoffVolume", true);
    }

    public void saveOnoffVolume(boolean on) {
        Preferences prefs = store();
        prefs.putBoolean("onoffVolume", on);
        prefs.flush();
    }

    /**
     * The login name saved last, or "" before the first one.
     */
    public String getUnread() {
        return store().getString(KEY_USER, "");
    }

    public void saveUnread(String name) {
        Preferences prefs = store();
        prefs.putString(KEY_USER, name);
        prefs.flush();
    }

    /**
     * Keeps the password beside the saved login name ("" forgets it); AccountSettings reads it.
     */
    public void savePassword(String password) {
        Preferences prefs = store();
        prefs.putString("password", password);
        prefs.flush();
    }

    /**
     * Keeps the offline coin amount; loadSettings reads it back into GameState.offlineMoney.
     */
    public void saveMoney(long money) {
        Preferences prefs = store();
        prefs.putLong("money", money);
        prefs.flush();
    }

    /**
     * Keeps the offline jackpot; loadSettings reads it back into GameState.offlineJackpot.
     */
    public void saveJackpot(long jackpot) {
        Preferences prefs = store();
        prefs.putLong("jackpot", jackpot);
        prefs.flush();
    }
}
