/*
 * Plays tai xiu end to end through the client: each test starts a game server with short phase
 * lengths, logs a new player into the lobby, opens the tai xiu panel, then clicks actors found by
 * their listener classes and waits on the game's state. setUp clears static panels and dialogs
 * left in the JVM by earlier tests and shortens the TaiXiu phase timings before the server starts.
 * tearDown stops the server and restores the timings saved in PHASES when the class loaded. The
 * tests read shared static state: TaiXiuPanel.currentState, MiniTaixiuResponse.sessions and the
 * client balance in common.GameState.
 */
package pl86.dovo.game.taixiu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.frames;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup.tabs.HistoryPopup;
import pl86.dovo.game.popup3.MainPopup;
import pl86.dovo.game.popup3.SessionHistoryPopup;
import pl86.dovo.game.taixiu.data.MiniTaixiuResponse;
import pl86.dovo.game.taixiu.history.DiceFaceGroup;
import pl86.dovo.game.taixiu.history.RoadmapPanel;
import pl86.dovo.game.taixiu.history.SoicauDialog;
import pl86.dovo.game.taixiu.history.SoicauResult;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;
import pl86.dovo.standin.TaiXiu;

/** Tai xiu from the lobby: joining, rounds and bets, the boards and the chat, against the stand-in. */
public class TaiXiuTest {
    /** The running program's phase lengths, put back for the tests that follow. */
    private static final int[] PHASES = {TaiXiu.bettingSeconds, TaiXiu.closedSeconds, TaiXiu.refundSeconds,
            TaiXiu.resultSeconds};
    /**
     * Replaced in theRoadmapAskedForAfterTheDiceLeadsWithThatRound, which restarts the server with
     * other timings.
     */
    private StandInServer server;
    private DovoGame game;
    /**
     * Root of the overlay stage, where the panel and its popups are searched.
     */
    private Group overlay;

    /**
     * The statics are cleared first because they outlive a test, and a leftover TaiXiuPanel
     * instance would be reused by the next join.
     */
    @Before
    public void setUp() throws Exception {
        // Leftovers of an earlier game in this JVM, cleared as GameScreen.clearCaches does.
        GameScreen.sidePanel = null;
        SoicauDialog.hide();
        TaiXiuPanel.destroy();
        SessionHistoryPopup.close();
        HistoryPopup.close();
        // The four phases set here add up to 2 + 1 + 1 + 2 = 6 seconds, so the waits of 10 and 15
        // seconds below cover at least one whole round.
        TaiXiu.bettingSeconds = 2;
        TaiXiu.closedSeconds = 1;
        TaiXiu.refundSeconds = 1;
        TaiXiu.resultSeconds = 2;
        // Started after the timings are set, as the restart in
        // theRoadmapAskedForAfterTheDiceLeadsWithThatRound also does when it changes
        // resultSeconds.
        server = GameTestSupport.startServer();
    }

    /**
     * The timings are static, so without restoring them every later test in the JVM would run with
     * the short phases.
     */
    @After
    public void tearDown() {
        server.stop();
        TaiXiu.bettingSeconds = PHASES[0];
        TaiXiu.closedSeconds = PHASES[1];
        TaiXiu.refundSeconds = PHASES[2];
        TaiXiu.resultSeconds = PHASES[3];
    }

    /** Logs a new player in and opens tai xiu from the lobby shortcut or the floating widget. */
    private TaiXiuPanel join(String name, long balance, boolean fromWidget) {
        game = GameTestSupport.enterLobby(server, name, balance);
        overlay = ((GameScreen) game.getScreen()).overlayStage.getRoot();
        if (fromWidget) {
            // The first click toggles the side widget open; its icon's parent is still scaling in,
            // so the click on the icon waits until scaleX reaches 1.
            click(find(GameScreen.sidePanel, listener("minigame.TapToggleListener")));
            Actor icon = find(GameScreen.sidePanel, listener("minigame.FirstButtonListener"));
            until(game, 2, () -> icon.getParent().getScaleX() == 1);
            click(icon);
        } else {
            Group lobby = ((GameScreen) game.getScreen()).stage.getRoot();
            // The lobby shortcut lives on the main stage, not the overlay.
            click(find(lobby, listener("home.TaiXiuClickListener")));
        }
        TaiXiuPanel panel = TaiXiuPanel.getInstance();
        // A full board of 20 entries marks the join's data as arrived; assertJoined and several
        // tests read entry 0.
        until(game, 5, () -> panel.getBoardPanel().getEntries().size() == 20);
        return panel;
    }

