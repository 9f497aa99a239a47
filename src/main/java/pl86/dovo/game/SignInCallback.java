/*
 * Receives the read-permission sign-in result started by FacebookManager.signIn. Success saves the
 * access token to GameState and requests the profile, passing the fetch flag on; a technical
 * failure or login error signs out.
 */
package pl86.dovo.game;

import com.badlogic.gdx.Gdx;

import de.tomgrill.gdxfacebook.core.GDXFacebookCallback;
import de.tomgrill.gdxfacebook.core.GDXFacebookError;
import de.tomgrill.gdxfacebook.core.Result;
import de.tomgrill.gdxfacebook.core.SignInResult;

import pl86.dovo.game.common.GameState;

class SignInCallback  implements GDXFacebookCallback {
  final FacebookManager outer;
  final boolean fetchProfile;
  SignInCallback(FacebookManager outer, boolean fetch) {
    this.outer = outer;
    this.fetchProfile = fetch;
  }

  @Override
  public void onSuccess(final Result result) {
    handleSignIn((SignInResult) result);
  }

  public void handleSignIn(final SignInResult result) {
    Gdx.app.debug(FacebookManager.logTag,
        "SIGN IN (read permissions): User signed in successfully.");
    Gdx.app.log(FacebookManager.logTag, result.toString());
    // Stored before the profile fetch, because GraphRequestCallback reads it for the record-change
    // packet.
    GameState.token = result.getAccessToken().getToken();
    outer.fetchProfile(fetchProfile);
  }

  @Override
  public void onCancel() {
    // Cancelling only logs and does not sign out, unlike onFail and onError.
    Gdx.app.debug(FacebookManager.logTag, "SIGN IN (read permissions): User canceled login process");
  }

  @Override
  public void onFail(final Throwable t) {
    Gdx.app.error(FacebookManager.logTag,
        "SIGN IN (read permissions): Technical error occured:");
    outer.signOut();
    t.printStackTrace();
  }

  @Override
  public void onError(final GDXFacebookError error) {
    Gdx.app.error(FacebookManager.logTag,
        "SIGN IN (read permissions): Error login: " + error.getErrorMessage());
    outer.signOut();
  }
}
