package pl86.dovo.game.home.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.StandInServer;

/** From the start to the lobby through the real client and the in-process stand-in server. */
public class LobbyLoginTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nameAndPasswordLeadToTheLobbyWithTheBalance() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "alice", 1234567);
        assertEquals("alice", GameState.currentLevel.userName);
        assertEquals(1234567, GameState.currentLevel.balance);
        GameTestSupport.frames(game, 5);
        assertTrue(GameTestSupport.shows(((HomeScreen) game.getScreen()).stage.getRoot(), "1.234.567"));
    }
}
