/*
 * Opens the card store, tab 3 of the account popup (reached through openEvents), and buys cards
 * through it. It checks the shown text, the server's balance and the client's GameState copy. open
 * waits for the first RechargeCard because the card list arrives from the server after the popup
 * opens. buy picks a card by its depth-first index and, when given a confirm listener class,
 * presses that button too.
 */
package pl86.dovo.game.popup11;

import static org.junit.Assert.assertEquals;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.popup8.AccountPopupSupport.find;
import static pl86.dovo.game.popup8.AccountPopupSupport.showsSoon;
import static pl86.dovo.game.popup8.AccountPopupSupport.subTab;
import static pl86.dovo.game.popup8.AccountPopupSupport.withListener;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The account popup's card store (popup11), opened by the lobby's store button: the cards, buying
 * one with game money (with the OTP code when OTP is on), the player's purchases and the rules.
 */
public class CardStoreTabTest {
    private StandInServer server;
    private DovoGame game;
    private TabbedPanel store;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(Player player) {
        game = AccountPopupSupport.enter(player);
        Window window = AccountPopupSupport.open(game, 3);
        store = find(window, TabbedPanel.class::isInstance);
        // Without this wait, a test could look for cards before the server's list has been
        // rendered.
        until(game, 5, () -> find(store, RechargeCard.class::isInstance) != null);
    }

    /** The store's cards come as the stand-in lists them: Viettel 20.000, 50.000, 100.000, 200.000, ... */
    private void buy(int card, Class<? extends EventListener> confirm) {
        // all gathers every RechargeCard depth first, so the index follows the order the server
        // lists the cards in.
        click(AccountPopupSupport.all(store, RechargeCard.class::isInstance).get(card));
        GameTestSupport.frames(game, 2);
        if (confirm != null) {
            click(withListener(store, confirm));
            GameTestSupport.frames(game, 2);
        }
    }

    @Test
    public void aCardIsBoughtWithGameMoneyAndListedInThePurchases() {
        Player nora = server.addPlayer("nora", "pw", 100000);
        open(nora);
        // The store is expected to show 12 cards.
        assertEquals(12, AccountPopupSupport.all(store, RechargeCard.class::isInstance).size());
        // Card 3 is the 200.000 card; it is refused for a 100,000 balance, so no confirm is
        // pressed.
        buy(3, null);
        showsSoon(game, "Ban khong du");
        buy(0, ConfirmPurchaseListener.class);
        showsSoon(game, "You bought Viettel 20.000");
        // 100,000 − 76,000 = 24,000 is taken for the 20.000 card, which is 1.2 times its face
        // value; the test below shows the same rate.
        assertEquals(76000, nora.balance);
        assertEquals(76000, GameState.currentLevel.balance);
        // Sub-tab 3 lists the player's purchases, and sub-tab 2 shows the rules text.
        subTab(game, store, 3);
        until(game, 5, () -> shows(store, "Viettel 20.000 "));
        subTab(game, store, 2);
        until(game, 5, () -> shows(store, "Exchange game money for phone cards"));
    }

    @Test
    public void withOtpOnAPurchaseAsksForTheCodeSentToThePhone() {
        Player olga = server.addPlayer("olga", "pw", 200000);
        olga.phone = "0955555555";
        olga.otpOn = true;
        open(olga);
        // With OTP on, the confirm button is ClaimRewardListener, and it sends a code to the phone
        // instead of buying at once.
        buy(1, ClaimRewardListener.class);
        showsSoon(game, "sent to 0955555555");
        ((TextInputField) find(store, TextInputField.class::isInstance)).setText(olga.otp);
        click(withListener(store, OtpSubmitListener.class));
        showsSoon(game, "You bought Viettel 50.000");
        // 200,000 − 60,000 for the 50.000 card (1.2 × 50,000) = 140,000, on both the server and
        // the client.
        assertEquals(140000, olga.balance);
        assertEquals(140000, GameState.currentLevel.balance);
    }
}
