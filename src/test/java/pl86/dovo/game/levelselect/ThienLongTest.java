/*
 * Plays the ThienLong slot end to end. open logs a player in, taps the lobby tile, waits for the
 * room picker and picks a room by its listener class. spin seeds the server's random while holding
 * the server's lock, taps the reel, and waits for the board to pass through STATE_ROTATE and back
 * to STATE_DONOTHING. shownGrid and litCells walk each reel's actors and match symbol images
 * against the skin's item0 to item12 regions. They turn what is drawn into symbol codes and lit
 * cells that tests compare with the server's recorded detail and the line patterns. The trial
 * tests call ResultBuilder directly on hand-made grids to check line pay, wilds and the jackpot
 * line without the screen.
 */
package pl86.dovo.game.levelselect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.Assets;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.giftcode.GiftCodeContent;
import pl86.dovo.game.history2.PopupTabs;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.mail.MailPopup;
import pl86.dovo.game.popup7.TabPanel;
import pl86.dovo.game.popup9.MainTabsPanel;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The ThienLong slot from the lobby tile, through the real client and the in-process stand-in:
 * the room picker, lines, spins, free spins, the jackpot, history, summary, rules, the header and
 * trial play. Seeds fix the stand-in's draw: 4 wins 1,500 on line 16, 4253 grants five free spins
 * of which the first wins 1,500, 23110 puts five jackpot symbols on line 3, 33 two wilds on line 2.
 */
public class ThienLongTest {
    private StandInServer server;
    private DovoGame game;
    private SlotScreen screen;
    private GameBoard board;
    private Player player;

