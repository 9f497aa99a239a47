/*
 * Moves money between the wallet balance and the safe through the safe tab. It checks the client's
 * state, the server's Player record and the history rows. With OTP on, a withdrawal needs a code
 * requested from its confirmation popup, while a deposit goes through directly. The second test
 * checks that an amount too large for a long moves nothing.
 */
package pl86.dovo.game.popup6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

/** The wallet's safe tab (popup6) from the lobby, against the stand-in. */
public class SafeTabTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void depositAndAWithdrawalConfirmedWithTheSmsCodeMoveMoneyAndShowInTheHistory() {
        Player player = server.addPlayer("saver", "pass", 500000);
        player.phone = "0922222222";
        // OTP on makes the withdrawal below ask for a code.
        player.otpOn = true;
        DovoGame game = AccountPopupSupport.enter(player);
        // Tab 3 is the safe entry in the WalletSupport.open mapping.
        Window wallet = WalletSupport.open(game, 3);
        TransferPopup form = AccountPopupSupport.find(wallet, TransferPopup.class::isInstance);
        form.amountInput.setText("300000");
        GameTestSupport.click(form.doneButton);
        // The move shows up asynchronously, so the test waits on safeCash; 500,000 − 300,000
        // leaves a balance of 200,000.
        GameTestSupport.until(game, 5, () -> GameState.currentLevel.safeCash == 300000);
        assertEquals(200000, GameState.currentLevel.balance);
        // Amounts are shown with a dot as the thousands separator.
        assertTrue(GameTestSupport.shows(form, "300.000") && GameTestSupport.shows(form, "200.000"));

        // Sub-tab 1 is the withdrawal; the same TransferPopup instance keeps serving it, so its
        // fields are reused.
        AccountPopupSupport.subTab(game, wallet, 1);
        form.amountInput.setText("100000");
        GameTestSupport.click(form.doneButton);
        GameTestSupport.frames(game, 2);
        ConfirmPopup confirm = AccountPopupSupport.find(form, ConfirmPopup.class::isInstance);
        // A blank OTP sends nothing and keeps the confirmation open.
        WalletSupport.tap(game, confirm, "WithdrawConfirmListener");
        assertNotNull(confirm.getParent());
        WalletSupport.tap(game, confirm, "OtpRequestListener");
        // Waits until the server has issued a code before typing it in.
        GameTestSupport.until(game, 5, () -> !player.otp.isEmpty());
        ((TextInputField) AccountPopupSupport.find(confirm, TextInputField.class::isInstance)).setText(player.otp);
        WalletSupport.tap(game, confirm, "WithdrawConfirmListener");
        // The safe goes from 300,000 to 200,000, and the balance goes from 200,000 to 300,000.
        GameTestSupport.until(game, 5, () -> GameState.currentLevel.safeCash == 200000);
        assertEquals(300000, GameState.currentLevel.balance);
        assertEquals(200000, player.safe);

        // Sub-tab 2 is the history, and it lists both the deposit and the withdrawal.
        AccountPopupSupport.subTab(game, wallet, 2);
        HistoryPanel history = AccountPopupSupport.find(wallet, HistoryPanel.class::isInstance);
        WalletSupport.showsSoon(game, history, "Rut ket");
        assertTrue(GameTestSupport.shows(history, "Gui ket") && GameTestSupport.shows(history, "100.000"));
    }

    @Test
    public void anAmountBeyondTheNumberRangeMovesNothing() {
        Player player = server.addPlayer("bigsaver", "pass", 500000);
        DovoGame game = AccountPopupSupport.enter(player);
        TransferPopup form = AccountPopupSupport.find(WalletSupport.open(game, 3), TransferPopup.class::isInstance);
        // Twenty digits is above Long.MAX_VALUE (9,223,372,036,854,775,807, nineteen digits).
        form.amountInput.setText("99999999999999999999");
        GameTestSupport.click(form.doneButton);
        // Ten frames give any request time to land before the test checks that nothing moved.
        GameTestSupport.frames(game, 10);
        assertEquals(500000, GameState.currentLevel.balance);
        assertEquals(0, player.safe);
    }
}
