package pl86.dovo.game.b.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.b.popup.MiniPokerPopup;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.popup2.RankPopup;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;
import pl86.dovo.standin.TaiXiu;

/**
 * The Tam Quoc slot from the lobby tile (HomeScreen.openTamQuocScreen) through the real client
 * and the in-process stand-in. Spins that must come out a certain way are drawn from a fixed seed
 * of the server's dice.
 */
public class TamQuocTest {
    /**
     * Seeds of the stand-in's grid: a win of 50 line bets on line 16, a big win on lines 3, 9 and
     * 20, four gift symbols on line 4 (two picks), and five jackpot symbols on line 1.
     */
    static final long WIN = 2, BIG_WIN = 5, BONUS = 100, JACKPOT = 521;

    private StandInServer server;
    private DovoGame game;
    private SlotScreen screen;
    private SlotGameGroup slot;
    private Player player;

    @Before
    public void setUp() throws Exception {
        SlotGameGroup.destroyInstance();
        // The tai xiu rounds draw from the same dice: a full betting phase keeps their draws away
        // from the seeded spins.
        TaiXiu.bettingSeconds = 35;
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        SlotGameGroup.destroyInstance();
        RankPopup.hide();
    }

    /** The first actor under the group with a listener of the given class. */
    static Actor withListener(Group group, String listenerClass) {
        return withListener(group, listenerClass, actor -> true);
    }

