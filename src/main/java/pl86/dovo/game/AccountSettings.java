package pl86.dovo.game;

import com.badlogic.gdx.Preferences;

/**
 * The saved account, read from the Settings2 store when first used: user is the login name
 * Settings2.saveUnread keeps, password the one kept with it.
 */
public class AccountSettings {
    public static final AccountSettings INSTANCE = new AccountSettings();

    public String user;
    public String password;

    private AccountSettings() {
        Preferences prefs = Settings2.INSTANCE.store();
        user = prefs.getString(Settings2.KEY_USER, "");
        password = prefs.getString("password", "");
    }
}
