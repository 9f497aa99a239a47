/*
 * Two paths from the start of the game into the lobby against an in-process server. One is a typed
 * name and password through GameTestSupport.enterLobby. The other is an automatic login from saved
 * settings whose reply is made to land in the splash screen's last frame. tearDown switches
 * auto-login off and saves it, because Settings2 is a shared instance that would otherwise log
 * later tests in by itself.
 */
package pl86.dovo.game.home.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.AccountSettings;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.menu2.SplashScreen;
import pl86.dovo.standin.StandInServer;

/** From the start to the lobby through the real client and the in-process stand-in server. */
public class LobbyLoginTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        Settings2.INSTANCE.autoLogin = false;
        Settings2.INSTANCE.saveLoginType();
    }

    @Test
    public void nameAndPasswordLeadToTheLobbyWithTheBalance() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "alice", 1234567);
        assertEquals("alice", GameState.currentLevel.userName);
        assertEquals(1234567, GameState.currentLevel.balance);
        GameTestSupport.frames(game, 5);
        // The lobby shows the balance grouped with dots, 1234567 as "1.234.567". A few frames are
        // stepped first so the stage has been updated.
        assertTrue(GameTestSupport.shows(((HomeScreen) game.getScreen()).stage.getRoot(), "1.234.567"));
    }

    @Test
    public void aRememberedLoginWhoseReplyArrivesInTheSplashsLastFrameReachesTheLobby() throws Exception {
        server = GameTestSupport.startServer();
        GameTestSupport.startBackend();
        server.addPlayer("remy", "pass-remy", 5000);
        DovoGame game = new DovoGame(new GameTestSupport.RecordingBridge());
        game.create();
        // These settings are written after create but before any frame is stepped, so they are in
        // place when the splash hands over to the login screen.
        Settings2.INSTANCE.autoLogin = true;
        Settings2.INSTANCE.loginType = 0;
        Settings2.INSTANCE.saveUnread("remy");
        AccountSettings.INSTANCE.password = "pass-remy";
        DovoGame.isActive = true;
        // Acts last in the splash's frame, after the login screen has been shown: it holds that
        // frame until the login reply is queued, as a fast reply would be.
        ((SplashScreen) game.getScreen()).stage.addActor(new Actor() {
            @Override
            public void act(float delta) {
                // Busy-waits with Thread.yield, keeping this frame open until the reply is in or
                // the screen has moved on. The 10-second limit stops a lost reply from hanging the
                // test.
                long end = System.currentTimeMillis() + 10000;
                while (game.getScreen() instanceof LoginScreen && !GameState.loggedIn
                        && System.currentTimeMillis() < end) {
                    Thread.yield();
                }
            }
        });
        // The wait covers the splash's remaining frames plus the frame that was held open.
        GameTestSupport.until(game, 30, () -> game.getScreen() instanceof HomeScreen);
        assertEquals("remy", GameState.currentLevel.userName);
    }
}
