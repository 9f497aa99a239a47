// Stand-in for gdx-facebook's GDXFacebookGraphRequest (de.tomgrill.gdxfacebook, not served by
// Maven Central): a graph API request for a node and its fields.
package de.tomgrill.gdxfacebook.core;

import com.badlogic.gdx.utils.ObjectMap;

public class GDXFacebookGraphRequest {
    private String node = "";
    private final ObjectMap<String, String> fields = new ObjectMap<String, String>();

    public GDXFacebookGraphRequest setNode(String node) {
        this.node = node;
        return this;
    }

    public GDXFacebookGraphRequest putField(String key, String value) {
        fields.put(key, value);
        return this;
    }

    /** The local service always answers with the signed-in account's token. */
    public GDXFacebookGraphRequest useCurrentAccessToken() {
        return this;
    }

    public String getNode() {
        return node;
    }

    public String getField(String key) {
        return fields.get(key);
    }
}
