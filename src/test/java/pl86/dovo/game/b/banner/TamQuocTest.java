package pl86.dovo.game.b.banner;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.math.Vector2;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.StandInServer;

public class TamQuocTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    static void dump(Group g, String indent) {
        for (Actor a : g.getChildren()) {
            Vector2 p = a.localToStageCoordinates(new Vector2(0, 0));
            System.out.println(indent + a.getClass().getSimpleName() + " " + a.getName() + " at " + p + " size " + a.getWidth() + "x" + a.getHeight() + " vis " + a.isVisible());
            if (a instanceof Group && indent.length() < 4) {
                dump((Group) a, indent + "  ");
            }
        }
    }

    @Test
    public void debug() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "tq", 1000000);
        ((HomeScreen) game.getScreen()).openTamQuocScreen();
        GameTestSupport.frames(game, 20);
        SlotScreen screen = (SlotScreen) game.getScreen();
        GameTestSupport.click(SlotGameGroup.getInstance());
        System.out.println("=== overlay");
        dump(screen.overlayStage.getRoot(), "  ");
        System.out.println("=== stage top");
        dump(screen.stage.getRoot(), "   ");
    }
}
