/*
 * Drives the Sailor slot window end to end through the real client and an in-process server. setUp
 * logs into the lobby, waits out the lobby intro, drops the window singleton and opens the window
 * from its lobby tile, so every test starts on room 30 with a 500.000 jackpot and a 1.000 total
 * bet. The spin helper seeds the server's dice, presses the window's controls and blocks until the
 * server has logged one more result and the client balance matches it. The tests then read the
 * window's widgets, the server's results and GameState.currentLevel.balance to check what a spin,
 * a bet change, a menu or a drag did.
 */
package pl86.dovo.game.sailor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.slot.WindowTestSupport.last;
import static pl86.dovo.game.slot.WindowTestSupport.withListener;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.slot.WindowTestSupport;
import pl86.dovo.standin.StandInServer;

/**
 * The Sailor window (sailor/SailorScreen) from the lobby tile, through the real client and the
 * in-process stand-in: room 30 bets 100 a line on all 10 lines until a test changes that.
 */
public class SailorWindowTest {
    private StandInServer server;
    private DovoGame game;
    private HomeScreen lobby;
    private SailorScreen window;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
        // The name takes a suffix of up to six digits from System.nanoTime, so each test logs in
        // under its own name.
        game = GameTestSupport.enterLobby(server, "sailor" + System.nanoTime() % 1000000, 10000000);
        lobby = (HomeScreen) game.getScreen();
        WindowTestSupport.afterLobbyIntro(game);
        // The lobby's requests answered during the intro land in the window singleton, so it is
        // dropped only after afterLobbyIntro returns; dropping it earlier would let those answers
        // change the new window's jackpot or balance.
        SailorScreen.destroy();
        click(withListener(lobby.stage.getRoot(), "ThirdFeatureClickListener"));
        window = SailorScreen.getInstance();
        // Room 30 shows a 500.000 jackpot and a total bet of 1.000, that is 100 a line on 10
        // lines; the setup advances frames until both texts appear.
        until(game, 5, () -> shows(window.counter, "500.000") && shows(window.rotator, "1.000"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Spins from the given seed of the stand-in's dice and waits until the balance shows the result. */
    StandInServer.Result spin(long seed) {
        // The result count and balance are taken before the click so the wait can tell this spin's
        // result from earlier ones; a 1,000 stake with a 4,000 win must move the balance by
        // +3,000.
        int spins = server.results.size();
        long before = GameState.currentLevel.balance;
        // Seeding just before the click fixes the grid the server draws for this spin.
        server.random.setSeed(seed);
        click(window.controls);
        // Waiting on the balance as well as the result count means the client has applied the
        // answer, not only that the server drew it; the check uses that result's own stake and
        // win.
        until(game, 10, () -> server.results.size() > spins
                && GameState.currentLevel.balance == before - last(server).stake + last(server).win);
        return last(server);
    }

    @Test
    public void opensOnRoomThirtyAndChangesRoomWithTheBet() {
        assertTrue(SailorScreen.enabled && window.getStage() == window.stage);
        assertTrue(shows(window.freeGameCounter, "1K") && shows(window.freeGameCounter, "10K"));
        // button2 moves to room 31, where the jackpot reads 5.000.000 and the total bet 10.000,
        // which is 1,000 a line on the 10 lines; getMode then reports 31.
        click(window.freeGameCounter.button2);
        until(game, 5, () -> shows(window.counter, "5.000.000") && shows(window.rotator, "10.000"));
        assertEquals(31, window.freeGameCounter.getMode());
    }

    @Test
    public void linePickerSelectsTheOddLines() {
        // The first line item opens the line picker, which must sit on the window's own stage.
        click(window.rotator.getItems().get(0));
        SailorPickPanel picker = SailorPickPanel.getInstance();
        assertTrue(picker.getStage() == window.stage);
        click(picker.modeOddButton);
        assertTrue(shows(window.rotator, "500"));
        assertEquals("0,2,4,6,8", window.rotator.describeSelected());
        assertEquals(500, spin(1).stake);
    }

    @Test
    public void spinShowsTheGridItsWinningLinesAndTheBalance() {
        long before = GameState.currentLevel.balance;
        spin(WindowTestSupport.SAILOR_WIN);
        assertEquals(before - 1000 + 4000, GameState.currentLevel.balance);
        int[][] grid = WindowTestSupport.lastGrid(server);
        ReelGroup reels = window.getSymbolBoard();
        // Each reel's last three symbol images, top first, must match that reel's column of the
        // server grid.
        assertArrayEquals(grid[0], WindowTestSupport.shown(reels.getLeftReel(), "sailor/item"));
        assertArrayEquals(grid[1], WindowTestSupport.shown(reels.getMiddleReel(), "sailor/item"));
        assertArrayEquals(grid[2], WindowTestSupport.shown(reels.getRightReel(), "sailor/item"));
        Set<String> lines = new HashSet<String>();
        // The line images may show one at a time, so each sighting is kept in the set across
        // frames until both lines have been seen.
        until(game, 5, () -> {
            for (String line : new String[]{"line3", "line9"}) {
                if (!WindowTestSupport.images(window.rotator, "sailor/" + line).isEmpty()) {
                    lines.add(line);
                }
            }
            return lines.size() == 2;
        });
    }

    @Test
    public void autoSpinsOnAndTurboStopsTheReelsSooner() {
        // The side menu button and the rotation panel's toggle switch on turbo and auto play
        // before the single press of the controls.
        click(window.getSideMenu().button);
        click(withListener(window.rotationPanel, "ToggleSwitchListener"));
        int spins = server.results.size();
        // Seed 1 draws no jackpot in the next spins: a jackpot ends auto play.
        server.random.setSeed(1);
        click(window.controls);
        until(game, 5, () -> window.state == SlotState.STATE_ROTATE);
        int frames = 0;
        // Counts frames one by one while the reels turn; with turbo they must stop in under 110.
        while (window.state == SlotState.STATE_ROTATE) {
            GameTestSupport.frame(game);
            frames++;
        }
        assertTrue("turbo reels stop in " + frames + " frames", frames < 110);
        // No further click follows, so the two later results can only come from auto play.
        until(game, 30, () -> server.results.size() >= spins + 3);
    }

    @Test
    public void jackpotCounterFollowsTheRoomJackpot() {
        spin(1);
        // One 1,000 spin adds 10 to the room jackpot, from 500.000 to 500.010.
        until(game, 5, () -> shows(window.counter, "500.010"));
        // The jackpot seed pays 500,000, shows the small win table, and the counter goes back to
        // 500.000.
        StandInServer.Result jackpot = spin(WindowTestSupport.SAILOR_JACKPOT);
        assertEquals(500000, jackpot.win);
        assertTrue(window.smallWinTable.getStage() == window.stage);
        until(game, 5, () -> shows(window.counter, "500.000"));
    }

    @Test
    public void bigWinShowsTheBanner() {
        StandInServer.Result result = spin(WindowTestSupport.SAILOR_BIG_WIN);
        // A big win is at least five times the stake; with this seed the large win table shows
        // 30.000.
        assertTrue(result.win >= 5 * result.stake);
        assertTrue(window.largeWinTable.getStage() == window.stage && shows(window.largeWinTable, "30.000"));
    }

    @Test
    public void helpShowsThePayTable() {
        // The info button opens the pay table on the window's stage, where three of a symbol reads
        // x700.
        click(window.infoButton);
        assertTrue(SailorWindow.getInstance().getStage() == window.stage);
        assertTrue(shows(SailorWindow.getInstance(), "3 = x700"));
    }

    @Test
    public void historyListsTheSpins() {
        StandInServer.Result result = spin(1);
        click(window.historyButton);
        // The history lists the spin by the server result's detail text, the grid written as reel
        // groups.
        until(game, 5, () -> shows(window.stage.getRoot(), result.detail));
    }

    @Test
    public void winnersListAndEventTableShowTheWin() {
        spin(WindowTestSupport.SAILOR_WIN);
        click(window.menuButton);
        String name = GameState.currentLevel.userName;
        // The menu button fills sessionInfo with a list that must name this player after the
        // SAILOR_WIN spin; button3 then brings up an event entry whose click shows the name on the
        // lobby's overlay stage.
        until(game, 5, () -> window.sessionInfo != null && shows(window.sessionInfo, name));
        click(window.freeGameCounter.button3);
        until(game, 5, () -> withListener(window, "FlexibleEventClickListener") != null);
        click(withListener(window, "FlexibleEventClickListener"));
        until(game, 5, () -> shows(lobby.overlayStage.getRoot(), name));
    }

    @Test
    public void dragsAndCloses() {
        WindowTestSupport.drag(window, 100, -50);
        // The window starts at the origin, so after the drag its position equals the offset,
        // within 1.
        assertEquals(100, window.getX(), 1);
        assertEquals(-50, window.getY(), 1);
        click(withListener(window, "CloseDialogListener"));
        GameTestSupport.frames(game, 2);
        // Closing removes the window from its stage, clears enabled and drops the singleton, so
        // getInstance builds a new window.
        assertNull(window.getStage());
        assertFalse(SailorScreen.enabled);
        assertNotSame(window, SailorScreen.getInstance());
    }

    @Test
    public void trialPlaySpinsByTheLocalRulesWithoutStake() {
        // spinButton switches to trial play, which the counter marks with its own text.
        click(window.spinButton);
        assertTrue(shows(window.counter, "Choi thu"));
        int spins = server.results.size();
        long balance = GameState.currentLevel.balance;
        click(window.controls);
        until(game, 5, () -> window.state == SlotState.STATE_ROTATE);
        until(game, 10, () -> window.state == SlotState.STATE_DONOTHING);
        // A trial spin runs the reels from STATE_ROTATE back to STATE_DONOTHING without a server
        // result or a balance change.
        assertEquals(spins, server.results.size());
        assertEquals(balance, GameState.currentLevel.balance);
    }

    @Test
    public void spinWithoutLinesIsRefusedByTheWindow() {
        click(window.rotator.getItems().get(0));
        // With no line left selected, the press of the controls is refused: the window's message
        // shows and the server logs no spin within 30 frames.
        click(SailorPickPanel.getInstance().modeOneButton);
        int spins = server.results.size();
        click(window.controls);
        GameTestSupport.frames(game, 30);
        assertTrue(shows(window.stage.getRoot(), "Ban chua chon dong nao"));
        assertEquals(spins, server.results.size());
    }

    @Test
    public void theReelsShowFullyAfterTheFirstSpin() {
        spin(1);
        ReelGroup reels = window.getSymbolBoard();
        // After the first spin every ScrollPane in the three reels must reach full alpha.
        until(game, 5, () -> opaque(reels.getLeftReel()) && opaque(reels.getMiddleReel()) && opaque(reels.getRightReel()));
    }

    @Test
    public void aDropPastACornerPullsTheBoardBackOnBothAxes() {
        WindowTestSupport.drag(window, -1350, 750);
        // Dropped past a corner, the board is pulled back on both axes to x -1000 and y 330
        // instead of staying where the drag ended.
        until(game, 5, () -> Math.abs(window.getX() + 1000) < 1 && Math.abs(window.getY() - 330) < 1);
    }

    /**
     * Checks only the reel's direct children: any ScrollPane among them with alpha below 1 makes
     * the reel not yet opaque, and a reel with no ScrollPane counts as opaque.
     */
    private static boolean opaque(Group reel) {
        for (Actor actor : reel.getChildren()) {
            if (actor instanceof ScrollPane && actor.getColor().a < 1) {
                return false;
            }
        }
        return true;
    }
}
