package pl86.dovo.game.egypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/** The Egypt slot from the lobby tile, through the real client and the in-process stand-in. */
public class EgyptSlotTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first actor under the group that has a listener of the given class. */
    static Actor withListener(Group group, String listenerClass) {
        for (Actor actor : group.getChildren()) {
            for (EventListener listener : actor.getListeners()) {
                if (listener.getClass().getSimpleName().equals(listenerClass)) {
                    return actor;
                }
            }
            if (actor instanceof Group) {
                Actor found = withListener((Group) actor, listenerClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    static String totalWin(SlotScreen slot) {
        for (Actor a : slot.getChildren()) {
            if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label && a.getX() == 1252) return ((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText().toString();
        }
        return "?";
    }

    @Test
    public void explore() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "egy1", 1000000);
        Player player = server.findPlayer("egy1");
        HomeScreen home = (HomeScreen) game.getScreen();
        GameTestSupport.frames(game, 60);
        GameTestSupport.click(withListener(home.stage.getRoot(), "EgyptListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof EgyptGameScreen);
        EgyptGameScreen screen = (EgyptGameScreen) game.getScreen();
        GameTestSupport.frames(game, 30);
        System.out.println("lobby pots shown: " + GameTestSupport.shows(screen.overlayStage.getRoot(), "500.000"));
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), "BetLevelOneListener"));
        GameTestSupport.frames(game, 30);
        SlotScreen slot = SlotScreen.getInstance();
        System.out.println("bet " + slot.getInfoPanel().getBet() + " amount " + slot.symbolBoard.getAmount());
        for (int i = 0; i < 20; i++) {
            long t0 = System.nanoTime();
            GameTestSupport.click(slot.spinButton);
            GameTestSupport.until(game, 10, () -> slot.state == SpinState.STATE_ROTATE);
            System.out.println("during spin: total label '" + totalWin(slot) + "' balance " + GameState.currentLevel.balance + " server " + player.balance);
            GameTestSupport.until(game, 20, () -> slot.state == SpinState.STATE_DONOTHING && !slot.resultPending);
            StandInServer.Result r = server.results.get(server.results.size() - 1);
            System.out.println("after " + (System.nanoTime() - t0) / 1000000 + " ms: level " + GameState.currentLevel.balance + " server " + player.balance
                + " win " + r.win + " lines " + r.detail + " total label '" + totalWin(slot) + "'");
            if (r.win > 0) break;
            GameTestSupport.until(game, 10, () -> slot.spinButton.getTouchable() == com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
        }
    }
}
