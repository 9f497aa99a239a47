/*
 * Opens the super jackpot panel from the lobby and checks its turn reels, tier pots, spins,
 * history, winners, help and progress bar against the in-process server. open logs a player in
 * with 5,000,000 and may record a mini poker stake (game 31) so the server grants turns. It then
 * opens the panel through the carousel or the side widget and waits until the bronze reel shows
 * the turns the stake earns. Each spin is read back from the server's results list as a game 39
 * entry whose detail holds the three gems joined by '#'. reset clears the panel and popup
 * singletons before and after each test so one test's panel does not carry into the next.
 */
package pl86.dovo.game.jackpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.Assets;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.minipoker.MiniPokerTest;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The super jackpot (2104) opened from the lobby's carousel and the floating widget, through the
 * real client and the in-process stand-in. Turns come from stakes recorded in another game; fixed
 * seeds of the stand-in's draw give three gems that miss and three 6s.
 */
public class SuperJackpotTest {
    /** Seeds whose first three gems are 4, 5, 2 and 6, 6, 6. */
    static final long MISS = 1, JACKPOT = 95;
    /** A stake in mini poker that earns 150 bronze, 15 silver and 1 gold turn (and half a gold). */
    static final long STAKE = 1500000;

    private StandInServer server;
    private DovoGame game;
    private HomeScreen home;
    private JackpotPanel2 panel;
    private Player player;

    @Before
    public void setUp() throws Exception {
        // Also runs here, not only in tearDown, so a test does not depend on what earlier test
        // classes left in the singletons.
        reset();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        reset();
    }

    private static void reset() {
        JackpotPanel2.destroyInstance();
        JackpotCarousel.dismiss();
        JackpotPercentBar.release();
        ResultPopup.close();
        WinnersPopup.dismiss();
        HelpPopup.close();
    }

    /** Logs in, optionally stakes in mini poker for turns, and taps the carousel or the widget. */
    void open(String name, long staked, boolean widget) {
        game = GameTestSupport.enterLobby(server, name, 5000000);
        home = (HomeScreen) game.getScreen();
        player = server.findPlayer(name);
        if (staked > 0) {
            // The stake is recorded for game 31 with no win, which is what earns the jackpot
            // turns.
            server.recordResult(31, player, staked, 0, "1#2#3#4#5");
        }
        if (widget) {
            // The toggle opens the side panel first. The 30 frames let that finish before its
            // third button is tapped.
            GameTestSupport.click(GameTestSupport.withListener(GameScreen.sidePanel, "TapToggleListener"));
            GameTestSupport.frames(game, 30);
            GameTestSupport.click(GameTestSupport.withListener(GameScreen.sidePanel, "ThirdButtonListener"));
        } else {
            GameTestSupport.click(JackpotCarousel.getInstance());
        }
        panel = JackpotPanel2.getInstance();
        // Bronze turns are staked / 10000, so 1,500,000 gives 150. With staked 0 the wait is for
        // an amount of 0, and only the panel reaching a stage has to happen.
        GameTestSupport.until(game, 5, () -> panel.getStage() != null && reels().getBronzeReel().getAmount() == staked / 10000);
    }

    ReelPanel reels() {
        for (Actor actor : panel.getChildren()) {
            if (actor instanceof ReelPanel) {
                return (ReelPanel) actor;
            }
        }
        return null;
    }

    /** The turns left on the reel of the tier the panel shows. */
    int turns() {
        JackpotTier tier = panel.tierBadge.getTier();
        // Picks the reel that matches the badge's tier; any tier other than GOLD or SILVER reads
        // the bronze reel.
        return (tier == JackpotTier.GOLD ? reels().getGoldReel() : tier == JackpotTier.SILVER ? reels().getSilverReel()
                : reels().getBronzeReel()).getAmount();
    }

