package pl86.dovo.game.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.popup5.WalletSupport;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.game.response.LoadCashHistoryCard;
import pl86.dovo.standin.StandInServer;

/**
 * The wallet's recharge tab (history2) from the lobby, against the stand-in, whose billing
 * answers unpaid unless a test sets it paid.
 */
public class RechargeTabTest {
    private StandInServer server;
    private DovoGame game;
    private Window wallet;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
        game = GameTestSupport.enterLobby(server, "charger", 50000);
        wallet = WalletSupport.open(game, 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The bridge's log of calls the game made to the platform, in order; the cast relies on the
     * game's platform being the recording bridge.
     */
    private List<String> phone() {
        return ((GameTestSupport.RecordingBridge) game.platform).calls;
    }

    private void paid() {
        synchronized (server) {
            server.wallet.billing = (player, what, amount) -> true;
        }
    }

    @Test
    public void cardTopUpIsRefusedUnpaidAndCreditedPaidShowingInTheHistory() {
        HistoryPanel card = AccountPopupSupport.find(wallet, HistoryPanel.class::isInstance);
        // Waits until the card panel's progress panel shows its first part, which the taps below
        // rely on.
        GameTestSupport.until(game, 5, () -> card.getProgressPanel().showFirst);
        // Submitting before a card and an amount are chosen must show the fill-in message.
        GameTestSupport.click(card.doneButton);
        assertTrue(GameTestSupport.shows(card, "Vui long nhap day du thong tin the"));

        WalletSupport.tap(game, card, "FirstOptionListener");
        // Picks the toggle whose index is the 100,000 denomination.
        GameTestSupport.click(((ToggleEntry) AccountPopupSupport.find(card,
                actor -> actor instanceof ToggleEntry && ((ToggleEntry) actor).getIndex() == 100000)).getButton());
        card.firstInput.setText("123456789012");
        card.secondInput.setText("98765432101");
        GameTestSupport.click(card.doneButton);
        // Unpaid billing refuses the card, so the balance stays at the starting 50,000.
        WalletSupport.showsSoon(game, card, "was not accepted");
        assertEquals(50000, GameState.currentLevel.balance);

        paid();
        GameTestSupport.click(card.doneButton);
        // Once paid, the same submission credits 100,000, taking 50,000 to 150,000, and the bridge
        // records a purchase of that amount.
        GameTestSupport.until(game, 5, () -> GameState.currentLevel.balance == 150000);
        assertTrue(phone().contains("purchase 100000 100.000"));

        WalletSupport.tap(game, card, "HistoryButtonListener2");
        RecordListPopup history = AccountPopupSupport.find(wallet, RecordListPopup.class::isInstance);
        // The history lists both the refused attempt and the credited one, together with the
        // serial typed into the second input.
        WalletSupport.showsSoon(game, history, "That bai");
        assertTrue(GameTestSupport.shows(history, "Thanh cong") && GameTestSupport.shows(history, "98765432101"));
    }

    @Test
    public void cardHistoryShowsANoonTopUpAtNoon() {
        HistoryPanel card = AccountPopupSupport.find(wallet, HistoryPanel.class::isInstance);
        GameTestSupport.until(game, 5, () -> card.getProgressPanel().showFirst);
        WalletSupport.tap(game, card, "HistoryButtonListener2");
        RecordListPopup history = AccountPopupSupport.find(wallet, RecordListPopup.class::isInstance);
        GameTestSupport.until(game, 5, () -> AccountPopupSupport.find(history, ScrollPane.class::isInstance) != null);
        // One record is fed straight into the list, without the server, so only the time format is
        // tested: the 24-hour timestamp must read as hours, "h", minutes, then day/month/year, so
        // 12:30 becomes 12h30.
        history.setRecords(new Vector<LoadCashHistoryCard>(Collections.singletonList(new LoadCashHistoryCard(
                new JsonObject("{\"p14\":1,\"q6\":\"98765432101\",\"s4\":\"2026-12-17 12:30:00\"}")))));
        assertTrue(GameTestSupport.shows(history, "12h30 17/12/2026"));
    }

    @Test
    public void aLoneSmsTabStaysWithoutHeaderAfterItsHistory() {
        // Saves the three static amounts so the finally block can restore them for the tests that
        // follow.
        String card = GameState.potionAmount, sms = GameState.slotEAmount, store = GameState.starAmount;
        // With only the SMS amount non-zero, showing and then hiding a result must leave tab 0
        // hidden.
        GameState.potionAmount = "0";
        GameState.slotEAmount = "1";
        GameState.starAmount = "0";
        try {
            PopupTabs tabs = new PopupTabs(game);
            tabs.showResult(1);
            tabs.hideResult();
            assertFalse(tabs.tabs.get(0).isVisible());
        } finally {
            GameState.potionAmount = card;
            GameState.slotEAmount = sms;
            GameState.starAmount = store;
        }
    }

    @Test
    public void smsTopUpOpensTheComposerWithTheSyntax() {
        // Sub-tab 1 is the SMS panel; its filter panel must show its second part before the option
        // tap works.
        AccountPopupSupport.subTab(game, wallet, 1);
        MainHistoryPopup sms = AccountPopupSupport.find(wallet, MainHistoryPopup.class::isInstance);
        GameTestSupport.until(game, 5, () -> sms.getFilterPanel().showSecond);
        WalletSupport.tap(game, sms, "SecondOptionListener");
        WalletSupport.tap(game, sms, "SendSmsListener2");
        // The newest bridge call must be the composer carrying the number, the syntax and the
        // player's name.
        assertEquals("sms 8x98 NAP 10 charger", phone().get(phone().size() - 1));
    }

    @Test
    public void inAppPackageIsRefusedUnpaidAndItsMoneyArrivesPaid() {
        // Sub-tab 2 is the store; the 1,000,000 label appearing shows that its packages have
        // loaded.
        AccountPopupSupport.subTab(game, wallet, 2);
        HistoryPopup store = AccountPopupSupport.find(wallet, HistoryPopup.class::isInstance);
        WalletSupport.showsSoon(game, store, "1.000.000");
        WalletSupport.tap(game, store, "SendSmsListener");
        // Unpaid, the purchase is refused and the balance stays at 50,000.
        AccountPopupSupport.showsSoon(game, "was not paid");
        assertEquals(50000, GameState.currentLevel.balance);

        paid();
        WalletSupport.tap(game, store, "SendSmsListener");
        // Once paid, the package adds 10,000, taking 50,000 to 60,000.
        GameTestSupport.until(game, 5, () -> GameState.currentLevel.balance == 60000);
        WalletSupport.tap(game, store, "HistoryButtonListener");
        RecordListPopup history = AccountPopupSupport.find(wallet, RecordListPopup.class::isInstance);
        WalletSupport.showsSoon(game, history, "Thanh cong");
    }
}
