// Stand-in for gdx-facebook's GDXFacebookSystem (de.tomgrill.gdxfacebook, not served by Maven
// Central): installs the sign-in service for a config.
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookSystem {
    public static GDXFacebook install(GDXFacebookConfig config) {
        return new GDXFacebook(config);
    }
}
