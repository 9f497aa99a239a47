package pl86.dovo.game.levelselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.math.Vector2;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.Assets;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.Player;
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

    /** The symbols the reels show, by reel then row (0 top), and -1 where no symbol sits. */
    static int[][] shownGrid(GameBoard board) {
        ReelBoard grid = board.getGrid();
        Reel[] reels = {grid.getFirstReel(), grid.getSecondReel(), grid.getThirdReel(), grid.getFourthReel(), grid.getFifthReel()};
        int[][] shown = new int[5][3];
        for (int[] r : shown) Arrays.fill(r, -1);
        for (int i = 0; i < 5; i++) {
            collect(reels[i], reels[i], shown[i]);
        }
        return shown;
    }

    static void collect(Reel reel, Group group, int[] rows) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof WinEffectGroup) {
                Vector2 at = actor.localToActorCoordinates(reel, new Vector2(0, 0));
                int row = Math.round((669 - 223 - at.y) / 223f);
                if (row >= 0 && row < 3 && Math.abs(669 - 223 - at.y - row * 223) < 40) {
                    for (Actor child : ((Group) actor).getChildren()) {
                        for (int code = 0; code < 13; code++) {
                            if (((TextureRegionDrawable) ((Image) child).getDrawable()).getRegion()
                                    == Assets.INSTANCE.skin.getRegion(Assets.NEW_IMAGES + "thienlong/item" + code)) {
                                rows[row] = code;
                            }
                        }
                    }
                }
            } else if (actor instanceof Group) {
                collect(reel, (Group) actor, rows);
            }
        }
    }

    @Test
    public void explore() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "tl1", 15000);
        Player player = server.findPlayer("tl1");
        HomeScreen home = (HomeScreen) game.getScreen();
        GameTestSupport.frames(game, 10);
        GameTestSupport.click(withListener(home.stage.getRoot(), "ThienlongListener"));
        GameTestSupport.until(game, 5, () -> game.getScreen() instanceof SlotScreen);
        SlotScreen screen = (SlotScreen) game.getScreen();
        GameTestSupport.frames(game, 60);
        System.out.println("shows 500.000 " + GameTestSupport.shows(screen.overlayStage.getRoot(), "500.000"));
        GameTestSupport.click(withListener(screen.overlayStage.getRoot(), "ChooseSlot2Listener"));
        GameTestSupport.frames(game, 30);
        GameBoard board = GameBoard.getInstance();
        GameTestSupport.click(board.reel);
        for (int k = 0; k < 20; k++) {
            GameTestSupport.frames(game, 10);
            StringBuilder sb = new StringBuilder(); labels(screen.overlayStage.getRoot(), sb); labels(screen.stage.getRoot(), sb);
            System.out.println(k + " state " + board.getState() + " bal " + GameState.currentLevel.balance + " touch " + board.reel.getTouchable() + " " + sb);
        }
    }

    static void labels(Actor a, StringBuilder sb) {
        if (!a.isVisible()) return;
        if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Label) sb.append(((com.badlogic.gdx.scenes.scene2d.ui.Label) a).getText()).append('|');
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) labels(c, sb);
    }

    static void dump(Group g, int depth) {
        for (Actor a : g.getChildren()) {
            if (depth < 2) {
                StringBuilder sb = new StringBuilder();
                for (EventListener l : a.getListeners()) sb.append(l.getClass().getSimpleName()).append(',');
                System.out.println("                ".substring(0, depth * 2) + a.getClass().getSimpleName() + " vis " + a.isVisible() + " " + sb + " at " + a.getX() + "," + a.getY());
                if (a instanceof Group) dump((Group) a, depth + 1);
            }
        }
    }

    static void count(Group group, StringBuilder sb) {
        for (Actor a : group.getChildren()) {
            if (a instanceof WinEffectGroup) sb.append(((Group) a).getChildren().size).append(' ');
            else if (a instanceof Group) count((Group) a, sb);
        }
    }
}
