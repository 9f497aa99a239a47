/*
 * Exercises the offline login and lobby through the real screens. lobby() enters the offline lobby
 * under a name and hands back its stage root, and withListener finds controls that have no field
 * by their listener class. Each test clicks those controls and checks the current screen, the text
 * shown and the values stored through Settings2 and GameState.offlineMoney. The in-process server
 * is started and stopped around each test.
 */
package pl86.dovo.game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;
import pl86.dovo.standin.StandInServer;

/**
 * The offline path (the config's j3 = 0): the name login, the offline lobby with its sound switch,
 * logout and coin packs, through the real screens; coins and switches live in Settings2.
 */
public class OfflineLobbyTest {
    private StandInServer server;
    private DovoGame game;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first actor under the group that has a listener of the given class. */
    public static Actor withListener(Group group, String listenerClass) {
        // Searches depth first, checking an actor's own listeners before its children, so the
        // first match in child order wins; the match is on the simple class name, and null comes
        // back when no actor has such a listener.
        for (Actor actor : group.getChildren()) {
            for (EventListener listener : actor.getListeners()) {
                if (listener.getClass().getSimpleName().equals(listenerClass)) {
                    return actor;
                }
            }
            if (actor instanceof Group) {
                Actor found = withListener((Group) actor, listenerClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Reaches the offline lobby as the given name; the screen's stage root is returned. */
    Group lobby(String name) {
        game = GameTestSupport.enterOfflineLobby(server, name);
        // Fails at once if the login did not reach the lobby, before the cast could throw.
        assertTrue(game.getScreen() instanceof HomeScreen);
        return ((HomeScreen) game.getScreen()).stage.getRoot();
    }

    @Test
    public void typedNameReachesTheOfflineLobbyWithTheKeptCoins() {
        Settings2.INSTANCE.saveMoney(54321);
        // Zeroing the in-memory coins means the 54.321 on screen must come from the value saved
        // just before, read back at login.
        GameState.offlineMoney = 0;
        Group home = lobby("linh");
        assertEquals("linh", Settings2.INSTANCE.getUnread());
        assertTrue(GameTestSupport.shows(home, "linh"));
        assertTrue(GameTestSupport.shows(home, "54.321"));
    }

    @Test
    public void emptyNameStaysOnTheNameLogin() {
        Settings2.INSTANCE.saveUnread("before");
        // An empty name keeps the login screen and leaves the stored name as it was.
        game = GameTestSupport.enterOfflineLobby(server, "");
        assertTrue(game.getScreen() instanceof LoginScreen);
        assertEquals("before", Settings2.INSTANCE.getUnread());
    }

    @Test
    public void soundSwitchIsKeptAndLogoutReturnsToTheNameLoginWithTheName() {
        Settings2.INSTANCE.saveOnoffVolume(true);
        Group home = lobby("tuan");
        // The switch writes its new state straight to Settings2, from on to off.
        GameTestSupport.click(withListener(home, "SoundToggleListener"));
        assertFalse(Settings2.INSTANCE.isOnoffVolume());
        GameTestSupport.click(withListener(home, "LogoutListener"));
        GameTestSupport.frames(game, 2);
        assertTrue(game.getScreen() instanceof LoginScreen);
        // Logout goes back to the login screen with the last name already in its input.
        assertEquals("tuan", ((LoginScreen) game.getScreen()).nameInput.getText());
    }

    @Test
    public void coinPackCreditsTheCoinsBeforeTheUnpaidPurchase() {
        Group home = lobby("mai");
        long before = GameState.offlineMoney;
        GameTestSupport.click(withListener(home, "BuyNowListener"));
        // The dialog is the last child the buy button added to the lobby root.
        Actor dialog = home.getChildren().peek();
        assertTrue(dialog instanceof CoinPackDialog);
        GameTestSupport.click(withListener((Group) dialog, "BuyClickListener"));
        GameTestSupport.frames(game, 2);
        assertNull(dialog.getParent());
        assertEquals(before + 10000, GameState.offlineMoney);
        assertTrue(GameTestSupport.shows(home, pl86.dovo.game.common.FormatUtil.formatGrouped(before + 10000)));
        // Clearing the coins and reloading the settings shows the 10,000 credit was stored, not
        // only held in memory.
        GameState.offlineMoney = 0;
        Settings2.INSTANCE.loadSettings();
        assertEquals(before + 10000, GameState.offlineMoney);
    }
}
