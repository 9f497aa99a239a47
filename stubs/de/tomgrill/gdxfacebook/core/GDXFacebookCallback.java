// Stand-in for gdx-facebook's GDXFacebookCallback (de.tomgrill.gdxfacebook, not served by Maven
// Central): the outcome of a sign-in or graph request.
package de.tomgrill.gdxfacebook.core;

public interface GDXFacebookCallback {
    void onSuccess(Result result);

    void onError(GDXFacebookError error);

    void onFail(Throwable t);

    void onCancel();
}