    /** The stand-in's pot of the tier the panel shows. */
    long pot() {
        // The index is 2 minus the tier's ordinal, so the tier enum's first constant reads
        // superPots[2] and its third reads superPots[0].
        return server.superPots[2 - panel.tierBadge.getTier().ordinal()];
    }

    /** Taps spin and returns the draw the stand-in recorded. */
    StandInServer.Result spin() {
        GameTestSupport.click(GameTestSupport.withListener(panel, "SpinClickListener2"));
        // The last result must be a game 39 draw, so the game 31 stake recorded in open does not
        // end the wait.
        GameTestSupport.until(game, 5, () -> !server.results.isEmpty() && server.results.get(server.results.size() - 1).gameId == 39);
        return server.results.get(server.results.size() - 1);
    }

    boolean onStages(String image) {
        // The result images may sit on either stage, so both are searched.
        return MiniPokerTest.showsImage(home.overlayStage.getRoot(), image) || MiniPokerTest.showsImage(home.stage.getRoot(), image);
    }

    @Test
    public void widgetOpensThePanelWithTheTurnsAndPotsOfTheServer() {
        open("tia", STAKE, true);
        assertEquals(JackpotTier.GOLD, panel.tierBadge.getTier());
        // STAKE gives 1,500,000 / 100,000 = 15 silver turns and 1,500,000 / 1,000,000 = 1 gold
        // turn; the leftover half does not count.
        assertEquals(15, reels().getSilverReel().getAmount());
        assertEquals(1, reels().getGoldReel().getAmount());
        GameTestSupport.until(game, 10, () -> GameTestSupport.shows(panel, FormatUtil.formatGrouped(pot())));
        assertTrue(GameTestSupport.shows(JackpotPercentBar.getInstance(), "1"));
    }

    @Test
    public void spinOpensTheDoorsOnTheDrawnGemsAndPaysOutOfThePot() {
        open("sia", STAKE, false);
        int turns = turns();
        long pot = pot();
        // Seeding right before the spin fixes the server's draw; MISS gives gems that do not form
        // a jackpot.
        server.random.setSeed(MISS);
        StandInServer.Result draw = spin();
        GameTestSupport.until(game, 15, () -> onStages("superjackpot/fail-content"));
        // Each gem code in the recorded detail must appear as its gem image inside the panel.
        for (String gem : draw.detail.split("#")) {
            assertTrue(MiniPokerTest.showsImage(panel, "superjackpot/gem" + gem));
        }
        // A miss may still pay something: the balance, the pot and the turns all move by the
        // recorded win, which may be 0.
        assertEquals(5000000 + draw.win, GameState.currentLevel.balance);
        assertEquals(turns - 1, turns());
        assertEquals(pot - draw.win, pot());
        // The pot text on the panel updates after the server value, so it is waited for.
        GameTestSupport.until(game, 10, () -> GameTestSupport.shows(panel, FormatUtil.formatGrouped(pot - draw.win)));
    }

