package pl86.dovo.game.giftcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pl86.dovo.game.popup8.AccountPopupSupport.find;
import static pl86.dovo.game.popup8.AccountPopupSupport.showsSoon;
import static pl86.dovo.game.popup8.AccountPopupSupport.withListener;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/** The account popup's gift code tab (giftcode/), opened by the lobby's gift box. */
public class GiftCodeTabTest {
    private StandInServer server;
    private DovoGame game;
    private GiftCodePopup form;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the code into the form's input and clicks the actor that carries the submit listener,
     * so the same path as a real tap runs; form must already be set.
     */
    private void redeem(String code) {
        form.nameInput.setText(code);
        GameTestSupport.click(withListener(form, GiftSubmitListener.class));
    }

    @Test
    public void aCodeOfFiveCharactersOrMoreCreditsTheBalanceOnce() throws Exception {
        server = GameTestSupport.startServer();
        game = GameTestSupport.enterLobby(server, "gina", 100000);
        Player gina = server.findPlayer("gina");
        form = find(AccountPopupSupport.open(game, 4), GiftCodePopup.class::isInstance);
        // Four characters is below the five the message asks for, so no reward actor may appear,
        // even after five more frames.
        redeem("abcd");
        showsSoon(game, "Giftcode phai tu 5 den 20 ky tu");
        GameTestSupport.frames(game, 5);
        assertNull(find(form, GiftRewardActor.class::isInstance));
        redeem("tanthu");
        showsSoon(game, "+50.000");
        // The 100,000 start plus 50,000 gives 150,000, both on the server and in the client's
        // copy.
        assertEquals(150000, gina.balance);
        assertEquals(150000, GameState.currentLevel.balance);
        // The same code in capitals counts as already used, so the balance stays at 150,000.
        redeem("TANTHU");
        showsSoon(game, "already used");
        assertEquals(150000, gina.balance);
    }
}