    @Before
    public void setUp() throws Exception {
        // The board is a singleton an earlier test may have left mid-game.
        GameBoard.release();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs a new player in, taps the lobby's ThienLong tile and picks a room picker column. */
    private void open(String name, long balance, String column) {
        game = GameTestSupport.enterLobby(server, name, balance);
        player = server.findPlayer(name);
        GameTestSupport.click(GameTestSupport.withListener(((HomeScreen) game.getScreen()).stage.getRoot(),
                "ThienlongListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof SlotScreen);
        screen = (SlotScreen) game.getScreen();
        // This amount appearing on the overlay stage is taken as the sign that the room picker has
        // loaded.
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(), "50.000.000"));
        GameTestSupport.click(GameTestSupport.withListener(screen.overlayStage.getRoot(), column));
        // These frames give the chosen room's board time to appear before the singleton is read.
        GameTestSupport.frames(game, 20);
        board = GameBoard.getInstance();
    }

    /** Taps the spin button with the stand-in's draw seeded and waits for the reels to stop. */
    private void spin(long seed) {
        // The seed is set while holding the server object's monitor, so it does not interleave
        // with other code that synchronizes on the server.
        synchronized (server) {
            server.random.setSeed(seed);
        }
        GameTestSupport.click(board.reel);
        // Waiting for STATE_ROTATE first stops the second wait from passing on the idle state the
        // board was already in before the tap.
        GameTestSupport.until(game, 5, () -> board.getState() == SpinState.STATE_ROTATE);
        GameTestSupport.until(game, 20, () -> board.getState() == SpinState.STATE_DONOTHING);
    }

    /** The actor of the class at that position under the group, e.g. a side button. */
    static <T extends Actor> T at(Group group, Class<T> type, float x, float y) {
        for (Actor actor : group.getChildren()) {
            // Positions are compared with ==, so the actor must sit at exactly these float
            // coordinates.
            if (type.isInstance(actor) && actor.getX() == x && actor.getY() == y) {
                return type.cast(actor);
            }
        }
        return null;
    }

    /** True when a visible actor of the class is under the group. */
    static boolean showsA(Group group, Class<?> type) {
        for (Actor actor : group.getChildren()) {
            // The recursion enters only visible groups, so anything under a hidden group is not
            // counted.
            if (actor.isVisible() && (type.isInstance(actor) || actor instanceof Group && showsA((Group) actor, type))) {
                return true;
            }
        }
        return false;
    }

    /** The reels: the symbol each shows by reel then row (0 top), -1 where none sits. */
    static int[][] shownGrid(GameBoard board) {
        ReelBoard grid = board.getGrid();
        Reel[] reels = {grid.getFirstReel(), grid.getSecondReel(), grid.getThirdReel(), grid.getFourthReel(),
                grid.getFifthReel()};
        int[][] shown = new int[5][3];
        for (int i = 0; i < 5; i++) {
            // -1 stays wherever no symbol image was found for that row.
            Arrays.fill(shown[i], -1);
            collect(reels[i], reels[i], shown[i], null);
        }
        return shown;
    }

    /** The cells whose symbol plays the winning-line effect, by reel then row. */
    static boolean[][] litCells(GameBoard board) {
        ReelBoard grid = board.getGrid();
        Reel[] reels = {grid.getFirstReel(), grid.getSecondReel(), grid.getThirdReel(), grid.getFourthReel(),
                grid.getFifthReel()};
        boolean[][] lit = new boolean[5][3];
        for (int i = 0; i < 5; i++) {
            // A throwaway rows array is passed, since only the lit flags are kept.
            collect(reels[i], reels[i], new int[3], lit[i]);
        }
        return lit;
    }

    /** Reads the three symbols in the reel's 669-high window, 223 apart from the top. */
    private static void collect(Reel reel, Group group, int[] rows, boolean[] lit) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof WinEffectGroup) {
                // The group's origin is turned into reel coordinates and measured from the top of
                // the window: top = 669 − 223 − y. So y 446 gives row 0, y 223 gives row 1 and y 0
                // gives row 2.
                float top = 669 - 223 - actor.localToActorCoordinates(reel, new Vector2()).y;
                int row = Math.round(top / 223);
                // Skips symbols outside the three rows or more than 40 away from one. For example,
                // y 600 gives top −154 and row −1.
                if (row < 0 || row > 2 || Math.abs(top - row * 223) > 40) {
                    continue;
                }
                for (Actor child : ((Group) actor).getChildren()) {
                    // Every child image is tried against codes 0 to 12 by region identity; a later
                    // match overwrites rows[row]. The casts expect each child of a WinEffectGroup
                    // to be an Image.
                    for (int code = 0; code < 13; code++) {
                        if (((TextureRegionDrawable) ((Image) child).getDrawable()).getRegion()
                                == Assets.INSTANCE.skin.getRegion(Assets.NEW_IMAGES + "thienlong/item" + code)) {
                            rows[row] = code;
                        }
                    }
                }
                if (lit != null) {
                    // The win rings join the symbol's group when its line is shown.
                    lit[row] = ((Group) actor).getChildren().size > 2;
                }
            } else if (actor instanceof Group) {
                collect(reel, (Group) actor, rows, lit);
            }
        }
    }

    private String winLabel() {
        // The win amount is the Label placed at 618, 7 on the board.
        return at(board, Label.class, 618, 7).getText().toString();
    }

    @Test
    public void roomPickerShowsTheRoomsAndLeadsBackToTheLobby() {
        open("tlRooms", 1000000, "ChooseSlot2Listener");
        Group picker = GameTestSupport.withListener(screen.overlayStage.getRoot(), "ChooseSlot0Listener").getParent();
        // Both amounts must be on the picker that holds the room buttons.
        assertTrue(GameTestSupport.shows(picker, "500.000"));
        assertTrue(GameTestSupport.shows(picker, "10.000"));
        // Room 2 plays at 1,000 a line: its jackpot on the meter, 20 lines staking 20,000.
        GameTestSupport.frames(game, 40);
        assertTrue(GameTestSupport.shows(board.jackpotMeter, "5.000.000"));
        assertTrue(GameTestSupport.shows(board.getBettingPanel(), "20.000"));

        GameTestSupport.click(GameTestSupport.withListener(screen.stage.getRoot(), "HeaderBackListener"));
        // The back button returns to the picker; its x reaching 0 marks it as in place before its
        // home button is tapped.
        GameTestSupport.until(game, 5, () -> picker.getX() == 0);
        GameTestSupport.click(GameTestSupport.withListener(picker, "HomeClickListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof HomeScreen);
    }

    @Test
    public void aSpinShowsTheDrawnGridItsWinningLineAndTheNewBalanceThenTheHistory() {
        open("tlSpin", 1000000, "ChooseSlot1Listener");
        spin(4);
        // The server's detail is the grid printed by Arrays.deepToString, reel by reel with rows
        // from the top. This lets it be compared directly with what is drawn.
        assertEquals(server.results.get(0).detail, Arrays.deepToString(shownGrid(board)));
        GameTestSupport.frames(game, 5);
        // Line 16 crosses rows 1, 1, 0 on the first three reels, where its three like symbols are.
        assertEquals("[[false, true, false], [false, true, false], [true, false, false], [false, false, false], "
                + "[false, false, false]]", Arrays.deepToString(litCells(board)));
        assertEquals("1.500", winLabel());
        // Room 1 stakes 2,000 for the 20 lines, so 1,000,000 − 2,000 + 1,500 = 999,500, shown as
        // "999.500".
        assertEquals(1000000 - 2000 + 1500, GameState.currentLevel.balance);
        assertTrue(GameTestSupport.shows(screen.stage.getRoot(), "999.500"));

        // The side button at this position opens the history in the bonus panel, which lists the
        // win and the 2,000 stake.
        GameTestSupport.click(at(screen.stage.getRoot(), Image.class, 1807, 380));
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.getBonusPanel(), "1.500"));
        assertTrue(GameTestSupport.shows(screen.getBonusPanel(), "2.000"));
    }

    @Test
    public void theReelsAreIdleOnceASpinHasStopped() {
        open("tlIdle", 1000000, "ChooseSlot1Listener");
        spin(4);
        // isBusy can clear a little after the board state does, hence the wait.
        GameTestSupport.until(game, 2, () -> !board.getGrid().isBusy());
    }

    @Test
    public void theWildStandsForTheSymbolOfItsLine() {
        open("tlWild", 1000000, "ChooseSlot1Listener");
        spin(33);
        // Line 2 shows 3, wild, 3, wild, 5: four 3s, which the rules panel pays x25.
        assertArrayEquals(new int[]{3, 10, 3, 10, 5}, ResultBuilder.readLine(shownGrid(board), BettingPanel.linePatterns[1]));
        GameTestSupport.frames(game, 5);
        assertEquals("[[true, false, false], [true, false, false], [true, false, false], [true, false, false], "
                + "[false, false, false]]", Arrays.deepToString(litCells(board)));
        // x25 at 100 a line is 2,500, which the balance gains on top of the 2,000 stake taken.
        assertEquals("2.500", winLabel());
        assertEquals(1000000 - 2000 + 2500, GameState.currentLevel.balance);
    }

    @Test
    public void theLinePickerChoosesTheLinesASpinStakes() {
        open("tlLines", 1000000, "ChooseSlot1Listener");
        // The fifth number button opens the line picker, which is then found at the stage origin.
        GameTestSupport.click(board.getBettingPanel().getNumberButtons().get(4));
        GameTestSupport.frames(game, 2);
        LevelSelectPopup picker = at(screen.stage.getRoot(), LevelSelectPopup.class, 0, 0);
        GameTestSupport.click(GameTestSupport.withListener(picker, "OddFilterListener"));
        GameTestSupport.click(picker.levelItems.get(0));
        GameTestSupport.click(GameTestSupport.withListener(picker, "CloseButtonListener"));
        // The odd filter followed by a tap on the first item leaves nine even lines. At 100 a line
        // that is the 900 shown and sent as the stake.
        assertEquals("2,4,6,8,10,12,14,16,18", board.getBettingPanel().getSelectedLines());
        assertTrue(GameTestSupport.shows(board.getBettingPanel(), "900"));

        GameTestSupport.click(board.reel);
        GameTestSupport.until(game, 5, () -> server.results.size() == 1);
        assertEquals(900, server.results.get(0).stake);
    }

    @Test
    public void freeSpinsArePlayedWithoutStakeAndPayIntoTheBalance() {
        open("tlFree", 1000000, "ChooseSlot1Listener");
        spin(4253);
        // Five free spins follow by themselves; the first wins 1,500 and costs nothing.
        GameTestSupport.until(game, 20, () -> GameState.currentLevel.balance == 1000000 - 2000 + 1500);
        // Two results so far: the paid spin and the first free spin, which is recorded with stake
        // 0.
        assertEquals(2, server.results.size());
        assertEquals(0, server.results.get(1).stake);
        assertTrue(GameTestSupport.shows(board, "4 l"));
    }

    @Test
    public void theJackpotPaysTheRoomPoolAndHonoursTheWinner() {
        open("tlJackpot", 1000000, "ChooseSlot1Listener");
        spin(23110);
        assertNotNull(board.nohuTable.getStage());
        // The balance gains 500,020, the same amount the bonus panel later shows for this winner.
        assertEquals(1000000 - 2000 + 500000 + 20, GameState.currentLevel.balance);
        GameTestSupport.frames(game, 40);
        // After 40 frames the meter shows 500.000 once more, after paying the room's pool.
        assertTrue(GameTestSupport.shows(board.jackpotMeter, "500.000"));

        // The win table is closed first, so the tap reaches the meter, which lists the jackpot
        // winners in the bonus panel.
        GameTestSupport.click(GameTestSupport.withListener(board.nohuTable, "RemoveListener"));
        GameTestSupport.click(board.jackpotMeter);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.getBonusPanel(), "tlJackpot"));
        assertTrue(GameTestSupport.shows(screen.getBonusPanel(), "500.020"));
        assertTrue(GameTestSupport.shows(screen.getBonusPanel(), Assets.getText("slot-effect1")));
    }

    @Test
    public void rulesAndHeaderEntriesOpenTheirPopups() {
        open("tlHeader", 1000000, "ChooseSlot1Listener");
        GameTestSupport.click(at(screen.stage.getRoot(), Image.class, 1807, 491));
        assertTrue(GameTestSupport.shows(screen.getBonusPanel(), "x500"));
        GameTestSupport.click(GameTestSupport.withListener(screen.getBonusPanel(), "PopupCloseListener"));
        assertNull(screen.getBonusPanel().getParent());

        // Each header listener is paired with the popup class it must put on the overlay. The
        // listener name is the assertion message, so a failure names its entry.
        Object[][] entries = {{"ProfileClickListener", MainTabsPanel.class}, {"GiftClickListener", GiftCodeContent.class},
                {"MailClickListener", MailPopup.class}, {"ShopClickListener", PopupTabs.class},
                {"TransferClickListener", TabPanel.class}};
        for (Object[] entry : entries) {
            GameTestSupport.click(GameTestSupport.withListener(screen.stage.getRoot(), (String) entry[0]));
            GameTestSupport.frames(game, 2);
            assertTrue((String) entry[0], showsA(screen.overlayStage.getRoot(), (Class<?>) entry[1]));
        }
        GameTestSupport.click(GameTestSupport.withListener(screen.stage.getRoot(), "NotificationClickListener"));
        GameTestSupport.frames(game, 2);
        // The notification entry must put the lobby view's window on a stage and leave it visible.
        assertTrue(screen.lobbyView.window.getStage() != null && screen.lobbyView.window.isVisible());
    }

    @Test
    public void trialPlaySpinsOnTheLocalEngineAndLeavesTheBalance() {
        // Room 0 is trial play, with a 50,000 jackpot meter.
        open("tlTrial", 1000000, "ChooseSlot0Listener");
        assertTrue(GameTestSupport.shows(board.jackpotMeter, "50.000"));
        spin(0);
        int[][] shown = shownGrid(board);
        // Every drawn cell must be one of codes 0 to 12, the range of symbol images collect
        // matches, so no cell is left at -1.
        for (int[] reel : shown) {
            for (int symbol : reel) {
                assertTrue(symbol >= 0 && symbol <= 12);
            }
        }
        // Nothing went to the server, and the win is what the shown grid pays on the 20 lines.
        assertEquals(0, server.results.size());
        assertEquals(1000000, GameState.currentLevel.balance);
        assertEquals(1000000, player.balance);
        // Indices 0 to 19 are all 20 lines at 100 a line. A win of 0 is shown as "0" rather than
        // as a grouped number.
        long win = new ResultBuilder().evaluateLines(shown, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                13, 14, 15, 16, 17, 18, 19}, 100, new SpinResult());
        assertEquals(win > 0 ? FormatUtil.formatGrouped(win) : "0", winLabel());
    }

    @Test
    public void trialPaysTheHelpTableOnTheGameLines() {
        // Top row five 8s (line 2: x500), bottom row three 11s (free turns: nothing in trial),
        // middle row five 12s (line 1: the jackpot).
        int[][] view = {{8, 12, 11}, {8, 12, 11}, {8, 12, 11}, {8, 12, 6}, {8, 12, 7}};
        SpinResult result = new SpinResult();
        long win = new ResultBuilder().evaluateLines(view, new int[]{1, 2, 3, 7, 17}, 100, result);
        assertEquals(500 * 100, win);
        assertEquals("1", result.getWinLineText());
        new ResultBuilder().evaluateLines(view, new int[]{0}, 100, result);
        // Index 0 reads the middle row of five 12s, yet this local evaluation reports no jackpot,
        // -1.
        assertEquals(-1, result.getWinJackpot());
        assertArrayEquals(new int[]{8, 8, 11, 8, 8}, ResultBuilder.readLine(view, BettingPanel.linePatterns[17]));
    }

    @Test
    public void trialCountsTheWildAsTheSymbolOfItsLine() {
        // The top row (line 2) 3, wild, 3, wild, 5: four 3s, x25 by the rules panel.
        int[][] view = {{3, 12, 6}, {10, 8, 10}, {3, 0, 4}, {10, 1, 2}, {5, 11, 7}};
        SpinResult result = new SpinResult();
        // Line index 1 reads 3, wild, 3, wild, 5: four 3s paying x25, that is 25 × 100 = 2,500.
        assertEquals(25 * 100, new ResultBuilder().evaluateLines(view, new int[]{1}, 100, result));
        assertEquals("1", result.getWinLineText());
    }

    @Test
    public void aSpinWithoutLinesOrMoneyIsRefused() {
        // Room 2 stakes 1,000 a line, 20,000 for all 20 lines.
        open("tlRefused", 15000, "ChooseSlot2Listener");
        // 20 lines at 1,000 are more than the 15,000 the player has.
        GameTestSupport.click(board.reel);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(),
                Assets.getText("popup-text10")));
        // A refused spin leaves the balance and its display at 15,000.
        assertEquals(15000, GameState.currentLevel.balance);
        assertTrue(GameTestSupport.shows(screen.stage.getRoot(), "15.000"));

        // The none filter clears every line, so the next spin shows another notice, and nothing
        // reaches the server.
        GameTestSupport.click(board.getBettingPanel().getNumberButtons().get(0));
        LevelSelectPopup picker = at(screen.stage.getRoot(), LevelSelectPopup.class, 0, 0);
        GameTestSupport.click(GameTestSupport.withListener(picker, "NoneFilterListener"));
        GameTestSupport.click(GameTestSupport.withListener(picker, "CloseButtonListener"));
        GameTestSupport.click(board.reel);
        GameTestSupport.frames(game, 5);
        assertTrue(GameTestSupport.shows(screen.overlayStage.getRoot(), Assets.getText("slot-text3")));
        assertEquals(0, server.results.size());
    }
}
