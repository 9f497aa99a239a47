// Stand-in for gdx-facebook's SignInMode (de.tomgrill.gdxfacebook, not served by Maven Central).
package de.tomgrill.gdxfacebook.core;

public enum SignInMode {
    READ
}
