package pl86.dovo.game.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The Egypt slot from the lobby tile (HomeScreen.openAicapScreen), through the real client and the
 * in-process stand-in. Spins that must win are drawn from a fixed seed of the server's dice.
 */
public class EgyptSlotTest {
    /** Seeds of the stand-in's draw for 20 lines: a win on lines 7, 9 and 10, a big win, a chest pick, a jackpot. */
    static final long WIN = 13, BIG_WIN = 169, BONUS = 2, JACKPOT = 2046;

    private StandInServer server;
    private DovoGame game;
    private EgyptGameScreen screen;
    private Player player;

    @Before
    public void setUp() throws Exception {
        SlotScreen.destroy();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        SlotScreen.destroy();
    }

    /** The first actor under the group that has a listener of the given class. */
    static Actor withListener(Group group, String listenerClass) {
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

    /** Logs in, taps the Egypt tile and waits for the room lobby with the three room jackpots. */
    void open(String name, long balance) {
        game = GameTestSupport.enterLobby(server, name, balance);
        player = server.findPlayer(name);
        GameTestSupport.click(withListener(((HomeScreen) game.getScreen()).stage.getRoot(), "EgyptListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof EgyptGameScreen);
        screen = (EgyptGameScreen) game.getScreen();
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(), "50.000.000"));
    }

    /** Taps a room (BetLevelZero..Three) and waits until the reels panel is up. */
    void room(String listener) {
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), listener));
        GameTestSupport.frames(game, 20);
    }

    /** Presses spin with the server's dice set to the seed and waits until the result is shown. */
    void spin(long seed) {
        SlotScreen slot = SlotScreen.getInstance();
        synchronized (server) {
            server.random.setSeed(seed);
        }
        GameTestSupport.click(slot.spinButton);
        GameTestSupport.until(game, 5, () -> slot.state == SpinState.STATE_ROTATE);
        GameTestSupport.until(game, 15, () -> slot.state == SpinState.STATE_DONOTHING && !slot.resultPending);
    }

    StandInServer.Result lastResult() {
        return server.results.get(server.results.size() - 1);
    }

    /** How many cells of the reel were lit as part of a winning line. */
    static int litCells(Group reel) {
        int lit = 0;
        for (Actor actor : reel.getChildren()) {
            if (actor instanceof WinningBadge && ((WinningBadge) actor).getChildren().size > 2) {
                lit++;
            } else if (actor instanceof Group && !(actor instanceof WinningBadge)) {
                lit += litCells((Group) actor);
            }
        }
        return lit;
    }

    @Test
    public void roomSpinShowsTheWinningLinesAndMovesTheBalanceByStakeAndWin() {
        long t=System.nanoTime();
        open("egypt1", 1000000);
        System.out.println("open " + (System.nanoTime()-t)/1000000); t=System.nanoTime();
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), "500.000"));
        room("BetLevelOneListener");
        System.out.println("room " + (System.nanoTime()-t)/1000000); t=System.nanoTime();
        spin(WIN);
        System.out.println("spin " + (System.nanoTime()-t)/1000000); t=System.nanoTime();
        StandInServer.Result result = lastResult();
        assertEquals(2000, result.stake);
        assertEquals("7,9,10", result.detail);
        assertEquals(1000000 - 2000 + result.win, GameState.currentLevel.balance);
        assertEquals(player.balance, GameState.currentLevel.balance);
        SlotScreen slot = SlotScreen.getInstance();
        assertTrue(GameTestSupport.shows(slot, FormatUtil.formatGrouped(result.win)));
        assertTrue(GameTestSupport.shows(screen.stage.getRoot(), FormatUtil.formatGrouped(player.balance)));
        // Lines 7, 9 and 10 cross reel 0 on rows 1, 2, 1 and reel 2 on rows 1, 1, 1.
        GameTestSupport.frames(game, 100);
        System.out.println("frames " + (System.nanoTime()-t)/1000000); t=System.nanoTime();
        assertEquals(2, litCells(slot.getReelBoard().getReel0()));
        assertEquals(1, litCells(slot.getReelBoard().getReel2()));
    }
}
