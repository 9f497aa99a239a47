/*
 * Transfers money between two players through the wallet's transfer tab and checks the fee, both
 * balances and both histories. openForm waits for the limits to arrive before the form is used.
 * submit fills the form, leaves the amount field so the fee is worked out, and presses transfer.
 * The second test covers a refused amount and the SMS-code confirmation of an OTP account.
 */
package pl86.dovo.game.popup7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup5.WalletSupport;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/** The wallet's transfer tab (popup7) from the lobby, against the stand-in. */
public class TransferTabTest {
    private StandInServer server;
    private DovoGame game;
    /**
     * Set by openForm; tests must call it before submit.
     */
    private TransferPopup2 form;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the transfer tab and waits for the limits (2003). */
    private Window openForm() {
        Window wallet = WalletSupport.open(game, 0);
        form = AccountPopupSupport.find(wallet, TransferPopup2.class::isInstance);
        // minAmount stays 0 until the limits come from the server.
        GameTestSupport.until(game, 5, () -> form.minAmount > 0);
        return wallet;
    }

    /** Fills the form, leaves the amount field (the fee is worked out then) and presses transfer. */
    private void submit(String recipient, String amount) {
        form.recipientInput.setText(recipient);
        form.amountInput.setText(amount);
        GameTestSupport.click(form.amountInput);
        GameTestSupport.click(form.amountInput);
        GameTestSupport.click(form.doneButton);
        GameTestSupport.frames(game, 2);
    }

    @Test
    public void transferMovesTheAmountAndChargesTheFeeShowingInBothBalancesAndHistories() {
        // The payee starts at 0, so its final balance equals the amount it received.
        Player payee = server.addPlayer("payee", "pass-payee", 0);
        game = GameTestSupport.enterLobby(server, "payer", 1000000);
        Window wallet = openForm();
        submit("payee", "100000");
        // The fee for 100,000 is 2,000, which is 2%.
        assertEquals("2.000", form.feeLabel.getText().toString());
        WalletSupport.tap(game, form, "ConfirmActionListener");
        AccountPopupSupport.showsSoon(game, "Chuyen tien thanh cong");
        // 1,000,000 − 100,000 − 2,000 = 898,000; the payee gets the whole 100,000, and the payer
        // bears the fee.
        assertEquals(898000, GameState.currentLevel.balance);
        assertEquals(100000, payee.balance);

        // Sub-tab 1 is the sender's history, which shows the recipient, the amount and the fee.
        AccountPopupSupport.subTab(game, wallet, 1);
        WalletSupport.showsSoon(game, wallet, "payee");
        assertTrue(GameTestSupport.shows(wallet, "100.000") && GameTestSupport.shows(wallet, "2.000"));

        // A fresh login as the payee replaces game, and GameState.currentLevel now holds the
        // payee's account.
        game = AccountPopupSupport.enter(payee);
        assertEquals(100000, GameState.currentLevel.balance);
        wallet = WalletSupport.open(game, 0);
        // Sub-tab 2 is the received history, which names the payer.
        AccountPopupSupport.subTab(game, wallet, 2);
        WalletSupport.showsSoon(game, wallet, "payer");
        assertTrue(GameTestSupport.shows(wallet, "100.000"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedAndAnOtpAccountConfirmsWithTheCodeSentBySms() {
        server.addPlayer("payee", "pass-payee", 0);
        Player payer = server.addPlayer("otppayer", "pass", 300000);
        payer.phone = "0911111111";
        payer.otpOn = true;
        game = AccountPopupSupport.enter(payer);
        openForm();
        // 400,000 is above the 300,000 balance, so the transfer is refused before any code field
        // appears.
        submit("payee", "400000");
        AccountPopupSupport.showsSoon(game, "So du khong du");
        assertNull(GameTestSupport.withListener(form, "ConfirmInputListener"));

        submit("payee", "100000");
        // ClaimRewardListener asks for the SMS code.
        WalletSupport.tap(game, form, "ClaimRewardListener");
        GameTestSupport.until(game, 5, () -> !payer.otp.isEmpty());
        // The code field is looked up under the ConfirmInputListener button's parent, so the code
        // goes into the field beside that button.
        TextInputField code = AccountPopupSupport.find(GameTestSupport.withListener(form, "ConfirmInputListener").getParent(),
                TextInputField.class::isInstance);
        code.setText(payer.otp);
        WalletSupport.tap(game, form, "ConfirmInputListener");
        AccountPopupSupport.showsSoon(game, "Chuyen tien thanh cong");
        // 300,000 − 100,000 − 2,000 = 198,000, with the same 2% fee.
        assertEquals(198000, GameState.currentLevel.balance);
        assertEquals(198000, payer.balance);
    }
}
