// Stand-in for gdx-facebook's Result (de.tomgrill.gdxfacebook, not served by Maven Central): what
// a successful sign-in or graph request hands to its callback.
package de.tomgrill.gdxfacebook.core;

public interface Result {
}
