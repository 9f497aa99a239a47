// Stand-in for gdx-facebook's SignInResult (de.tomgrill.gdxfacebook, not served by Maven Central).
package de.tomgrill.gdxfacebook.core;

public class SignInResult implements Result {
    private final GDXFacebookAccessToken accessToken;

    public SignInResult(GDXFacebookAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public GDXFacebookAccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "SignInResult [token=" + accessToken.getToken() + "]";
    }
}
