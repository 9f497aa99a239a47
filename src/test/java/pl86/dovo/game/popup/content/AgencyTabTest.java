/*
 * Checks that the wallet's agency tab lists the agents the server sends. It also checks that
 * tapping an agent switches the wallet to its transfer tab, with that agent filled in as the
 * recipient. Each test starts its own server in setUp and stops it in tearDown.
 */
package pl86.dovo.game.popup.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.popup5.PopupController;
import pl86.dovo.game.popup5.WalletSupport;
import pl86.dovo.game.popup7.TransferPopup2;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.standin.StandInServer;

/** The wallet's agency tab (popup/content) from the lobby, against the stand-in. */
public class AgencyTabTest {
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
    public void theAgentListLeadsToTheTransferFormWithTheAgentAsRecipient() {
        DovoGame game = GameTestSupport.enterLobby(server, "customer", 200000);
        // Tab 4 is the agency entry in the WalletSupport.open mapping.
        Window wallet = WalletSupport.open(game, 4);
        // The agent rows come from the server after the popup opens, so the test waits for one
        // before checking the others.
        WalletSupport.showsSoon(game, wallet, "Dai ly Sai Gon");
        assertTrue(GameTestSupport.shows(wallet, "agent.hanoi") && GameTestSupport.shows(wallet, "0912000002"));

        // Only the first ButtonClickListener, depth first, is pressed, so it must be the
        // agent.hanoi row for the recipient check below to hold.
        WalletSupport.tap(game, wallet, "ButtonClickListener");
        // selectedTab is static controller state, and 0 is the transfer tab.
        assertEquals(0, PopupController.selectedTab);
        TransferPopup2 form = AccountPopupSupport.find(wallet, TransferPopup2.class::isInstance);
        TextInputField recipient = AccountPopupSupport.find(form, TextInputField.class::isInstance);
        assertEquals("agent.hanoi", recipient.getText());
    }
}
