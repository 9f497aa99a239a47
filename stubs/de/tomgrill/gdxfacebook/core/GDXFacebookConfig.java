// Stand-in for gdx-facebook's GDXFacebookConfig (de.tomgrill.gdxfacebook, not served by Maven
// Central): the settings an install is made with.
package de.tomgrill.gdxfacebook.core;

public class GDXFacebookConfig {
    /** The Facebook app id. */
    public String APP_ID;
    /** Name of the preferences file that keeps the sign-in data. */
    public String PREF_FILENAME;
}
