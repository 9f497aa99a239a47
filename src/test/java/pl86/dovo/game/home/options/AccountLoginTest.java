/*
 * Runs the login screen's account flows end to end. A real DovoGame is created with a recording
 * bridge and driven frame by frame until its LoginScreen appears. Each test then fills fields or
 * clicks buttons, some found by their listener type, and polls for a toast text, a popup or the
 * lobby. Players are added directly to the in-process server, and inLobbyAs compares the client's
 * GameState name and balance with the server's own record. The last test stops the server and
 * restarts it on the same port to check the way back in.
 */
package pl86.dovo.game.home.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.net.SocketClient;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The lobby login screen's account paths through the real client and the in-process stand-in:
 * refused login, register, Facebook, login OTP, forgot password, and the way back in after the
 * server went away.
 */
public class AccountLoginTest {
    private StandInServer server;
    private DovoGame game;
    private LoginScreen login;

    @Before
    public void setUp() throws Exception {
        GameTestSupport.startBackend();
        server = GameTestSupport.startServer();
        game = new DovoGame(new GameTestSupport.RecordingBridge());
        game.create();
        // create only starts the game; the login screen appears after frames have been stepped,
        // hence this long wait.
        until(game, 20, () -> game.getScreen() instanceof LoginScreen);
        login = (LoginScreen) game.getScreen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        server.addPlayer("bob", "right1", 100);
        LoginScreenAccess.logIn(login, "bob", "wrong");
        // The refusal text is looked for on the login screen's overlay stage. The visible panel
        // and the unchanged screen confirm that the user stays where they were.
        toast("Wrong user name or password");
        assertTrue(PopupScreen.loginPanel.isVisible());
        assertTrue(game.getScreen() == login);
    }

    @Test
    public void registeredAccountLogsIn() {
        // The register fields are filled directly. Because loginButton is clicked afterwards
        // without any typing, the register flow is expected to leave the new name and password in
        // the login fields.
        login.showRegisterPanel();
        login.registerUsernameField.setText("erin");
        login.registerPasswordField.setText("pw2");
        login.registerConfirmField.setText("pw2");
        click(login.registerSubmitButton);
        toast("Account erin created");
        assertTrue(PopupScreen.loginPanel.isVisible());
        click(login.loginButton);
        inLobbyAs("erin");
    }

    @Test
    public void facebookSignInOpensTheLobby() {
        click(login.facebookButton);
        until(game, 10, () -> game.getScreen() instanceof HomeScreen);
        // The server creates this account for the sign-in, so only the prefix of its name is known
        // in advance.
        assertTrue(GameState.currentLevel.userName.startsWith("fb"));
        assertEquals(server.findPlayer(GameState.currentLevel.userName).balance, GameState.currentLevel.balance);
    }

    @Test
    public void otpAccountEntersAfterTheSmsCode() {
        Player carol = server.addPlayer("carol", "pw1", 500);
        carol.phone = "0901234567";
        // With otpLogin set, the password alone does not open the lobby. The login panel hides and
        // a notice popup asks for the SMS code instead.
        carol.otpLogin = true;
        LoginScreenAccess.logIn(login, "carol", "pw1");
        until(game, 10, () -> login.noticePopup != null);
        assertFalse(PopupScreen.loginPanel.isVisible());
        // Buttons inside the popup have no fields, so they are found by the type of their
        // listener.
        click(find(login.noticePopup, listening(SendRequestListener.class)));
        toast("sent to 0901234567");
        ((TextInputField) find(login.noticePopup, TextInputField.class::isInstance)).setText(carol.otp);
        click(find(login.noticePopup, listening(NoticeSubmitListener.class)));
        inLobbyAs("carol");
    }

    @Test
    public void forgottenPasswordIsResetByTheSmsCode() {
        Player dave = server.addPlayer("dave", "old1", 700);
        dave.phone = "0907654321";
        // Fields are filled by their role in each step, whatever their names. newPass takes the
        // phone number here. In the next step passInput takes the code, and confirmInput and
        // otpInput take the new password twice.
        click(find(PopupScreen.loginPanel, listening(OpenListListener.class)));
        login.captchaPanel.inputUser.setText("dave");
        login.captchaPanel.newPass.setText("0907654321");
        click(find(login.captchaPanel, listening(PairSubmitListener.class)));
        // PasswordRecoveryPopup.mode is static; it turns 2 once name and phone were accepted and
        // the code step is shown.
        until(game, 10, () -> PasswordRecoveryPopup.mode == 2);
        login.captchaPanel.passInput.setText(dave.otp);
        login.captchaPanel.confirmInput.setText("new1");
        login.captchaPanel.otpInput.setText("new1");
        click(find(login.captchaPanel, listening(TripleSubmitListener.class)));
        toast("Your password was changed");
        // A successful reset fills the login panel's password field with the new password, so
        // loginButton can be clicked straight away.
        assertEquals("new1", login.passwordField.getText());
        click(login.loginButton);
        inLobbyAs("dave");
    }

    @Test
    public void lostServerLeadsBackToTheLoginOnceItReturns() throws Exception {
        server.addPlayer("fay", "pw3", 900);
        LoginScreenAccess.logIn(login, "fay", "pw3");
        until(game, 10, () -> game.getScreen() instanceof HomeScreen);
        HomeScreen home = (HomeScreen) game.getScreen();
        // The port is kept so the restarted server listens where the client reconnects.
        int port = server.getPort();
        server.stop();
        // A Window showing this text is the dialog the client opens when the connection drops.
        Predicate<Actor> lostDialog = actor -> actor instanceof Window && shows((Window) actor, "MẤT KẾT NỐI");
        until(game, 10, () -> find(home.overlayStage.getRoot(), lostDialog) != null);
        server = StandInServer.start(port);
        // The restarted server is a new instance, so the player has to be added again.
        server.addPlayer("fay", "pw3", 900);
        click(find((Window) find(home.overlayStage.getRoot(), lostDialog), LabeledButton.class::isInstance));
        // Also waiting for SocketClient.closed to turn false makes sure the client has reconnected
        // before it logs in again.
        until(game, 10, () -> game.getScreen() instanceof LoginScreen && !SocketClient.closed);
        login = (LoginScreen) game.getScreen();
        LoginScreenAccess.logIn(login, "fay", "pw3");
        inLobbyAs("fay");
    }

    private void toast(String text) {
        until(game, 10, () -> shows(login.overlayStage.getRoot(), text));
    }

    private void inLobbyAs(String name) {
        until(game, 10, () -> game.getScreen() instanceof HomeScreen);
        assertEquals(name, GameState.currentLevel.userName);
        assertEquals(server.findPlayer(name).balance, GameState.currentLevel.balance);
    }

    /**
     * Matches an actor that holds at least one listener of the type or a subclass of it, since the
     * check uses isInstance.
     */
    private static Predicate<Actor> listening(Class<? extends EventListener> type) {
        return actor -> {
            for (EventListener listener : actor.getListeners()) {
                if (type.isInstance(listener)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** The first actor under the group, depth first, that matches. */
    private static Actor find(Group group, Predicate<Actor> matches) {
        for (Actor actor : group.getChildren()) {
            if (matches.test(actor)) {
                return actor;
            }
            // A group is searched only after it has failed the test itself, so an ancestor wins
            // over its children.
            if (actor instanceof Group) {
                Actor found = find((Group) actor, matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
