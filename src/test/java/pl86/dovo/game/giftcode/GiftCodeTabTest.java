package pl86.dovo.game.giftcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pl86.dovo.game.popup8.AccountPopupSupport.find;
import static pl86.dovo.game.popup8.AccountPopupSupport.showsSoon;
import static pl86.dovo.game.popup8.AccountPopupSupport.withListener;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.standin.StandInServer;

/** The account popup's gift code tab (giftcode/), opened by the lobby's gift box. */
public class GiftCodeTabTest {
    private StandInServer server;
    private DovoGame game;
    private GiftCodePopup form;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
        long t0 = System.nanoTime();
        game = GameTestSupport.enterLobby(server, "gina", 100000);
        System.out.println("TIMING enterLobby " + (System.nanoTime() - t0) / 1000000);
        Window window = AccountPopupSupport.open(game, 4);
        form = find(window, GiftCodePopup.class::isInstance);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void redeem(String code) {
        form.nameInput.setText(code);
        GameTestSupport.click(withListener(form, GiftSubmitListener.class));
    }

    @Test
    public void aCodeCreditsTheBalanceOnce() {
        redeem("tanthu");
        showsSoon(game, "+50.000");
        assertEquals(150000, server.findPlayer("gina").balance);
        assertEquals(150000, GameState.currentLevel.balance);
        redeem("TANTHU");
        showsSoon(game, "already used");
        assertEquals(150000, server.findPlayer("gina").balance);
    }

    @Test
    public void aCodeShorterThanFiveCharactersIsNotSent() {
        redeem("abcd");
        showsSoon(game, "Giftcode phai tu 5 den 20 ky tu");
        GameTestSupport.frames(game, 5);
        assertNull(find(form, GiftRewardActor.class::isInstance));
        assertEquals(100000, server.findPlayer("gina").balance);
    }
}
