/*
 * Drives the lobby's two ways back to the login screen against an in-process StandInServer started
 * for each test: the back key followed by its confirm button, and a second login of the same
 * account sent over a raw socket. Each test finds a button on the lobby's overlay stage by the
 * simple class name of one of its listeners, taps it, and waits for the game to show a
 * LoginScreen.
 */
package pl86.dovo.game.home;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.home.options.LoginScreen;
import pl86.dovo.standin.StandInServer;

/** The ways out of the lobby back to the login screen. */
public class LeaveLobbyTest {
    private StandInServer server;
    private DovoGame game;
    private HomeScreen home;

    @Before
    public void enterLobby() throws Exception {
        // A new server for each test, stopped again in tearDown, so one test's sessions do not
        // carry into the next.
        server = GameTestSupport.startServer();
        game = GameTestSupport.enterLobby(server, "lea", 300000);
        home = (HomeScreen) game.getScreen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the overlay's button whose listener is of the named class and taps it. */
    private void tapWhenShown(String listener) {
        Actor[] button = new Actor[1];
        // The one-element array lets the lambda store the button it finds, because a lambda can
        // only capture effectively final locals. The search is repeated on each poll until it
        // returns an actor.
        GameTestSupport.until(game, 5, () -> (button[0] = withListener(home.overlayStage.getRoot(), listener)) != null);
        GameTestSupport.click(button[0]);
        // The helper returns only once the screen has switched, so a caller can rely on
        // LoginScreen being current afterwards.
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof LoginScreen);
    }

    private static Actor withListener(Group group, String listener) {
        for (Actor actor : group.getChildren()) {
            for (EventListener candidate : actor.getListeners()) {
                if (candidate.getClass().getSimpleName().equals(listener)) {
                    return actor;
                }
            }
            // Depth first: a child's own listeners are checked before its descendants, so the
            // first match in child order wins.
            Actor inner = actor instanceof Group ? withListener((Group) actor, listener) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void backKeyLogsOut() throws Exception {
        home.createInputProcessor().keyDown(Input.Keys.BACK);
        tapWhenShown("ResetToMainClickListener");
        // Logging out must also clear the player on every server-side session. allMatch is true on
        // an empty list, so sessions the server has dropped also satisfy the wait.
        GameTestSupport.until(game, 5, () -> server.sessions.stream().allMatch(session -> session.player == null));
    }

    @Test
    public void aSecondLoginOfTheAccountPushesThisSessionOut() throws Exception {
        try (Socket other = new Socket("127.0.0.1", server.getPort())) {
            byte[] login = "{\"mid\":1000,\"r1\":\"lea\",\"p2\":\"pass-lea\"}".getBytes(StandardCharsets.UTF_8);
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            // DataOutputStream writes the length as a four-byte big-endian int ahead of the UTF-8
            // JSON body, which is the framing this message is sent in.
            out.writeInt(login.length);
            out.write(login);
            out.flush();
            // Tapped inside the try block, so the second connection stays open while the client
            // shows its dialog.
            tapWhenShown("DelayedExitClickListener");
        }
    }
}
