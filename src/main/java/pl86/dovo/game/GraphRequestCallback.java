/*
 * Handles the result of the Facebook profile request made by FacebookManager.fetchProfile. On
 * success it copies name and id into GameState and sends either an OpenID login packet or a
 * record-change packet over BaseGame.session, chosen by isRegister. On cancel, failure or error it
 * signs out of Facebook.
 */
package pl86.dovo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonValue;

import de.tomgrill.gdxfacebook.core.GDXFacebookCallback;
import de.tomgrill.gdxfacebook.core.GDXFacebookError;
import de.tomgrill.gdxfacebook.core.JsonResult;
import de.tomgrill.gdxfacebook.core.Result;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.model.PacketFactory;

class GraphRequestCallback implements GDXFacebookCallback {
  final FacebookManager outer;
  final boolean isRegister;
  GraphRequestCallback(FacebookManager outer, boolean isRegister) {
    this.outer = outer;
    this.isRegister = isRegister;
  }

  @Override
  public void onSuccess(final Result result) {
    // The cast assumes the graph call returns a JsonResult; any other Result type throws
    // ClassCastException.
    handleProfile((JsonResult) result);
  }

  public void handleProfile(final JsonResult result) {
    // Fields missing from the response stay as empty strings in the packet, while GameState keeps
    // its previous name or id when those are absent.
    String name = "";
    String email = "";
    String gender = "";
    String id = "";
    JsonValue jsonValue = result.getJsonValue();
    Gdx.app.debug(FacebookManager.logTag, "Graph Reqest: successful " + jsonValue.toString());
    if (jsonValue.has("name")) {

      name = jsonValue.getString("name");
      // The display name is kept in GameState.facebookName, and the profile id in GameState.userId.
      GameState.facebookName = (name);
    }
    if (jsonValue.has("email")) {
      email = jsonValue.getString("email");
    }
    if (jsonValue.has("gender")) {
      gender = jsonValue.getString("gender");
    }
    if (jsonValue.has("id")) {
      id = jsonValue.getString("id");
      GameState.userId = id;
    }

    Gdx.app.debug(FacebookManager.logTag, "Hello " + name + ", your unique ID is: " + id);

    if (isRegister) {
      // loginType is stored in Settings2 before the login packet is built from that same field.
      Settings2.INSTANCE.loginType = 1;
      BaseGame.session.send(PacketFactory.buildOpenIdLoginRequest(Settings2.INSTANCE.loginType,
          1, email, gender));
    } else {
      // GameState.token here is the access token SignInCallback saved just before requesting the
      // profile.
      BaseGame.session.send(PacketFactory.buildChangeRecord(id, email, GameState.token));
    }
  }

  @Override
  public void onCancel() {
    outer.signOut();
    Gdx.app.debug(FacebookManager.logTag, "Graph Reqest: Request cancelled. Reason unknown.");
  }

  @Override
  public void onFail(final Throwable t) {
    Gdx.app.error(FacebookManager.logTag, "Graph Reqest: Failed with exception.");
    outer.signOut();
    t.printStackTrace();
  }

  @Override
  public void onError(final GDXFacebookError error) {
    Gdx.app.error(FacebookManager.logTag,
        "Graph Reqest: Error. Something went wrong with the access token.");
    outer.signOut();
  }
}
