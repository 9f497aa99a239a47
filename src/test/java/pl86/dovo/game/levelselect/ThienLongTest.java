package pl86.dovo.game.levelselect;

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
import pl86.dovo.standin.StandInServer;

public class ThienLongTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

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

    @Test
    public void explore() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "tl1", 1000000);
        HomeScreen home = (HomeScreen) game.getScreen();
        GameTestSupport.frames(game, 10);
        GameTestSupport.click(withListener(home.stage.getRoot(), "ThienlongListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof SlotScreen);
        SlotScreen screen = (SlotScreen) game.getScreen();
        GameTestSupport.frames(game, 60);
        System.out.println("shows 500.000 " + GameTestSupport.shows(screen.overlayStage.getRoot(), "500.000"));
        System.out.println("amount " + GameBoard.getInstance().getSpinCounter().getSelectedAmount());
    }
}
