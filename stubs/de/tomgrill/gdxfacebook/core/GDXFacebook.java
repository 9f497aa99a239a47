// Stand-in for gdx-facebook's GDXFacebook (de.tomgrill.gdxfacebook, not served by Maven Central).
// A plain local sign-in service: it signs in one local account, kept in the config's preferences
// file, with a fresh access token each time, and answers the graph "me" request for that account.
package de.tomgrill.gdxfacebook.core;

import java.util.UUID;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

public class GDXFacebook {
    private final GDXFacebookConfig config;
    private GDXFacebookAccessToken accessToken;

    public GDXFacebook(GDXFacebookConfig config) {
        this.config = config;
    }

    /**
     * Signs the local account in with a fresh token and reports it to the callback.
     */
    public void signIn(SignInMode mode, Array<String> permissions, GDXFacebookCallback callback) {
        accountId();
        accessToken = new GDXFacebookAccessToken(UUID.randomUUID().toString().replace("-", ""));
        callback.onSuccess(new SignInResult(accessToken));
    }

    /**
     * Answers the "me" node with the requested fields of the local account (first_name, id,
     * email, name, gender). Without a sign-in, or for another node, the callback gets an error.
     */
    public void graph(GDXFacebookGraphRequest request, GDXFacebookCallback callback) {
        if (accessToken == null) {
            callback.onError(new GDXFacebookError("No access token: sign in first."));
            return;
        }
        if (!"me".equals(request.getNode())) {
            callback.onError(new GDXFacebookError("Unknown node: " + request.getNode()));
            return;
        }
        String id = accountId();
        String wanted = request.getField("fields");
        JsonValue me = new JsonValue(JsonValue.ValueType.object);
        add(me, wanted, "first_name", "Local");
        add(me, wanted, "id", id);
        add(me, wanted, "email", "player" + id + "@localhost");
        add(me, wanted, "name", "Local Player " + id.substring(id.length() - 4));
        add(me, wanted, "gender", "male");
        callback.onSuccess(new JsonResult(me));
    }

    public void signOut() {
        accessToken = null;
    }

    private static void add(JsonValue me, String wanted, String field, String value) {
        if (wanted == null || ("," + wanted + ",").contains("," + field + ",")) {
            me.addChild(field, new JsonValue(value));
        }
    }

    /** The local account's id: made once and kept in the preferences file. */
    private String accountId() {
        Preferences prefs = Gdx.app.getPreferences(config.PREF_FILENAME);
        String id = prefs.getString("id", "");
        if (id.isEmpty()) {
            id = String.valueOf(100000000000L + (long) (Math.random() * 899999999999L));
            prefs.putString("id", id);
            prefs.flush();
        }
        return id;
    }
}
