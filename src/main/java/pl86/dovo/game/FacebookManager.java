/*
 * Lazily created singleton that installs the gdx-facebook system and drives sign-in. signIn hands
 * a SignInCallback to the library, which stores the access token and then calls fetchProfile; that
 * request's GraphRequestCallback sends the profile data to the game server. Failure paths in both
 * callbacks end in signOut.
 */
package pl86.dovo.game;

import com.badlogic.gdx.utils.Array;

import de.tomgrill.gdxfacebook.core.GDXFacebook;
import de.tomgrill.gdxfacebook.core.GDXFacebookGraphRequest;
import de.tomgrill.gdxfacebook.core.GDXFacebookSystem;
import de.tomgrill.gdxfacebook.core.SignInMode;

import pl86.dovo.game.common.GameState;

public class FacebookManager {
    private static FacebookManager instance = null;

    private Array<String> readPermissions = new Array<String>();
    private Array<String> publishPermissions = new Array<String>();

    public GDXFacebook facebook;

    static String logTag = "FacebookUtils";

    private FacebookManager() {
        FacebookConfig cfg = new FacebookConfig();
        // GameState.sessionKey must be set before the first getInstance call, because a null id or
        // the placeholder id throws here.
        if (cfg.APP_ID == null || cfg.APP_ID.equals("REPLACE_WITH_YOUR_APP_ID"))
            throw new RuntimeException("You need to set APP_ID in MyFacebookConfig class.");
        cfg.APP_ID = GameState.sessionKey;
        facebook = GDXFacebookSystem.install(cfg);

        // Read permissions requested at sign in.
        readPermissions.add("email");
        readPermissions.add("public_profile");
        readPermissions.add("user_friends");

        // Publish permissions; no sign in call requests them.
        publishPermissions.add("publish_actions");

    }

    public static FacebookManager getInstance() {
        if (instance == null)
            instance = new FacebookManager();
        return instance;
    }

    /**
     * Starts signing in with read permissions. On success the user's profile
     * is fetched.
     */
    public void signIn(boolean fetch) {
        // The fetch flag reaches fetchProfile unchanged, where true sends a login packet and false
        // a record-change packet.
        facebook.signIn(SignInMode.READ, readPermissions, new SignInCallback(this, fetch));
    }

    final void fetchProfile(final boolean isRegister) {
        // Asks the "me" node for five profile fields, authorized by the token saved at sign-in.
        GDXFacebookGraphRequest request = new GDXFacebookGraphRequest().setNode("me")
                .putField("fields", "first_name,id,email,name,gender").useCurrentAccessToken();

        facebook.graph(request, new GraphRequestCallback(this, isRegister));
    }

    public void signOut() {
        facebook.signOut();
    }
}