    /** The first actor under the group with a listener of the given class that passes the test. */
    static Actor withListener(Group group, String listenerClass, Predicate<Actor> test) {
        for (Actor actor : group.getChildren()) {
            for (EventListener listener : actor.getListeners()) {
                if (listener.getClass().getSimpleName().equals(listenerClass) && test.test(actor)) {
                    return actor;
                }
            }
            if (actor instanceof Group) {
                Actor found = withListener((Group) actor, listenerClass, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many actors of the type stand under the group. */
    static int count(Group group, Class<?> type) {
        int count = 0;
        for (Actor actor : group.getChildren()) {
            count += type.isInstance(actor) && actor.isVisible() ? 1 : 0;
            count += actor instanceof Group ? count((Group) actor, type) : 0;
        }
        return count;
    }

    /** Cells lit on the reel as part of a winning line (a started effect has its two glows). */
    static int litCells(Group reel) {
        int lit = 0;
        for (Actor actor : reel.getChildren()) {
            if (actor instanceof WinningEffect) {
                lit += ((WinningEffect) actor).getChildren().size > 2 ? 1 : 0;
            } else if (actor instanceof Group) {
                lit += litCells((Group) actor);
            }
        }
        return lit;
    }

    /** Logs in, taps the Tam Quoc tile and takes the room column (SlotOne..ThreeClickListener). */
    void open(String name, String column) {
        game = GameTestSupport.enterLobby(server, name, 1000000);
        player = server.findPlayer(name);
        GameTestSupport.click(withListener(((HomeScreen) game.getScreen()).stage.getRoot(), "ThreeKingdomsListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof SlotScreen);
        screen = (SlotScreen) game.getScreen();
        slot = SlotGameGroup.getInstance();
        // The room lobby shows the three room jackpots (5,000 line bets each).
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(), "50.000.000"));
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), column));
        GameTestSupport.frames(game, 10);
    }

    /** Presses spin with the server's dice set to the seed and waits until the result is applied. */
    void spin(long seed) {
        synchronized (server) {
            server.random.setSeed(seed);
        }
        GameTestSupport.click(slot.spinButton);
        GameTestSupport.until(game, 5, () -> slot.state == SpinState.STATE_ROTATE);
        GameTestSupport.until(game, 30, () -> slot.state != SpinState.STATE_ROTATE && !slot.resultPending);
    }

    /** Waits until the result is played out and the spin button takes touches again. */
    void settle() {
        GameTestSupport.until(game, 30, () -> slot.state == SpinState.STATE_DONOTHING
                && slot.spinButton.getTouchable() == Touchable.enabled);
    }

    int windows() {
        return count(screen.overlayStage.getRoot(), Window.class) + count(screen.stage.getRoot(), Window.class);
    }

    StandInServer.Result lastResult() {
        return server.results.get(server.results.size() - 1);
    }

    @Test
    public void roomSpinShowsTheGridItsWinningLineAndTheBalanceByStakeAndWin() {
        open("tq1", "SlotOneClickListener");
        spin(WIN);
        StandInServer.Result result = lastResult();
        assertEquals(2000, result.stake);
        assertEquals("16", result.detail);
        assertEquals(5000, result.win);
        assertEquals(1000000 - 2000 + 5000, GameState.currentLevel.balance);
        assertEquals(player.balance, GameState.currentLevel.balance);
        assertTrue(GameTestSupport.shows(slot, "5.000"));
        // Line 16 runs over rows 1, 1, 0 of the first three reels.
        GameTestSupport.until(game, 5, () -> count(slot.getReelSymbols(), LinePathView.class) == 1);
        GameTestSupport.until(game, 5, () -> litCells(slot.getReelBoard().getReel3()) == 1);
        assertEquals(1, litCells(slot.getReelBoard().getReel1()));
        assertEquals(0, litCells(slot.getReelBoard().getReel4()));
        settle();

        // The history (h0 7) lists the spin: stake, lines and the winning line.
        GameTestSupport.click(withListener(screen.stage.getRoot(), "HistoryButtonListener"));
        GameTestSupport.until(game, 5, () -> count(screen.resultPanel, HistoryRow.class) == 1);
        assertTrue(GameTestSupport.shows(screen.resultPanel, "2.000"));
        assertTrue(GameTestSupport.shows(screen.resultPanel, "16"));
    }

    @Test
    public void linePickerSetsTheLinesAndTheStakeOfTheSpin() {
        open("tq2", "SlotTwoClickListener");
        GameTestSupport.click(withListener(slot, "ChoiceBoardListener"));
        LinePickerPopup picker = (LinePickerPopup) screen.stage.getRoot().getChildren().peek();
        GameTestSupport.click(picker.filterOdd);
        assertEquals("1,3,5,7,9,11,13,15,17,19", slot.getReelSymbols().getSelection());
        GameTestSupport.click(picker.filterEven);
        assertEquals("2,4,6,8,10,12,14,16,18,20", slot.getReelSymbols().getSelection());
        assertTrue(GameTestSupport.shows(slot.getBetPanel(), "10.000"));
        GameTestSupport.click(withListener(picker, "PopupCloseListener2"));
        spin(WIN);
        assertEquals(10 * 1000, lastResult().stake);
        assertEquals(1000000 - 10000 + lastResult().win, GameState.currentLevel.balance);
    }

    @Test
    public void autoSpinKeepsSpinningInTurboUntilSwitchedOff() {
        open("tq3", "SlotOneClickListener");
        GameTestSupport.click(slot.getTurboButton());
        GameTestSupport.click(slot.getAutoSpinButton());
        spin(WIN);
        GameTestSupport.until(game, 30, () -> server.results.size() >= 3);
        GameTestSupport.click(slot.getAutoSpinButton());
        // A spin asked for just before the switch leaves the state idle while its reply is on the
        // way: give it time to land, then wait until it is shown.
        settle();
        GameTestSupport.frames(game, 30);
        settle();
        int spins = server.results.size();
        GameTestSupport.frames(game, 60);
        assertEquals(spins, server.results.size());
        assertEquals(player.balance, GameState.currentLevel.balance);
    }

    @Test
    public void giftBoxesOfferedByTheSpinPayIntoTheBalance() {
        open("tq4", "SlotOneClickListener");
        spin(BONUS);
        GameTestSupport.until(game, 10, () -> screen.getExtraPanel() != null);
        GiftPopup boxes = screen.getExtraPanel();
        assertEquals(2, boxes.getTurns());
        long before = GameState.currentLevel.balance;
        GameTestSupport.click(withListener(boxes, "SpinClickListener"));
        GameTestSupport.until(game, 5, () -> boxes.getTurns() == 1);
        StandInServer.Result box = lastResult();
        assertEquals(before + box.win, GameState.currentLevel.balance);
        assertEquals(player.balance, GameState.currentLevel.balance);
        assertTrue(GameTestSupport.shows(screen.stage.getRoot(), FormatUtil.formatGrouped(player.balance)));
        GameTestSupport.click(withListener(boxes, "GiftCloseListener"));
        assertEquals(null, screen.getExtraPanel());
        settle();
    }

    @Test
    public void bigWinAndJackpotShowTheirScreensAndTheRoomWinners() {
        open("tq5", "SlotOneClickListener");
        spin(BIG_WIN);
        assertTrue(lastResult().win >= 5 * 2000);
        // The big-win screen (a table with the amount) stands over the reels.
        assertEquals(1, count(screen.stage.getRoot(), pl86.dovo.game.minipoker.NumberDisplay.class));
        settle();
        spin(JACKPOT);
        StandInServer.Result jackpot = lastResult();
        assertEquals("No hu", jackpot.detail);
        // Line 13 pays 100 line bets; line 1 the room's jackpot of 500,000 and the stakes' share.
        assertEquals(10000 + 500000 + 40, jackpot.win);
        assertNotNull(slot.jackpotTable.getParent());
        assertEquals(player.balance, GameState.currentLevel.balance);
        settle();

        // The room jackpot label opens the room's winners (h0 12): the big win and the jackpot.
        GameTestSupport.click(withListener(slot, "SpinButtonListener"));
        GameTestSupport.until(game, 5, () -> count(screen.resultPanel, ResultRow.class) == 2);
        assertTrue(GameTestSupport.shows(screen.resultPanel, "No hu"));
        assertTrue(GameTestSupport.shows(screen.resultPanel, "Thang lon"));
    }

    @Test
    public void trialPlaySpinsOnTheDeviceWithoutTouchingTheBalance() {
        int[][] strips = SpinResponseParser.reelStrips;
        SpinResponseParser.reelStrips = new int[][]{{2}, {2}, {2}, {2}, {2}};
        try {
            open("tq6", "SlotZeroClickListener");
            spin(WIN);
            // Every line shows five of symbol 2: 150 times the 1,000 a line, on 20 lines.
            assertTrue(GameTestSupport.shows(slot, "3.000.000"));
            GameTestSupport.until(game, 10, () -> litCells(slot.getReelBoard().getReel5()) == 3);
            assertEquals(1000000, GameState.currentLevel.balance);
            assertEquals(1000000, player.balance);
            assertTrue(server.results.isEmpty());
        } finally {
            SpinResponseParser.reelStrips = strips;
        }
    }

    @Test
    public void spinWithoutLinesIsRefusedOnTheScreen() {
        open("tq7", "SlotOneClickListener");
        GameTestSupport.click(withListener(slot, "ChoiceBoardListener"));
        LinePickerPopup picker = (LinePickerPopup) screen.stage.getRoot().getChildren().peek();
        GameTestSupport.click(picker.filterNone);
        GameTestSupport.click(withListener(picker, "PopupCloseListener2"));
        GameTestSupport.click(slot.spinButton);
        GameTestSupport.frames(game, 10);
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), "Ban chua chon dong nao"));
        assertTrue(server.results.isEmpty());
        assertEquals(1000000, GameState.currentLevel.balance);
    }

    @Test
    public void winnersListFromTheTopButtonFiltersByGameBetAndPage() {
        open("tq8", "SlotOneClickListener");
        spin(WIN);
        for (int i = 0; i < 11; i++) {
            server.recordResult(32, player, 20000, 30000 + i, "7", 1000);
        }
        MiniPokerPopup.getInstance().clear();
        GameTestSupport.click(withListener(screen.stage.getRoot(), "TopButtonListener"));
        MiniPokerPopup list = MiniPokerPopup.getInstance();
        GameTestSupport.until(game, 5, () -> count(list, pl86.dovo.game.b.popup.HistoryRow.class) == 1);
        assertTrue(GameTestSupport.shows(list, "Tam quoc"));
        assertTrue(GameTestSupport.shows(list, "5.000"));
        // Every game (the Tam Quoc icon tapped again): the 11 Egypt wins fill page 1 with 10, newest
        // first; page 2 holds the rest.
        GameTestSupport.click(withListener(list, "GameIconListener", icon -> icon.getColor().a == 1));
        GameTestSupport.click(withListener(list, "BaseBetListener"));
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(list, "30.010"));
        assertEquals(10, count(list, pl86.dovo.game.b.popup.HistoryRow.class));
        GameTestSupport.click(withListener(list, "NextPageListener"));
        GameTestSupport.until(game, 5, () -> count(list, pl86.dovo.game.b.popup.HistoryRow.class) == 2);
        assertTrue(GameTestSupport.shows(list, "Tam quoc"));
        // The 10,000 bet filter leaves none of them.
        GameTestSupport.click(withListener(list, "Bet10000Listener"));
        GameTestSupport.until(game, 5, () -> count(list, pl86.dovo.game.b.popup.HistoryRow.class) == 0);
    }

    @Test
    public void eventOfTheBigRoomOpensTheEventTable() {
        open("tq9", "SlotThreeClickListener");
        spin(WIN);
        GameTestSupport.click(withListener(screen.stage.getRoot(), "FlexibleEventClickListener"));
        GameTestSupport.until(game, 5, () -> count(screen.overlayStage.getRoot(), RankPopup.class) == 1);
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), "tq9"));
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), FormatUtil.formatGrouped(lastResult().win)));
    }

    @Test
    public void headerAndSideEntriesOpenTheirPopupsAndBackLeadsToTheLobby() {
        open("tq10", "SlotOneClickListener");
        // Help shows the paytable's nine symbols.
        GameTestSupport.click(withListener(screen.stage.getRoot(), "HelpButtonListener"));
        assertEquals(9, count(screen.resultPanel, RewardHelpItem.class));
        screen.resultPanel.remove();
        for (String entry : new String[]{"HomeProfileListener", "HomeTransfersListener", "HomeGiftListener",
                "HomeMailListener", "HomeNotificationListener", "HomeSettingsListener"}) {
            for (Actor window : screen.overlayStage.getActors().toArray()) {
                if (window instanceof Window) {
                    window.remove();
                }
            }
            GameTestSupport.click(withListener(screen.stage.getRoot(), entry));
            GameTestSupport.frames(game, 3);
            assertTrue(entry, windows() > 0);
        }
        GameTestSupport.click(withListener(screen.stage.getRoot(), "HomeBackListener"));
        GameTestSupport.until(game, 5, () -> withListener(screen.overlayStage.getRoot(), "SlotOneClickListener")
                .getParent().getX() == 0);
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), "BackClickListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof HomeScreen);
        assertFalse(SlotGameGroup.getInstance() == slot);
    }
}
