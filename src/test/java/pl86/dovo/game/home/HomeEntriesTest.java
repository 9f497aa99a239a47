package pl86.dovo.game.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup12.SupportPopup;
import pl86.dovo.game.popup13.RankEntry;
import pl86.dovo.game.popup13.RankPopup;
import pl86.dovo.game.widget.NoticeBar;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The lobby's entries, each tapped in one lobby that a player reached through the login screen,
 * against the stand-in. Another player, "rich", hit a jackpot in the Egypt slot before.
 */
public class HomeEntriesTest {
    private static StandInServer server;
    private static DovoGame game;
    private static HomeScreen home;
    private static Player player;

    @BeforeClass
    public static void enterLobby() throws Exception {
        server = GameTestSupport.startServer();
        Player rich = server.addPlayer("rich", "pass-rich", 9000000);
        // rich's 400,000 win is what the jackpot feed and the event board show later.
        server.recordResult(32, rich, 1000, 400000, "No hu");
        game = GameTestSupport.enterLobby(server, "homer", 700000);
        home = (HomeScreen) game.getScreen();
        player = server.findPlayer("homer");
        // Lets the replies to the login's requests arrive before any test runs.
        settle();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Lets the requests sent so far be answered and the replies handled. */
    private static void settle() throws InterruptedException {
        // Forty frames with 10 ms sleeps give replies roughly 400 ms; a slower reply would leave
        // assertions reading old state.
        for (int i = 0; i < 40; i++) {
            GameTestSupport.frame(game);
            Thread.sleep(10);
        }
    }

    private static void tap(Actor actor) throws InterruptedException {
        GameTestSupport.click(actor);
        settle();
    }

    /** The actor under the group whose listener is of the named class, or null. */
    private static Actor withListener(Group group, String listener) {
        // Depth first: an actor's own listeners are checked before its children, and the first
        // match wins. Matching is on simple class name only.
        for (Actor actor : group.getChildren()) {
            for (EventListener candidate : actor.getListeners()) {
                if (candidate.getClass().getSimpleName().equals(listener)) {
                    return actor;
                }
            }
            Actor inner = actor instanceof Group ? withListener((Group) actor, listener) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first actor of the type under the group, depth first, or null. */
    private static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) {
            // A match on the actor itself ends the search before its children are searched.
            T found = type.isInstance(actor) ? type.cast(actor)
                    : actor instanceof Group ? find((Group) actor, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A negative accountTab switches the check to the wallet's selected tab; for example, (-1, 3)
     * needs a Window on the overlay stage and wallet tab 3 selected.
     */
    private static void assertOpen(int accountTab, int walletTab) {
        assertNotNull(find(home.overlayStage.getRoot(), Window.class));
        if (accountTab >= 0) {
            assertEquals(accountTab, pl86.dovo.game.popup8.PopupDialog.selectedTab);
        } else {
            assertEquals(walletTab, pl86.dovo.game.popup5.PopupController.selectedTab);
        }
    }

    @Test
    public void headerEntriesOpenTheAccountAndWalletTabs() throws Exception {
        HomeHeader header = home.inventory;
        // Each check reads the static selectedTab that the latest tap set.
        tap(header.getMailIcon());
        assertOpen(2, -1);
        tap(withListener(header, "CarouselClickListener"));
        assertOpen(0, -1);
        tap(header.giftboxIcon);
        assertOpen(4, -1);
        tap(header.bagAddIcon);
        assertOpen(-1, 0);
        tap(header.menuButton);
        assertOpen(-1, 3);
    }

    @Test
    public void bottomMenuEntriesOpenTheirPopups() throws Exception {
        BottomMenu menu = home.shop;
        tap(menu.storeIcon);
        assertOpen(3, -1);
        tap(menu.cashFlowIcon);
        assertOpen(-1, 1);
        tap(menu.rechargeIcon);
        assertOpen(-1, 2);
        tap(menu.agencyIcon);
        assertOpen(-1, 4);
        // Gdx.net is swapped for a mock so that openURI calls are recorded; the finally block
        // restores it even when a verify fails.
        Net net = Gdx.net;
        Gdx.net = mock(Net.class);
        try {
            tap(menu.otpIcon);
            verify(Gdx.net).openURI(GameState.appOtpUrl);
            tap(menu.supportIcon);
            SupportPopup support = find(home.overlayStage.getRoot(), SupportPopup.class);
            assertTrue(GameTestSupport.shows(support, "@dovo.fanpage"));
            tap(withListener(support, "FacebookListener"));
            verify(Gdx.net).openURI(GameState.fbFanpage);
        } finally {
            Gdx.net = net;
        }
    }

    @Test
    public void topListRanksThePlayersByBalance() throws Exception {
        tap(home.shop.rankIcon);
        RankPopup rank = find(home.stage.getRoot(), RankPopup.class);
        // rich, with 9,000,000, must appear in a rank entry, while homer only has to appear
        // somewhere in the popup.
        assertTrue(GameTestSupport.shows(find(rank, RankEntry.class), "rich"));
        assertTrue(GameTestSupport.shows(rank, "homer"));
    }

    @Test
    public void jackpotFeedListsTheJackpots() {
        // The feed was filled from the win recorded before login.
        assertTrue(GameTestSupport.shows(home.effects, "rich"));
        assertTrue(GameTestSupport.shows(home.effects, "+400.000"));
    }

    @Test
    public void eventCarouselOpensTheBoardWithTheJackpotNews() throws Exception {
        int gamesOn = 0;
        // Counts the events from 1 to 50 whose status is 1; the carousel's first table must hold
        // exactly that many ImageWithFallback cards.
        for (int id = 1; id <= 50; id++) {
            gamesOn += GameState.eventList.get(id).getStatus() == 1 ? 1 : 0;
        }
        int cards = 0;
        for (Actor card : find(home.cardPanel, com.badlogic.gdx.scenes.scene2d.ui.Table.class).getChildren()) {
            cards += card instanceof ImageWithFallback ? 1 : 0;
        }
        assertEquals(gamesOn, cards);
        tap(home.cardPanel);
        Window board = home.lobbyView.window;
        assertTrue(GameTestSupport.shows(board, "Su kien "));
        tap(withListener(board, "SetModeOneClickListener"));
        // Mode one shows the jackpot news, including the win rich had in setup.
        assertTrue(GameTestSupport.shows(board, "rich no hu "));
        tap(withListener(board, "ResetClickListener"));
    }

    @Test
    public void anotherPlayersJackpotReachesTheNoticeBarTheBadgeAndTheNotifications() throws Exception {
        // The count from before is kept so the check holds whatever earlier tests added.
        int before = GameState.totalNotify;
        Player rich = server.findPlayer("rich");
        synchronized (server) {
            // A new jackpot for rich, recorded under the server lock, must reach homer's client as
            // one more notification.
            server.recordResult(40, rich, 100, 200000, "jackpot");
        }
        GameTestSupport.until(game, 5, () -> GameState.totalNotify == before + 1);
        settle();
        // The notice bar, the badge showing before + 1, and the board each have to show the new
        // jackpot.
        assertTrue(GameTestSupport.shows(find(home.stage.getRoot(), NoticeBar.class), "200.000 tai Thuy thu"));
        assertTrue(GameTestSupport.shows(home.inventory.getNotificationIcon(), String.valueOf(before + 1)));
        tap(home.inventory.getNotificationIcon());
        assertTrue(GameTestSupport.shows(home.lobbyView.window, "rich no hu 200.000 tai Thuy thu"));
        tap(withListener(home.lobbyView.window, "ResetClickListener"));
    }

    @Test
    public void serverNoticesChangeTheBalanceAndTheMailBadge() throws Exception {
        int letters = GameState.totalInbox;
        synchronized (server) {
            // The server record is changed first and then announced, and a letter is delivered as
            // well; the client must reflect both.
            player.balance += 55000;
            server.home.balanceChanged(player, "Credit");
            server.home.deliver(player, "Hello", "A letter");
        }
        long balance = player.balance;
        // Waits on both the balance and the inbox count, since two separate notices were sent.
        GameTestSupport.until(game, 5, () -> GameState.currentLevel.balance == balance && GameState.totalInbox == letters + 1);
        settle();
        // The header shows the balance in the client's grouped number format.
        assertTrue(GameTestSupport.shows(home.inventory, pl86.dovo.game.common.FormatUtil.formatGrouped(balance)));
        assertTrue(GameTestSupport.shows(home.inventory.getMailIcon(), String.valueOf(letters + 1)));
    }

    @Test
    public void nameEntrySavesTheDisplayName() throws Exception {
        ConfirmPopup entry = find(home.stage.getRoot(), ConfirmPopup.class);
        entry.inputField.setText("Homer Simpson");
        tap(withListener(entry, "SubmitListener"));
        // The saved name comes back in lower case, on the client and on the server's player record
        // alike.
        assertEquals("homer simpson", GameState.currentLevel.fullName);
        assertEquals("homer simpson", player.fullName);
        assertFalse(entry.hasParent());
        assertTrue(GameTestSupport.shows(home.inventory, "homer simpson"));
    }

    @Test
    public void settingsAreSavedAndTheHotlineDials() throws Exception {
        tap(home.inventory.settingIcon);
        Window settings = home.popupPanel.popup;
        // The sound setting is toggled by a tap, then reloaded from storage to prove that the tap
        // saved it; the end of the test restores and saves the original value.
        boolean sound = Settings2.INSTANCE.soundOn;
        tap(withListener(settings, "SoundToggleListener"));
        Settings2.INSTANCE.loadSettings();
        assertEquals(!sound, Settings2.INSTANCE.soundOn);
        tap(withListener(settings, "ShareListener"));
        // The share entry makes a dial call through the platform bridge with the footer text.
        assertTrue(((GameTestSupport.RecordingBridge) game.platform).calls.contains("dial " + GameState.footerText));
        tap(withListener(settings, "DoneButtonListener"));
        // Done clears the popup panel's popup field.
        assertEquals(null, home.popupPanel.popup);
        Settings2.INSTANCE.soundOn = sound;
        Settings2.INSTANCE.saveSettings();
    }
}