    /** Waits for the next round to open, so its betting time is all ahead. */
    private void nextRound(TaiXiuPanel panel) {
        // A new round shows when getTotalBet rises past its value at the call, with getBetCount at
        // 1 and the state back at STATE_DATCUA.
        long joined = panel.session.getTotalBet();
        until(game, 10, () -> panel.session.getTotalBet() > joined && panel.session.getBetCount() == 1
                && TaiXiuPanel.currentState == GameState.STATE_DATCUA);
    }

    /**
     * Matches on the suffix of the listener's full class name, so a package tail narrows it.
     * "ui.CloseClickListener" matches only a top-level CloseClickListener in a package ending in
     * "ui".
     */
    private static Predicate<Actor> listener(String name) {
        return actor -> {
            for (EventListener listener : actor.getListeners()) {
                if (listener.getClass().getName().endsWith(name)) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Depth-first and in child order; the root itself is never tested, a matching group is
     * returned without searching inside it, and null means nothing matched.
     */
    private static Actor find(Group root, Predicate<Actor> what) {
        for (Actor actor : root.getChildren()) {
            Actor found = what.test(actor) ? actor
                    : actor instanceof Group ? find((Group) actor, what) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long balance() {
        // The client's balance from common.GameState, not the taixiu GameState whose states the
        // tests compare.
        return pl86.dovo.game.common.GameState.currentLevel.balance;
    }

    private void assertJoined(TaiXiuPanel panel) {
        // The board holds the last 20 rounds, newest first, each marked Tai (1) or Xiu (0).
        for (String state : panel.getBoardPanel().getRowStates()) {
            assertTrue(state.equals("0") || state.equals("1"));
        }
        // The running round is one past the newest finished one: a newest entry of 1041 makes the
        // label "#1042".
        long current = panel.getBoardPanel().getEntries().get(0).matchNum + 1;
        until(game, 2, () -> panel.sessionLabel.getText().toString().equals("#" + current));
        assertTrue(overlay.getChildren().contains(panel, true));
    }

    @Test
    public void theFloatingWidgetJoinsTheRunningRound() {
        assertJoined(join("widget", 100_000, true));
    }

    @Test
    public void theLobbyShortcutJoinsTheRunningRound() {
        assertJoined(join("shortcut", 100_000, false));
    }

    @Test
    public void aTaiBetIsTakenItsUnmatchedPartRefundedAndTheDiceUnderThePlateDecideThePayout() {
        TaiXiuPanel panel = join("round", 5_000_000, false);
        click(find(panel.plate, listener("BetButtonClickListener")));
        nextRound(panel);
        frames(game, 1);
        assertTrue(panel.numberDisplay.isVisible());
        assertTrue(GameScreen.sidePanel.countLabel.getText().toString().matches("[0-9]+"));
        // Taken before betting, so the wait below checks only this player's 3,000,000 on top of
        // whatever else is already on Tai.
        long taiPot = panel.session.getPot();
        click(panel.taiBet);
        // Three clicks of the 1M chip make 3,000,000, which takes a balance of 5,000,000 down to
        // 2,000,000 as soon as the bet is accepted.
        for (int i = 0; i < 3; i++) {
            click(panel.dimOverlay.btnAmount1M);
        }
        click(panel.dimOverlay.confirmImage);
        until(game, 3, () -> panel.getTaiTotal() == taiPot + 3_000_000);
        assertEquals(2_000_000, balance());
        assertEquals("3.000.000", panel.getTaiCountLabel().getText().toString());

        // The house's stakes are below 2,000,000 a side, so part of the 3,000,000 comes back.
        until(game, 5, () -> TaiXiuPanel.currentState == GameState.STATE_RETURNMONEY);
        // The refund is read from getJackpot once the state reaches STATE_RETURNMONEY.
        long refund = panel.session.getJackpot();
        assertTrue(refund > 0 && refund < 3_000_000);
        assertEquals(2_000_000 + refund, balance());
        // The label keeps only the matched part, with dots for thousands: a refund of 1,200,000
        // leaves "1.800.000".
        assertEquals(String.format("%,d", 3_000_000 - refund).replace(',', '.'),
                panel.getTaiCountLabel().getText().toString());

        until(game, 5, () -> TaiXiuPanel.currentState == GameState.STATE_NAN);
        assertEquals(2_000_000 + refund, balance());
        click(panel.plate.getPlateImage());
        // getRoundNo equal to sideTai means Tai won. The first three '#' parts of the message are
        // the dice, and Tai is a total above 10.
        boolean taiWon = panel.session.getRoundNo() == panel.sideTai;
        String[] dice = panel.session.getMessage().split("#");
        int total = Integer.parseInt(dice[0]) + Integer.parseInt(dice[1]) + Integer.parseInt(dice[2]);
        assertEquals(taiWon, total > 10);
        // A win pays back twice the matched stake. With a refund of 1,200,000 the balance becomes
        // 2,000,000 + 1,200,000 + 3,600,000 = 6,800,000.
        assertEquals(2_000_000 + refund + (taiWon ? 2 * (3_000_000 - refund) : 0), balance());
        // Client and server must agree on the balance after the payout.
        assertEquals(server.findPlayer("round").balance, balance());
    }

    @Test
    public void aXiuBetTypedOnTheKeypadIsTakenAndListedInOwnBets() {
        TaiXiuPanel panel = join("keypad", 100_000, true);
        nextRound(panel);
        // Taken before betting, so the check below counts only this 2,000.
        long xiuPot = panel.session.getRake();
        click(panel.xiuBet);
        click(find(panel.dimOverlay, listener("ToggleBetModeListener")));
        // On the keypad, "2" then "000" types 2,000, shown as "2.000"; confirming it takes 100,000
        // down to 98,000.
        click(panel.dimOverlay.btnDigit2);
        click(panel.dimOverlay.btnDigit000);
        assertEquals("2.000", panel.xiuBet.amountLabel.getText().toString());
        click(panel.dimOverlay.confirmImage);
        until(game, 3, () -> panel.getXiuTotal() == xiuPot + 2_000);
        assertEquals(98_000, balance());
        assertEquals("2.000", panel.getXiuCountLabel().getText().toString());

        click(panel.historyButtonTai);
        // The own-bets list opens as a MainPopup on the overlay; its row is headed "# " with the
        // session's getTotalBet.
        Group ownBets = (Group) find(overlay, actor -> actor instanceof MainPopup);
        until(game, 3, () -> shows(ownBets, "# " + panel.session.getTotalBet()));
        assertTrue(shows(ownBets, "Xiu"));
        assertTrue(shows(ownBets, "2.000"));
    }

    @Test
    public void aSideChosenAgainInALaterRoundTakesTheKeypadsDigits() {
        TaiXiuPanel panel = join("again", 100_000, false);
        nextRound(panel);
        click(panel.taiBet);
        // Keypad mode is picked here but nothing is typed. In the next round the digits must go
        // straight to the keypad without toggling again.
        click(find(panel.dimOverlay, listener("ToggleBetModeListener")));
        nextRound(panel);
        click(panel.taiBet);
        click(panel.dimOverlay.btnDigit2);
        click(panel.dimOverlay.btnDigit000);
        assertEquals("2.000", panel.taiBet.amountLabel.getText().toString());
    }

    @Test
    public void aBetAboveTheBalanceIsRefusedWithTheServersCode() {
        TaiXiuPanel panel = join("poor", 5_000, false);
        click(panel.taiBet);
        // A 10K chip against a balance of 5,000. The refusal shows the server's code 11001, and
        // neither the client's balance nor the server's moves.
        click(panel.dimOverlay.btnAmount10K);
        click(panel.dimOverlay.confirmImage);
        until(game, 3, () -> shows(overlay, "11001"));
        assertEquals(5_000, balance());
        assertEquals(5_000, server.findPlayer("poor").balance);
    }

    @Test
    public void theRoadmapShowsTheLastHundredResultsAndTheirCharts() {
        TaiXiuPanel panel = join("roadmap", 100_000, false);
        click(panel.historyButton);
        Group dialog = SoicauDialog.getInstance();
        // The grid counts the results of the reply's hundred rounds.
        until(game, 3, () -> {
            // Tai is a total above 10. With 53 Tai rounds of 100, both "53" and "47" must show.
            int tai = 0;
            for (SoicauResult result : MiniTaixiuResponse.sessions) {
                tai += result.getTotal() > 10 ? 1 : 0;
            }
            return MiniTaixiuResponse.sessions.size() == 100 && shows(dialog, String.valueOf(tai))
                    && shows(dialog, String.valueOf(100 - tai));
        });

        // The second tab charts the totals and each die of the same rounds.
        until(game, 3, () -> find(dialog, listener("SwitchModeListener")) != null);
        click(find(dialog, listener("SwitchModeListener")));
        until(game, 3, () -> {
            Actor charts = find(dialog, actor -> actor instanceof RoadmapPanel);
            return charts != null && find((Group) charts, actor -> actor instanceof DiceFaceGroup) != null;
        });
    }

    @Test
    public void aDieRowHiddenBeforeTheChartsArriveStaysHidden() {
        TaiXiuPanel panel = join("hidden", 100_000, false);
        click(panel.historyButton);
        Group dialog = SoicauDialog.getInstance();
        until(game, 3, () -> find(dialog, listener("SwitchModeListener")) != null);
        click(find(dialog, listener("SwitchModeListener")));
        Group charts = (Group) find(dialog, actor -> actor instanceof RoadmapPanel);
        // The toggle is clicked before the chart data arrives. Once the three die rows exist, one
        // of them must still be hidden, leaving 2 shown.
        click(find(charts, listener("SecondToggleListener")));
        until(game, 3, () -> find(charts, actor -> actor instanceof DiceFaceGroup) != null);
        int rows = 0, shown = 0;
        for (Actor row : charts.getChildren()) {
            if (row instanceof Group && find((Group) row, actor -> actor instanceof DiceFaceGroup) != null) {
                rows++;
                shown += row.isVisible() ? 1 : 0;
            }
        }
        assertEquals(3, rows);
        assertEquals(2, shown);
    }

    @Test
    public void theRoadmapAskedForAfterTheDiceLeadsWithThatRound() throws Exception {
        // A long result phase, so the refresh asked for after the dice comes while they show.
        server.stop();
        // Sixty seconds of results keep the dice on the panel while the roadmap refresh comes
        // back.
        TaiXiu.resultSeconds = 60;
        server = GameTestSupport.startServer();
        TaiXiuPanel panel = join("newest", 100_000, false);
        click(panel.historyButton);
        // Newest first: the round whose dice the panel shows, then the board's last finished round.
        until(game, 20, () -> MiniTaixiuResponse.sessions.size() == 100
                && dice(MiniTaixiuResponse.sessions.get(0)).equals(panel.session.getMessage())
                && dice(MiniTaixiuResponse.sessions.get(1))
                        .equals(panel.getBoardPanel().getEntries().get(0).dice));
    }

    private static String dice(SoicauResult result) {
        // Builds the same "die#die#die#total" form as the panel's message and the board entries:
        // dice 3, 4 and 5 give "3#4#5#12".
        return result.getDie1() + "#" + result.getDie2() + "#" + result.getDie3() + "#" + result.getTotal();
    }

    @Test
    public void theWindowComesBackWhereItFirstOpened() {
        TaiXiuPanel panel = join("place", 100_000, false);
        float x = panel.getX();
        click(panel.historyButton);
        // Opening the roadmap moves the panel with actions; each X check waits for those actions
        // to finish.
        until(game, 3, () -> !panel.hasActions());
        click(find(SoicauDialog.getInstance(), listener("ResetListener")));
        until(game, 3, () -> !panel.hasActions());
        assertEquals(x, panel.getX(), 0);

        // Closed once the next round's dice have shown, then opened again from the lobby.
        nextRound(panel);
        // Waits past betting until chovanmoiImage shows, then closes the panel and reopens it from
        // the lobby shortcut.
        until(game, 15, () -> TaiXiuPanel.currentState != GameState.STATE_DATCUA
                && panel.chovanmoiImage.isVisible());
        click(find(panel, listener("ui.CloseClickListener")));
        until(game, 3, () -> panel.getStage() == null);
        click(find(((GameScreen) game.getScreen()).stage.getRoot(), listener("home.TaiXiuClickListener")));
        until(game, 3, () -> !panel.hasActions());
        assertEquals(x, panel.getX(), 0);
    }

    @Test
    public void theClosedRoadmapLeavesTheScreen() {
        TaiXiuPanel panel = join("closed", 100_000, false);
        click(panel.historyButton);
        Group dialog = SoicauDialog.getInstance();
        until(game, 3, () -> dialog.getStage() != null);
        click(find(dialog, listener("ResetListener")));
        until(game, 3, () -> dialog.getStage() == null);
    }

    @Test
    public void aRoundOnTheBoardOpensItsSessionDetail() {
        TaiXiuPanel panel = join("detail", 100_000, false);
        long newest = panel.getBoardPanel().getEntries().get(0).matchNum;
        // The first visible actor with listeners that is not a direct child of the board is taken
        // as a round cell, and the test expects it to be the newest round.
        click(find(panel.getBoardPanel(), actor -> actor.isVisible() && !actor.getListeners().isEmpty()
                && actor.getParent() != panel.getBoardPanel()));
        until(game, 3, () -> shows(SessionHistoryPopup.getInstance(), "PHIÊN #" + newest));
    }

    @Test
    public void theRankingTabListsTheTopWinners() {
        Player rich = server.addPlayer("rich", "x", 0);
        // Recorded before joining, so the ranking reply already lists "rich" with 50,000.
        server.recordResult(TaiXiu.GAME_ID, rich, 25_000, 50_000, "7#6#6#6#18");
        TaiXiuPanel panel = join("ranking", 100_000, false);
        click(panel.rankingButton);
        until(game, 3, () -> shows(overlay, "rich") && shows(overlay, "50.000"));
    }

    @Test
    public void theRulesTabShowsTheServersRules() {
        TaiXiuPanel panel = join("rules", 100_000, false);
        click(panel.infoButton);
        until(game, 3, () -> shows(overlay, "Tai: tong ba xuc xac tu 11 den 18"));
    }

    @Test
    public void theHonourBoardsRankTheDaysWinningRuns() {
        Player lucky = server.addPlayer("lucky", "x", 0);
        server.recordResult(TaiXiu.GAME_ID, lucky, 10_000, 20_000, "7#6#6#6#18");
        // The honour board shows 25.000 for "lucky", the sum of the two results' first amounts
        // (10,000 + 15,000).
        server.recordResult(TaiXiu.GAME_ID, lucky, 15_000, 30_000, "8#5#5#6#16");
        TaiXiuPanel panel = join("honour", 100_000, false);
        click(find(panel, listener("DateClickListener")));
        until(game, 3, () -> shows(HistoryPopup.getInstance(), "lucky"));
        assertTrue(shows(HistoryPopup.getInstance(), "25.000"));
    }

    @Test
    public void chatLinesGoOutComeBackAndReturnWithTheHistory() {
        TaiXiuPanel panel = join("talker", 100_000, false);
        ((TextField) find(panel.chatPanel, actor -> actor instanceof TextField)).setText("hello tai");
        click(find(panel.chatPanel, listener("SubmitTextListener")));
        until(game, 3, () -> shows(panel.chatPanel, "hello tai"));

        // A panel built afresh (as after leaving the lobby) gets the line back from the history.
        TaiXiuPanel.destroy();
        GameScreen.sidePanel.openSubPanel();
        TaiXiuPanel fresh = TaiXiuPanel.getInstance();
        assertFalse(shows(fresh.chatPanel, "hello tai"));
        until(game, 3, () -> fresh.chatPanel.messages.size() == 1
                && shows(fresh.chatPanel, "hello tai"));
    }
}
