/*
 * Plays mini poker through the real client and an in-process StandInServer, opened from the
 * lobby's different entries. MiniPokerPanel's instance and flags and the RankPopup are static, so
 * reset clears them before and after every test. open logs in and waits for the lobby's room
 * amounts. It then taps the chosen entry on the main or overlay stage and waits until the panel is
 * on a stage. Assertions compare what the panel shows with server.results, filtered to this
 * player's mini poker results. Expected balances are the start minus the stakes plus the recorded
 * wins.
 */
package pl86.dovo.game.minipoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import pl86.dovo.game.Assets;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.drag.RewardToast;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup2.RankPopup;
import pl86.dovo.standin.Msg;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * Mini poker (2046) opened from the lobby's shortcut, tile and floating widget, through the real
 * client and the in-process stand-in. Hands come from the stand-in's shuffle; a fixed seed makes
 * the first one two pair, and what is checked is read from the result the stand-in recorded.
 */
public class MiniPokerTest {
    /** A seed of the stand-in's shuffle whose first hand is two pair. */
    static final long TWO_PAIR = 32;

    private StandInServer server;
    private DovoGame game;
    private HomeScreen home;
    private MiniPokerPanel panel;
    private Player player;

    @Before
    public void setUp() throws Exception {
        reset();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        reset();
    }

    /**
     * Static panel state outlives one DovoGame, so clearing it on both sides of a test keeps a
     * leftover instance or tutorial flag from leaking into the next one.
     */
    private static void reset() {
        MiniPokerPanel.destroyInstance();
        MiniPokerPanel.active = false;
        MiniPokerPanel.tutorialShown = false;
        RankPopup.hide();
    }

