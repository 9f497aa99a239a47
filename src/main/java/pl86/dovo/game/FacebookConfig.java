package pl86.dovo.game;

import de.tomgrill.gdxfacebook.core.GDXFacebookConfig;

import pl86.dovo.game.common.GameState;

public class FacebookConfig extends GDXFacebookConfig {
    public FacebookConfig() {
        // APP_ID is read from GameState.sessionKey, so that value must be set before construction.
        APP_ID = GameState.sessionKey;

        // File name which stores the sign in data.
        PREF_FILENAME = "dovo.fbSession";
    }
}
