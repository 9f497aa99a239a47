package pl86.dovo.game.home.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.until;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.StandInServer;

/** From the start to the lobby through the real client and the in-process stand-in server. */
public class LobbyLoginTest {
    private StandInServer server;
    private DovoGame game;

    @Before
    public void setUp() throws Exception {
        GameTestSupport.startBackend();
        server = GameTestSupport.startServer();
        server.addPlayer("alice", "secret1", 1234567);
        game = new DovoGame(new GameTestSupport.RecordingBridge());
        game.create();
        until(game, 20, () -> game.getScreen() instanceof LoginScreen);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nameAndPasswordLeadToTheLobbyWithTheBalance() {
        LoginScreen login = (LoginScreen) game.getScreen();
        login.usernameField.setText("alice");
        login.passwordField.setText("secret1");
        click(login.loginButton);
        until(game, 10, () -> game.getScreen() instanceof HomeScreen);
        assertEquals("alice", GameState.currentLevel.userName);
        assertEquals(1234567, GameState.currentLevel.balance);
        HomeScreen home = (HomeScreen) game.getScreen();
        GameTestSupport.frames(game, 5);
        assertTrue(GameTestSupport.shows(home.stage.getRoot(), "1.234.567"));
    }
}
