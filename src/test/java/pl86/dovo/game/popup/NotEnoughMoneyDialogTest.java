/*
 * Checks the dialog a game shows when the StandInServer refuses a stake, and where its two buttons
 * lead. The test enters the Egypt slot with 15,000, waits for the jackpot amount, picks the second
 * bet level and spins until the dialog appears in hudOverlay.window. One button opens the account
 * popup on tab 2 with its PopupTabs; the other opens tab 4, where the agents' text must appear.
 * SlotScreen's singleton is destroyed before and after so no slot survives between tests.
 */
package pl86.dovo.game.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.egypt.EgyptGameScreen;
import pl86.dovo.game.egypt.SlotScreen;
import pl86.dovo.game.history2.PopupTabs;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.popup5.PopupController;
import pl86.dovo.game.popup5.WalletSupport;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.standin.StandInServer;

/** The not-enough-money dialog a game shows when the stand-in refuses a stake. */
public class NotEnoughMoneyDialogTest {
    private StandInServer server;
    private DovoGame game;
    private EgyptGameScreen screen;

    @Before
    public void setUp() throws Exception {
        SlotScreen.destroy();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        SlotScreen.destroy();
    }

    /** Spins the Egypt slot's 20 lines at 1,000 with less money and waits for the dialog. */
    private void spinWithoutMoney() {
        GameTestSupport.click(SlotScreen.getInstance().spinButton);
        // The dialog's window being set is the sign the refusal arrived; screen must be assigned
        // before this runs.
        GameTestSupport.until(game, 5, () -> screen.hudOverlay.window != null);
    }

    @Test
    public void theDialogFromAGameLeadsToRechargeAndToTheAgents() {
        game = GameTestSupport.enterLobby(server, "broke", 15000);
        GameTestSupport.click(GameTestSupport.withListener(((HomeScreen) game.getScreen()).stage.getRoot(), "EgyptListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof EgyptGameScreen);
        screen = (EgyptGameScreen) game.getScreen();
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(screen.overlayStage.getRoot(), "50.000.000"));
        GameTestSupport.click(GameTestSupport.withListener(screen.overlayStage.getRoot(), "BetLevelTwoListener"));
        // Bet level two must show 5.000.000 in the slot before spinning, which makes the stake
        // exceed the 15,000 balance.
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(SlotScreen.getInstance(), "5.000.000"));

        spinWithoutMoney();
        WalletSupport.tap(game, screen.hudOverlay.window, "LoadCashListener");
        assertEquals(2, PopupController.selectedTab);
        assertNotNull(AccountPopupSupport.find(screen.overlayStage.getRoot(), PopupTabs.class::isInstance));

        // A second refused spin brings the dialog back so the other button can be tried.
        spinWithoutMoney();
        WalletSupport.tap(game, screen.hudOverlay.window, "ConfirmListener");
        assertEquals(4, PopupController.selectedTab);
        // Waits briefly for the agent entry's text, since the tab loads it after opening.
        AccountPopupSupport.showsSoon(game, "agent.hanoi");
    }
}