    /** True when an image under the group shows the named art (a region of new_images). */
    public static boolean showsImage(Group group, String name) {
        // An image matches only when its drawable wraps the very same region object the skin
        // returns for the full name. Since && binds tighter than ||, the test reads: an Image with
        // that region, or a Group holding one anywhere below it, depth first.
        Object region = Assets.INSTANCE.skin.getRegion(Assets.NEW_IMAGES + name);
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == region
                    || actor instanceof Group && showsImage((Group) actor, name)) {
                return true;
            }
        }
        return false;
    }

    /** True when some actor under the group is of the class. */
    static boolean has(Group group, Class<?> type) {
        for (Actor actor : group.getChildren()) {
            // Same depth-first walk as showsImage, matching by class instead of by region.
            if (type.isInstance(actor) || actor instanceof Group && has((Group) actor, type)) {
                return true;
            }
        }
        return false;
    }

    /** Logs in and taps the entry that answers with the listener; waits for the open panel. */
    void open(String name, long balance, String entry) {
        game = GameTestSupport.enterLobby(server, name, balance);
        home = (HomeScreen) game.getScreen();
        // Kept so results() can filter by identity and so a test can change this player's balance
        // on the server.
        player = server.findPlayer(name);
        // The lobby asks each game for its rooms 0.8 s after it shows; the tap comes after the
        // answer (the room information turns auto spin off).
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(home.playerInfo.getMiniPoker(), "49.99")
                || GameTestSupport.shows(home.playerInfo.getMiniPoker(), "50.000.000"));
        // This entry sits in the side panel, which is toggled first; 30 frames pass before the
        // entry is looked up.
        if (entry.equals("SecondButtonListener")) {
            GameTestSupport.click(GameTestSupport.withListener(GameScreen.sidePanel, "TapToggleListener"));
            GameTestSupport.frames(game, 30);
        }
        // The entry is searched on the main stage first and only on the overlay stage when it is
        // not found there.
        Actor tap = GameTestSupport.withListener(home.stage.getRoot(), entry);
        GameTestSupport.click(tap != null ? tap : GameTestSupport.withListener(home.overlayStage.getRoot(), entry));
        panel = MiniPokerPanel.getInstance();
        // getInstance is read right after the tap; the wait covers the panel being attached to a
        // stage and showing the 100.000 amount.
        GameTestSupport.until(game, 5, () -> panel.getStage() != null && GameTestSupport.shows(panel, "100.000"));
    }

    /** The player's mini poker results, oldest first. */
    List<StandInServer.Result> results() {
        List<StandInServer.Result> mine = new ArrayList<StandInServer.Result>();
        for (StandInServer.Result result : server.results) {
            // Only results with gameId 31 recorded for this same Player object count, in the
            // server's recorded order.
            if (result.gameId == 31 && result.player == player) {
                mine.add(result);
            }
        }
        return mine;
    }

    /** Waits until the panel is idle again after the given number of hands more than before. */
    void awaitHands(int count, double seconds) {
        // count is compared with the total number of this player's results, not a delta. Idle also
        // requires state STATE_DONOTHING and the x3 cover hidden, so the reels have settled.
        GameTestSupport.until(game, seconds, () -> results().size() == count
                && panel.state == GameState.STATE_DONOTHING && !panel.x3Disabled.isVisible());
    }

    /** True when the reels show every card of the recorded hand. */
    static boolean showsHand(ReelsPanel reels, StandInServer.Result result) {
        // The recorded detail is a '#'-separated list of card ids. For example, "1#5#9#13#17"
        // requires images minipoker/card_1, card_5, card_9, card_13 and card_17 all under the
        // reels.
        for (String card : result.detail.split("#")) {
            if (!showsImage(reels, "minipoker/card_" + card)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void roomChangeShowsTheRoomsStakesJackpotAndEvent() {
        open("pia", 5000000, "MiniPokerListener");
        assertTrue(GameTestSupport.shows(panel.betPanel, "1.000") && GameTestSupport.shows(panel.betPanel, "10.000"));
        assertTrue(!panel.messageBanner.isVisible());
        // The third stake button moves the selection to index 3 with payout 100000 and brings up
        // the message banner; the jackpot amount may arrive later, hence the 10 s wait.
        GameTestSupport.click(panel.betPanel.thirdButton);
        GameTestSupport.until(game, 5, () -> panel.messageBanner.isVisible());
        assertEquals(3, panel.betPanel.getSelectedIndex());
        assertEquals(100000, panel.betPanel.getPayout());
        GameTestSupport.until(game, 10, () -> GameTestSupport.shows(panel.payoutPanel, "50.000.000"));
    }

    @Test
    public void spinShowsTheDealtCardsTheHandAndTheBalanceByStakeAndWin() {
        open("sam", 5000000, "PokerClickListener");
        // The seed is set after opening and right before the spin, so the next shuffle the server
        // makes is the one the seed fixes.
        server.random.setSeed(TWO_PAIR);
        GameTestSupport.click(panel.spinButton);
        GameTestSupport.until(game, 5, () -> results().size() == 1);
        StandInServer.Result result = results().get(0);
        // The hand-rank effect is awaited only when the recorded hand paid out.
        if (result.win > 0) {
            GameTestSupport.until(game, 10, () -> has(panel, HandRankEffect.class));
        }
        awaitHands(1, 15);
        assertTrue(showsHand(panel.reelOne, result));
        // Balance is start minus one 1,000 stake plus the win. For example, a win of 13,000 gives
        // 5,000,000 - 1,000 + 13,000 = 5,012,000.
        assertEquals(5000000 - 1000 + result.win, pl86.dovo.game.common.GameState.currentLevel.balance);
    }

    @Test
    public void x3DealsThreeHandsInTheOrderOfTheReplies() {
        open("xia", 5000000, "SecondButtonListener");
        // With x3 on, the bet panel shows three stakes of 1.000 as 3.000.
        GameTestSupport.click(panel.autoToggle);
        assertTrue(GameTestSupport.shows(panel.betPanel, "3.000"));
        GameTestSupport.click(panel.spinButton);
        awaitHands(3, 25);
        List<StandInServer.Result> hands = results();
        // Reels one to three must show the results in the order the server recorded them.
        assertTrue(showsHand(panel.reelOne, hands.get(0)) && showsHand(panel.reelTwo, hands.get(1))
                && showsHand(panel.reelThree, hands.get(2)));
        // Three stakes cost 3,000. For example, wins of 0, 13,000 and 0 leave 5,012,000 - 3,000 +
        // ... i.e. 5,000,000 - 3,000 + 13,000 = 5,010,000.
        assertEquals(5000000 - 3000 + hands.get(0).win + hands.get(1).win + hands.get(2).win,
                pl86.dovo.game.common.GameState.currentLevel.balance);
    }

    @Test
    public void x3AfterARefusedReplyDealsTheNextThreeHands() {
        open("xeno", 1000, "SecondButtonListener");
        GameTestSupport.click(panel.autoToggle);
        server.random.setSeed(0);
        GameTestSupport.click(panel.spinButton);
        // With 1000 the x3 round is refused. The test waits for the message and for the x3 cover
        // to hide so the next spin tap is accepted.
        GameTestSupport.until(game, 10, () -> GameTestSupport.shows(panel.stage.getRoot(), "Not enough money"));
        GameTestSupport.until(game, 5, () -> !panel.x3Disabled.isVisible());
        // The server-side balance is raised directly so the second x3 spin can be paid.
        player.balance = 5000000;
        GameTestSupport.click(panel.spinButton);
        awaitHands(4, 25);
        List<StandInServer.Result> hands = results();
        // One result precedes the three shown, so reels one to three map to results 1, 2 and 3.
        assertTrue(showsHand(panel.reelOne, hands.get(1)) && showsHand(panel.reelTwo, hands.get(2))
                && showsHand(panel.reelThree, hands.get(3)));
    }

    @Test
    public void aPanelDraggedPastACornerSlidesBackOnScreen() {
        open("dora", 5000000, "PokerClickListener");
        // The drag grabs the panel at its centre.
        float x = panel.getWidth() / 2, y = panel.getHeight() / 2;
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchDragged,
                InputEvent.Type.touchUp}) {
            // Recomputed each pass, so touchUp is sent at the panel's position after the drag has
            // moved it.
            Vector2 at = panel.localToStageCoordinates(new Vector2(x, y));
            InputEvent event = new InputEvent();
            event.setStage(panel.getStage());
            event.setType(type);
            // The offset makes the drag delta land the panel near x = -1350 wherever it started.
            // For example, from x = 200 the pointer moves by -1550; y works the same way toward
            // 750.
            event.setStageX(at.x + (type == InputEvent.Type.touchDragged ? -1350 - panel.getX() : 0));
            event.setStageY(at.y + (type == InputEvent.Type.touchDragged ? 750 - panel.getY() : 0));
            panel.fire(event);
        }
        assertTrue(panel.getX() < -1300 && panel.getY() > 700);
        // Right after release the panel is past the corner; within 3 s it must settle within 1
        // unit of (-1000, 330).
        GameTestSupport.until(game, 3, () -> Math.abs(panel.getX() + 1000) < 1 && Math.abs(panel.getY() - 330) < 1);
    }

    @Test
    public void autoKeepsSpinningUntilSwitchedOff() {
        open("ava", 5000000, "PokerClickListener");
        // The panel's own room answer, which turns auto spin off, comes first.
        long answered = System.currentTimeMillis() + 300;
        GameTestSupport.until(game, 1, () -> System.currentTimeMillis() > answered);
        GameTestSupport.click(panel.autoSpinPanel);
        GameTestSupport.click(panel.spinButton);
        // Two or more results prove auto spun again without another tap.
        GameTestSupport.until(game, 30, () -> results().size() >= 2);
        GameTestSupport.click(panel.autoSpinPanel);
        int spins = results().size();
        awaitHands(spins, 15);
        // After idling, 60 more frames must add no result, showing auto really stopped.
        GameTestSupport.frames(game, 60);
        assertEquals(spins, results().size());
        // 1000L keeps the stake product in long. Expected is start minus 1,000 per spin plus the
        // sum of the recorded wins.
        long expected = 5000000 - 1000L * spins + results().stream().mapToLong(r -> r.win).sum();
        GameTestSupport.until(game, 15,
                () -> pl86.dovo.game.common.GameState.currentLevel.balance == expected);
    }

    @Test
    public void historyListsTheOwnHands() {
        open("hal", 5000000, "PokerClickListener");
        // The injected result is what the history must show: both amounts and the image of its
        // last card.
        server.recordResult(31, player, 10000, 130000, "1#5#9#13#17");
        GameTestSupport.click(panel.historyButton);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(panel.stage.getRoot(), "130.000"));
        assertTrue(GameTestSupport.shows(panel.stage.getRoot(), "10.000"));
        assertTrue(showsImage(panel.stage.getRoot(), "minipoker/card_17"));
    }

    @Test
    public void rulesComeFromTheServer() {
        open("rui", 5000000, "PokerClickListener");
        GameTestSupport.click(panel.helpButton);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(panel.stage.getRoot(), "royal flush"));
    }

    @Test
    public void eventBadgeOpensTheEventTable() {
        open("eve", 5000000, "PokerClickListener");
        // The banner appears only after the third stake is chosen; tapping it opens the event
        // table on the lobby's overlay stage.
        GameTestSupport.click(panel.betPanel.thirdButton);
        GameTestSupport.until(game, 5, () -> panel.messageBanner.isVisible());
        GameTestSupport.click(panel.messageBanner);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(home.overlayStage.getRoot(), "Top thang"));
    }

    @Test
    public void winnersListShowsTheWins() {
        open("wil", 5000000, "PokerClickListener");
        // The winners list must show both the recorded win and the player's name.
        server.recordResult(31, player, 1000, 13000, "1#5#9#13#17");
        GameTestSupport.click(panel.winButton);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(panel.stage.getRoot(), "13.000")
                && GameTestSupport.shows(panel.stage.getRoot(), "wil"));
    }

    @Test
    public void othersJackpotAndBigWinShowTheirBanners() {
        open("ben", 5000000, "PokerClickListener");
        // Each broadcast uses a distinct name, so waiting for it confirms that message arrived
        // before the next is sent.
        for (int hand : new int[]{61, 58}) {
            server.broadcast(new Msg(2046).put("h0", 1).put("i13", 1).put("q21", 1).put("r1", "bob" + hand)
                    .put("r7", 2).put("q20", hand).put("i5", "1#2#3#4#5").put("m1", 900000).put("p12", 5000000)
                    .put("s5", server.superPotsText()));
            GameTestSupport.until(game, 5, () -> GameTestSupport.shows(panel, "bob" + hand));
        }
        // After both broadcasts, both banner texts are shown and a RewardToast exists on the lobby
        // stage.
        assertTrue(GameTestSupport.shows(panel, "No hu") && GameTestSupport.shows(panel, "Thang lon"));
        assertTrue(has(home.stage.getRoot(), RewardToast.class));
    }

    @Test
    public void spinAboveTheBalanceIsRefusedWithTheServersMessage() {
        // With 500 the lobby already shows its refusal text on open. The spin is then refused, no
        // result is recorded and the balance is unchanged.
        open("low", 500, "PokerClickListener");
        assertTrue(GameTestSupport.shows(home.overlayStage.getRoot(), "Ban khong du tien de choi"));
        GameTestSupport.click(panel.spinButton);
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(panel.stage.getRoot(), "Not enough money"));
        assertEquals(0, results().size());
        assertEquals(500, pl86.dovo.game.common.GameState.currentLevel.balance);
    }
}
