/*
 * Drives the Egypt slot end to end through the real client and an in-process server: login, the
 * lobby tile, a room, spins with the server's random generator seeded, then the server's recorded
 * results checked against the client's balance, labels, lit reel cells and popups. The helpers
 * share the server, game, screen and player fields set by setUp and open, so open must run before
 * the others and room before spin, which reads SlotScreen.getInstance(). Trial play swaps the
 * local reel strips for a fixed grid and restores them in a finally block.
 */
package pl86.dovo.game.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.minipoker.NumberDisplay;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The Egypt slot from the lobby tile (HomeScreen.openAicapScreen), through the real client and the
 * in-process stand-in. Spins that must win are drawn from a fixed seed of the server's dice.
 */
public class EgyptSlotTest {
    /**
     * Seeds of the stand-in's draw on 20 lines: a win on lines 7, 9 and 10, a big win, a chest
     * pick, a jackpot, and four losing spins in a row.
     */
    static final long WIN = 13, BIG_WIN = 169, BONUS = 2, JACKPOT = 2046, LOSSES = 3;

    private StandInServer server;
    private DovoGame game;
    private EgyptGameScreen screen;
    private Player player;

    @Before
    public void setUp() throws Exception {
        // The slot screen is a singleton; dropping it before the server starts and again after it
        // stops keeps one test's slot out of the next.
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
        // Matches listeners by simple class name, checking an actor's own listeners before its
        // children, in child order; an anonymous listener has an empty simple name and never
        // matches. Returns null when nothing under the group matches.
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
        // The room lobby is ready once its overlay shows this jackpot text.
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(), "50.000.000"));
    }

    /** Taps a room of the lobby (its BetLevel listener) and waits until the panel shows its jackpot. */
    void room(String listener, String jackpot) {
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), listener));
        // The panel showing the room's jackpot proves the room switch took effect before the next
        // step.
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(SlotScreen.getInstance().autoPlayPanel, jackpot));
    }

    /**
     * Presses spin with the server's dice set to the seed and waits until the reels have stopped
     * and the result is applied.
     */
    void spin(long seed) {
        SlotScreen slot = SlotScreen.getInstance();
        // The seed is set while holding the server's monitor, so it does not land in the middle of
        // code that also synchronizes on the server.
        synchronized (server) {
            server.random.setSeed(seed);
        }
        GameTestSupport.click(slot.spinButton);
        // Waiting for the rotate state first matters: the second condition is already true before
        // the click is handled, so without it the helper could return before the spin began.
        GameTestSupport.until(game, 5, () -> slot.state == SpinState.STATE_ROTATE);
        GameTestSupport.until(game, 15, () -> slot.state != SpinState.STATE_ROTATE && !slot.resultPending);
    }

    /** Waits until the result flow is over (lines shown, next spin possible). */
    void settle() {
        // Only the state is checked here; callers that also need the spin button touchable wait
        // for that on their own.
        GameTestSupport.until(game, 15, () -> SlotScreen.getInstance().state == SpinState.STATE_DONOTHING);
    }

    /** Clicks the entry with the listener and says whether a new window opened on a stage. */
    boolean opensWindow(String listener) {
        List<Actor> before = windows();
        GameTestSupport.click(withListener(screen.stage.getRoot(), listener));
        GameTestSupport.frames(game, 3);
        List<Actor> after = windows();
        // Actors compare by identity, so removing the earlier list leaves only windows that
        // appeared after the click; a window that was already open does not count.
        after.removeAll(before);
        return !after.isEmpty();
    }

    List<Actor> windows() {
        List<Actor> windows = new ArrayList<Actor>();
        // Only direct children of the two stage roots are looked at, and hidden windows are
        // skipped.
        for (Group root : new Group[]{screen.stage.getRoot(), screen.overlayStage.getRoot()}) {
            for (Actor actor : root.getChildren()) {
                if (actor instanceof Window && actor.isVisible()) {
                    windows.add(actor);
                }
            }
        }
        return windows;
    }

    /** True when a big-win or jackpot table with its amount stands on the group. */
    static boolean showsWinTable(Group group) {
        for (Actor actor : group.getChildren()) {
            // Looks one level down on each side: a Table child of the group with a NumberDisplay
            // as its own direct child.
            if (actor instanceof Table
                    && withType((Group) actor, NumberDisplay.class)) {
                return true;
            }
        }
        return false;
    }

    static boolean withType(Group group, Class<?> type) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) {
                return true;
            }
        }
        return false;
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
        open("egypt1", 1000000);
        // Before any room is chosen, the lobby also shows this amount.
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), "500.000"));
        room("BetLevelTwoListener", "5.000.000");
        spin(WIN);
        StandInServer.Result result = lastResult();
        // 20 lines at 1,000 a line in this room make the 20,000 stake.
        assertEquals(20000, result.stake);
        assertEquals("7,9,10", result.detail);
        // With 1,000,000 held, the client balance must end at 980,000 plus the server's win, and
        // match the server's own balance.
        assertEquals(1000000 - 20000 + result.win, GameState.currentLevel.balance);
        assertEquals(player.balance, GameState.currentLevel.balance);
        SlotScreen slot = SlotScreen.getInstance();
        assertTrue(GameTestSupport.shows(slot, FormatUtil.formatGrouped(result.win)));
        assertTrue(GameTestSupport.shows(screen.stage.getRoot(), FormatUtil.formatGrouped(player.balance)));
        // Lines 7, 9 and 10 cross reel 0 on rows 1, 2, 1 and reel 2 on rows 1, 1, 1.
        GameTestSupport.until(game, 10, () -> litCells(slot.getReelBoard().getReel0()) == 2);
        assertEquals(1, litCells(slot.getReelBoard().getReel2()));
        settle();

        // The history (h0 7) lists the spin: stake, line count and win.
        GameTestSupport.click(withListener(screen.stage.getRoot(), "HistoryIconListener"));
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.popup, "20.000"));
        assertTrue(GameTestSupport.shows(screen.popup, FormatUtil.formatGrouped(result.win)));
    }

    @Test
    public void linePickerAndRoomSetTheStakeOfTheSpin() {
        open("egypt2", 1000000);
        room("BetLevelTwoListener", "5.000.000");
        SlotScreen slot = SlotScreen.getInstance();
        GameTestSupport.click(withListener(slot, "LineButtonListener"));
        PaylinePopup picker = (PaylinePopup) screen.stage.getRoot().getChildren().peek();
        GameTestSupport.click(picker.oddTab);
        // Line indices here are zero-based: the odd tab picks every other line from 0 to 18, ten
        // lines, so the stake shown drops to 10 × 1,000 = 10,000.
        assertEquals("0,2,4,6,8,10,12,14,16,18", slot.getSymbolBoard().getSelectedLines());
        assertTrue(GameTestSupport.shows(slot.getSymbolBoard(), "10.000"));
        GameTestSupport.click(withListener(picker, "CloseButtonListener"));
        GameTestSupport.frames(game, 2);
        // Two frames let the close finish; the picker must then be detached from the stage.
        assertTrue(picker.getParent() == null);
        spin(WIN);
        assertEquals(10000, lastResult().stake);
        assertEquals(1000000 - 10000 + lastResult().win, GameState.currentLevel.balance);
    }

    @Test
    public void autoSpinKeepsSpinningInTurboUntilSwitchedOff() {
        open("egypt3", 1000000);
        room("BetLevelTwoListener", "5.000.000");
        SlotScreen slot = SlotScreen.getInstance();
        GameTestSupport.click(slot.getBetSelector());
        GameTestSupport.click(slot.getAutoSpinButton());
        // The selector clicked first must be on after auto spin is switched on.
        assertTrue(slot.getBetSelector().getOn());
        spin(LOSSES);
        // Three recorded results show that the spins carried on without more presses.
        GameTestSupport.until(game, 30, () -> server.results.size() >= 3);
        GameTestSupport.click(slot.getAutoSpinButton());
        // A spin asked for just before the switch leaves the state idle while its reply is on the
        // way: give it time to land, then wait until it is shown.
        BooleanSupplier idle = () -> slot.state == SpinState.STATE_DONOTHING
                && slot.spinButton.getTouchable() == Touchable.enabled
                && GameState.currentLevel.balance == player.balance;
        GameTestSupport.until(game, 15, idle);
        GameTestSupport.frames(game, 30);
        GameTestSupport.until(game, 15, idle);
        int spins = server.results.size();
        GameTestSupport.frames(game, 30);
        // No new result may arrive in 30 more frames once auto spin is off, and the balances must
        // still agree.
        assertEquals(spins, server.results.size());
        assertEquals(player.balance, GameState.currentLevel.balance);
    }

    @Test
    public void bonusChestPaysIntoTheBalance() {
        open("egypt4", 1000000);
        room("BetLevelTwoListener", "5.000.000");
        spin(BONUS);
        GameTestSupport.until(game, 10, () -> screen.getBonus() != null);
        GiftPopup bonus = screen.getBonus();
        // The chest offers one pick, which drops to 0 once taken.
        assertEquals(1, bonus.getDisplayedValue());
        long before = GameState.currentLevel.balance;
        GameTestSupport.click(withListener(bonus, "ChestClickListener"));
        GameTestSupport.until(game, 5, () -> bonus.getDisplayedValue() == 0);
        // The chest pick is recorded by the server as its own result, and its win must land on the
        // balance.
        StandInServer.Result chest = lastResult();
        assertEquals(before + chest.win, GameState.currentLevel.balance);
        assertEquals(player.balance, GameState.currentLevel.balance);
        assertTrue(GameTestSupport.shows(screen.stage.getRoot(), FormatUtil.formatGrouped(player.balance)));
        GameTestSupport.click(withListener(bonus, "CloseListener"));
        // Closing the chest clears the bonus at once, without waiting for a frame.
        assertEquals(null, screen.getBonus());
        GameTestSupport.until(game, 5, () -> SlotScreen.getInstance().spinButton.getTouchable()
                == Touchable.enabled);
    }

    @Test
    public void bigWinAndJackpotShowTheirBannersAndTheWinnersList() {
        open("egypt5", 1000000);
        room("BetLevelTwoListener", "5.000.000");
        SlotScreen slot = SlotScreen.getInstance();
        spin(BIG_WIN);
        // A big win is at least five times the 20,000 stake, so 100,000 or more.
        assertTrue(lastResult().win >= 5 * 20000);
        assertTrue(showsWinTable(screen.stage.getRoot()));
        settle();
        spin(JACKPOT);
        StandInServer.Result jackpot = lastResult();
        assertEquals("No hu", jackpot.detail);
        assertNotNull(slot.jackpotTable.getParent());
        // After the jackpot, auto spin must be off.
        assertFalse(slot.getAutoSpinButton().getAutoOn());
        assertEquals(player.balance, GameState.currentLevel.balance);
        settle();
        // This entry opens the winners list, which must hold both the jackpot and the big win,
        // under this player's name.
        GameTestSupport.click(withListener(slot, "HelpPopupBuyListener"));
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.popup, "No hu"));
        assertTrue(GameTestSupport.shows(screen.popup, "Thang lon"));
        assertTrue(GameTestSupport.shows(screen.popup, "egypt5"));
    }

    @Test
    public void headerAndSideEntriesOpenTheirPopupsAndBackLeadsToTheLobby() {
        open("egypt6", 1000000);
        room("BetLevelTwoListener", "5.000.000");
        GameTestSupport.click(withListener(screen.stage.getRoot(), "HelpIconListener"));
        GameTestSupport.frames(game, 2);
        assertNotNull(withListener(screen.popup, "HelpPopupCloseListener"));
        screen.popup.remove();
        for (String entry : new String[]{"HeaderPlayListener", "SettingsClickListener", "TransfersClickListener",
                "GiftBoxClickListener", "MailClickListener", "NotificationClickListener"}) {
            // The entry name is the failure message, so a failing run shows which entry opened no
            // window.
            assertTrue(entry, opensWindow(entry));
        }
        GameTestSupport.click(withListener(screen.stage.getRoot(), "HeaderBackListener"));
        // Going back slides the room lobby in; its x reaching 0 means the slide is done and its
        // back button can be tapped.
        GameTestSupport.until(game, 5, () -> withListener(screen.overlayStage.getRoot(), "BetLevelOneListener")
                .getParent().getX() == 0);
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), "BackClickListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof HomeScreen);
    }

    @Test
    public void trialPlaySpinsLocallyWithoutTouchingTheBalance() {
        int[][] strips = LocalSpinSimulator.reelStrips;
        // Every reel becomes the single symbol 2, so every cell of the grid is the same and every
        // line wins.
        LocalSpinSimulator.reelStrips = new int[][]{{2}, {2}, {2}, {2}, {2}};
        try {
            open("egypt7", 1000000);
            // The zero room is the trial room, whose jackpot reads 50.000.
            room("BetLevelZeroListener", "50.000");
            SlotScreen slot = SlotScreen.getInstance();
            spin(WIN);
            // Every line shows five of symbol 2: 200 times the 100 a line, on 20 lines.
            assertTrue(GameTestSupport.shows(slot, "400.000"));
            // All three cells of the last reel lie on a winning line.
            GameTestSupport.until(game, 10, () -> litCells(slot.getReelBoard().getReel4()) == 3);
            assertEquals(1000000, GameState.currentLevel.balance);
            assertEquals(1000000, player.balance);
            // No server result and unchanged balances on both sides show the trial spin never left
            // the device.
            assertTrue(server.results.isEmpty());
        } finally {
            LocalSpinSimulator.reelStrips = strips;
        }
    }

    @Test
    public void spinsWithoutLinesOrMoneyAreRefusedOnTheScreen() {
        open("egypt8", 15000);
        room("BetLevelTwoListener", "5.000.000");
        SlotScreen slot = SlotScreen.getInstance();
        GameTestSupport.click(withListener(slot, "LineButtonListener"));
        PaylinePopup picker = (PaylinePopup) screen.stage.getRoot().getChildren().peek();
        GameTestSupport.click(picker.noneTab);
        GameTestSupport.click(withListener(picker, "CloseButtonListener"));
        GameTestSupport.click(slot.spinButton);
        GameTestSupport.frames(game, 3);
        // With no line picked the spin is refused on the screen, before anything reaches the
        // server.
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), "Ban chua chon dong nao"));
        assertTrue(server.results.isEmpty());

        // All 20 lines at 1,000 cost 20,000, more than the 15,000 held: the server refuses the spin.
        GameTestSupport.click(withListener(slot, "LineButtonListener"));
        picker = (PaylinePopup) screen.stage.getRoot().getChildren().peek();
        GameTestSupport.click(picker.allTab);
        GameTestSupport.click(withListener(picker, "CloseButtonListener"));
        GameTestSupport.click(slot.spinButton);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(), "Not enough money"));
        // The refusal from the server appears as a visible HUD window, and neither balance moves.
        assertTrue(screen.hudOverlay.window.isVisible());
        assertTrue(server.results.isEmpty());
        assertEquals(15000, GameState.currentLevel.balance);
        assertEquals(15000, player.balance);
    }
}
