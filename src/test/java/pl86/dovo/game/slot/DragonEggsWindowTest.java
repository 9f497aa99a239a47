/*
 * Drives the Dragon Eggs slot window end to end through the real client and an in-process server.
 * setUp logs into the lobby, waits out the lobby intro, dismisses the window singleton and opens
 * the window from its lobby tile, so every test starts on room 10 with a 500.000 jackpot and a
 * 1.500 total bet. The spin helper seeds the server's dice, presses rotateButton and blocks until
 * the server has logged one more result and the client balance matches it. The tests then check
 * the window's widgets, the server's results and GameState.currentLevel.balance after a spin, a
 * bet change, a menu or a drag.
 */
package pl86.dovo.game.slot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.slot.WindowTestSupport.last;
import static pl86.dovo.game.slot.WindowTestSupport.withListener;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.StandInServer;

/**
 * The Dragon Eggs window (slot/SlotScreen) from the lobby tile, through the real client and the
 * in-process stand-in: room 10 bets 100 a line on all 15 lines until a test changes that.
 */
public class DragonEggsWindowTest {
    private StandInServer server;
    private DovoGame game;
    private HomeScreen lobby;
    private SlotScreen window;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
        // The name takes a suffix of up to six digits from System.nanoTime, so each test logs in
        // under its own name.
        game = GameTestSupport.enterLobby(server, "eggs" + System.nanoTime() % 1000000, 10000000);
        lobby = (HomeScreen) game.getScreen();
        WindowTestSupport.afterLobbyIntro(game);
        // Answers to the lobby's intro requests land in the window singleton, so it is dismissed
        // only after afterLobbyIntro returns and the window opened next starts fresh.
        SlotScreen.dismiss();
        click(withListener(lobby.stage.getRoot(), "FirstFeatureClickListener"));
        window = SlotScreen.getInstance();
        // Room 10 shows a 500.000 jackpot and a total bet of 1.500, which is 100 a line on 15
        // lines.
        until(game, 5, () -> shows(window, "500.000") && shows(window, "1.500"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Spins from the given seed of the stand-in's dice and waits until the balance shows the result. */
    StandInServer.Result spin(long seed) {
        // The result count and balance are taken before the click so the wait can tell this spin's
        // result from earlier ones.
        int spins = server.results.size();
        long before = GameState.currentLevel.balance;
        server.random.setSeed(seed);
        click(window.rotateButton);
        // Waiting on the balance as well as the result count means the client has applied the
        // answer; a 1,500 stake with a 4,000 win must move the balance by +2,500.
        until(game, 10, () -> server.results.size() > spins
                && GameState.currentLevel.balance == before - last(server).stake + last(server).win);
        return last(server);
    }

    @Test
    public void opensOnRoomTenAndChangesRoomWithTheBet() {
        assertTrue(SlotScreen.active && window.getStage() == window.stage);
        assertTrue(shows(window.bonusMeter, "1K") && shows(window.bonusMeter, "10K"));
        // bet2Button moves to room 11, where the jackpot reads 5.000.000 and the total bet 15.000,
        // which is 1,000 a line on 15 lines; getBetIndex then reports 11.
        click(window.bonusMeter.bet2Button);
        until(game, 5, () -> shows(window, "5.000.000") && shows(window, "15.000"));
        assertEquals(11, window.bonusMeter.getBetIndex());
    }

    @Test
    public void linePickerSelectsTheOddLines() {
        click(window.betManager.getLineButtons().get(0));
        EggBoard board = EggBoard.getInstance();
        assertTrue(board.getStage() == window.stage);
        // This picker mode keeps the even indexes 0 to 14, eight lines, so the total becomes 8
        // times 100 = 800 and the server charges that stake.
        click(board.dongleButton);
        assertTrue(shows(window.betManager, "800"));
        assertEquals("0,2,4,6,8,10,12,14", window.betManager.getSelectedIds());
        assertEquals(800, spin(1).stake);
    }

    @Test
    public void spinShowsTheGridItsWinningLinesAndTheBalance() {
        long before = GameState.currentLevel.balance;
        spin(WindowTestSupport.EGGS_WIN);
        assertEquals(before - 1500 + 4000, GameState.currentLevel.balance);
        int[][] grid = WindowTestSupport.lastGrid(server);
        ReelBoard reels = window.getReelGrid();
        // Each strip's last three symbol images, top first, must match that reel's column of the
        // server grid.
        assertArrayEquals(grid[0], WindowTestSupport.shown(reels.getLeftStrip(), "trungrong/item-"));
        assertArrayEquals(grid[1], WindowTestSupport.shown(reels.getCenterStrip(), "trungrong/item-"));
        assertArrayEquals(grid[2], WindowTestSupport.shown(reels.getRightStrip(), "trungrong/item-"));
        Set<String> lines = new HashSet<String>();
        // The line images may show one at a time, so sightings are gathered in the set across
        // frames until both lines have appeared.
        until(game, 5, () -> {
            for (String line : new String[]{"line10", "line11"}) {
                if (!WindowTestSupport.images(window.betManager, "trungrong/" + line).isEmpty()) {
                    lines.add(line);
                }
            }
            return lines.size() == 2;
        });
    }

    @Test
    public void theWindowShowsTheBalanceAndTheWin() {
        assertTrue(shows(window, "10.000.000"));
        spin(WindowTestSupport.EGGS_WIN);
        // 10,000,000 - 1,500 + 4,000 = 10,002,500 must show beside the 4.000 win.
        until(game, 5, () -> shows(window, "10.002.500") && shows(window, "4.000"));
    }

    @Test
    public void autoSpinsOnAndTurboStopsTheReelsSooner() {
        // The fast-auto image and the auto toggle switch on turbo and auto play before the single
        // press of rotateButton.
        click(window.getRightPanel().fastAutoImage);
        click(withListener(window.freeGamePanel, "AutoToggleListener"));
        int spins = server.results.size();
        // Seed 1 draws no jackpot in the next spins: a jackpot ends auto play.
        server.random.setSeed(1);
        click(window.rotateButton);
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
        // One 1,500 spin adds 15 to the room jackpot, from 500.000 to 500.015.
        until(game, 5, () -> shows(window.scoreBoard, "500.015"));
        StandInServer.Result jackpot = spin(WindowTestSupport.EGGS_JACKPOT);
        assertEquals(500000, jackpot.win);
        // The jackpot seed pays 500,000 and shows the lower win table; the score board then
        // returns to 500.000.
        assertTrue(window.winTableLower.getStage() == window.stage);
        until(game, 5, () -> shows(window.scoreBoard, "500.000"));
    }

    @Test
    public void bigWinShowsTheBanner() {
        StandInServer.Result result = spin(WindowTestSupport.EGGS_BIG_WIN);
        assertTrue(result.win >= 5 * result.stake);
        // A big win is at least five times the stake; with this seed the upper win table shows
        // 13.000.
        assertTrue(window.winTableUpper.getStage() == window.stage && shows(window.winTableUpper, "13.000"));
    }

    @Test
    public void helpShowsThePayTable() {
        // The control with BounceThenSpinListener opens GuideDialog on the window's stage, where
        // three of a symbol reads x700.
        click(withListener(window, "BounceThenSpinListener"));
        assertTrue(GuideDialog.getInstance().getStage() == window.stage);
        assertTrue(shows(GuideDialog.getInstance(), "3 = x700"));
    }

    @Test
    public void historyListsTheSpins() {
        StandInServer.Result result = spin(1);
        // The control with ImageBounceListener opens the history, which lists the spin by the
        // server result's detail text.
        click(withListener(window, "ImageBounceListener"));
        until(game, 5, () -> shows(window.stage.getRoot(), result.detail));
    }

    @Test
    public void winnersListAndEventTableShowTheWin() {
        spin(WindowTestSupport.EGGS_WIN);
        click(window.rewardPanel);
        String name = GameState.currentLevel.userName;
        // The reward panel fills sceneLayer with a list that must name this player after the
        // EGGS_WIN spin; bet3Button then brings up an event entry whose click shows the name on
        // the lobby's overlay stage.
        until(game, 5, () -> window.sceneLayer != null && shows(window.sceneLayer, name));
        click(window.bonusMeter.bet3Button);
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
        // This control closes the window: it leaves its stage, active is cleared and getInstance
        // builds a new window.
        click(withListener(window, "ResetBoardListener"));
        GameTestSupport.frames(game, 2);
        assertNull(window.getStage());
        assertFalse(SlotScreen.active);
        assertNotSame(window, SlotScreen.getInstance());
    }

    @Test
    public void trialPlaySpinsByTheLocalRulesWithoutStake() {
        // This control switches to trial play, which the score board marks with its own text.
        click(withListener(window, "ResetPanelListener"));
        assertTrue(shows(window.scoreBoard, "Choi thu"));
        int spins = server.results.size();
        long balance = GameState.currentLevel.balance;
        click(window.rotateButton);
        until(game, 5, () -> window.state == SlotState.STATE_ROTATE);
        until(game, 10, () -> window.state == SlotState.STATE_DONOTHING);
        // A trial spin turns the reels and stops them without a server result or a balance change.
        assertEquals(spins, server.results.size());
        assertEquals(balance, GameState.currentLevel.balance);
    }

    @Test
    public void spinWithoutLinesIsRefusedByTheWindow() {
        click(window.betManager.getLineButtons().get(0));
        // With no line left selected, the press of rotateButton is refused: the window's message
        // shows and the server logs no spin within 30 frames.
        click(EggBoard.getInstance().bochonButton);
        int spins = server.results.size();
        click(window.rotateButton);
        GameTestSupport.frames(game, 30);
        assertTrue(shows(window.stage.getRoot(), "Ban chua chon dong nao"));
        assertEquals(spins, server.results.size());
    }
}