    @Test
    public void jackpotDrawShowsTheWinScreenAndTellsEveryone() {
        open("jia", STAKE, false);
        long pot = pot();
        server.random.setSeed(JACKPOT);
        StandInServer.Result draw = spin();
        assertEquals("6#6#6", draw.detail);
        // The notice naming the winner appears on the overlay stage, apart from the panel's own
        // win table.
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(home.overlayStage.getRoot(), "jia"));
        GameTestSupport.until(game, 15, () -> panel.jackpotTable != null && panel.jackpotTable.getStage() != null);
        // The jackpot pays the whole pot as it was read before the spin.
        assertEquals(5000000 + pot, GameState.currentLevel.balance);
    }

    @Test
    public void historyListsTheOwnDraws() {
        open("hia", 0, false);
        // Recorded after open, with its win shown grouped as "123.456" and its gem image in the
        // history popup.
        server.recordResult(39, player, 1000, 123456, "2#2#2");
        GameTestSupport.click(panel.tierBadge.historyIcon);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(ResultPopup.getInstance(), "123.456"));
        assertTrue(MiniPokerTest.showsImage(ResultPopup.getInstance(), "superjackpot/gem2"));
    }

    @Test
    public void winnersListShowsWhoWonThePots() {
        open("wia", 0, false);
        // Another player's win, so the winners list is checked for a name other than the player's
        // own.
        server.recordResult(39, server.addPlayer("bobby", "x", 0), 10000, 777000, "3#3#3");
        GameTestSupport.click(panel.tierBadge.winIcon);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(WinnersPopup.getInstance(), "777.000")
                && GameTestSupport.shows(WinnersPopup.getInstance(), "bobby"));
    }

    @Test
    public void helpShowsTheRules() {
        open("lia", 0, false);
        GameTestSupport.click(panel.tierBadge.helpIcon);
        GameTestSupport.frames(game, 2);
        assertTrue(HelpPopup.getInstance().getStage() != null && GameTestSupport.shows(HelpPopup.getInstance(), "No hu"));
    }

    @Test
    public void spinWithoutATurnLeftIsNotSent() {
        open("nia", 0, false);
        // With nothing staked there is no turn: the panel shows its notice, the server records no
        // result, and the balance stays at 5,000,000.
        GameTestSupport.click(GameTestSupport.withListener(panel, "SpinClickListener2"));
        GameTestSupport.until(game, 2, () -> GameTestSupport.shows(panel, "Quay slot"));
        GameTestSupport.frames(game, 20);
        assertTrue(server.results.isEmpty());
        assertEquals(5000000, GameState.currentLevel.balance);
    }

    @Test
    public void theProgressBarDropsBackOnceANearlyFullTurnIsEarned() {
        // 990,000 staked is 99 % of a gold turn, so the bar blinks full.
        open("pia", 990000, false);
        Image bar = null;
        for (Actor actor : JackpotPercentBar.getInstance().getChildren()) {
            // The bar image is identified by its texture region, compared by reference with the
            // skin's region.
            if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()
                    == Assets.INSTANCE.skin.getRegion(Assets.NEW_IMAGES + "superjackpot/percent-bar")) {
                bar = (Image) actor;
            }
        }
        GameTestSupport.frames(game, 30);
        // Its x after 30 frames is the full position the bar blinks at.
        float full = bar.getX();
        // 20,000 more earns the gold turn and leaves 1 % towards the next.
        server.recordResult(31, player, 20000, 0, "1#2#3#4#5");
        // After this tap, the test waits for the gold reel to read 1, the turn the extra 20,000
        // completes.
        GameTestSupport.click(reels().getSilverReel());
        GameTestSupport.until(game, 5, () -> reels().getGoldReel().getAmount() == 1);
        GameTestSupport.frames(game, 30);
        // From 99 % down to 1 % is 98 steps of 2.8, so the bar ends 274.4 to the left of full,
        // within 0.5. An alpha of 1 means the blink has stopped.
        assertEquals(full - 98 * 2.8f, bar.getX(), 0.5f);
        assertEquals(1, bar.getColor().a, 0.01f);
    }

    @Test
    public void switchingTheTierLeavesOneCounterAndCloseButton() {
        open("cia", STAKE, false);
        GameTestSupport.click(reels().getSilverReel());
        GameTestSupport.frames(game, 2);
        int counters = 0, closeButtons = 0;
        for (Actor actor : panel.tierBadge.getChildren()) {
            counters += actor instanceof JackpotCounter ? 1 : 0;
            // An actor counts as a close button when its first listener is a CloseClickListener;
            // the size check guards the call to first on an actor without listeners.
            closeButtons += actor.getListeners().size > 0 && actor.getListeners().first() instanceof CloseClickListener ? 1 : 0;
        }
        // Switching the tier must replace the counter and the close button rather than add a
        // second one of each.
        assertEquals(1, counters);
        assertEquals(1, closeButtons);
    }
}
