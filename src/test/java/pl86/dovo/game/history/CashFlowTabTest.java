package pl86.dovo.game.history;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.popup5.WalletSupport;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/** The wallet's cash-flow tab (history) from the lobby, against the stand-in. */
public class CashFlowTabTest {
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
    public void movementsShowNewestFirstByPageAndByType() {
        Player player = server.addPlayer("flow", "pass", 100000);
        // Eleven Egypt spins as the game files them: a win of 4,000, then ten losses of 1,000.
        synchronized (server) {
            for (int i = 0; i < 11; i++) {
                // The balance runs from 100,000 up to 104,000, then falls 1,000 per loss to 94,000
                // after the tenth.
                player.balance += i == 0 ? 4000 : -1000;
                server.recordResult(32, player, 1000, i == 0 ? 5000 : 0, "spin");
            }
        }
        DovoGame game = AccountPopupSupport.enter(player);
        Window wallet = WalletSupport.open(game, 1);
        CashflowPanel panel = AccountPopupSupport.find(wallet, CashflowPanel.class::isInstance);
        // The first page holds the newest losses, down to the final 94,000 balance.
        WalletSupport.showsSoon(game, panel, "-1.000");
        assertTrue(GameTestSupport.shows(panel, "Choi Ai Cap") && GameTestSupport.shows(panel, "94.000"));

        GameTestSupport.click(panel.nextButton);
        GameTestSupport.until(game, 5, () -> !GameTestSupport.shows(panel, "-1.000"));
        // The second page no longer shows a loss and reaches back to the win, where the balance
        // stood at 104,000.
        assertTrue(GameTestSupport.shows(panel, "Choi Ai Cap") && GameTestSupport.shows(panel, "104.000"));
        // Next on the last page stays there.
        GameTestSupport.click(panel.nextButton);
        GameTestSupport.frames(game, 20);
        assertTrue(GameTestSupport.shows(panel, "104.000") && !GameTestSupport.shows(panel, "-1.000"));

        // After the third type tab is tapped, the spin label has to leave the panel.
        WalletSupport.tap(game, panel, "ThirdTabListener");
        GameTestSupport.until(game, 5, () -> !GameTestSupport.shows(panel, "Choi Ai Cap"));
    }
}
