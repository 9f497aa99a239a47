package pl86.dovo.game.slot;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.List;

import pl86.dovo.game.Assets;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.standin.StandInServer;

/**
 * What the tests of the two 3x3 slot windows (Dragon Eggs here, Sailor) share: finding the
 * controls the windows build without a field, reading the symbols a reel shows and the spins the
 * stand-in drew. Spins that must win are drawn from fixed seeds of the stand-in's dice.
 */
public class WindowTestSupport {
    /** Seeds of the stand-in's draw on all 15 Dragon Eggs lines: a win on lines 10 and 11, a big win, a jackpot. */
    public static final long EGGS_WIN = 202, EGGS_BIG_WIN = 3, EGGS_JACKPOT = 75;
    /** Seeds of the stand-in's draw on all 10 Sailor lines: a win on lines 3 and 9, a big win, a jackpot. */
    public static final long SAILOR_WIN = 347, SAILOR_BIG_WIN = 31, SAILOR_JACKPOT = 171;

    /** The first actor under the group with a listener of the given class name. */
    public static Actor withListener(Group group, String listenerClass) {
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

    /**
     * Waits until the lobby's intro has run: its end sends the lobby's own requests to every game
     * (HomeInitRequests), and 2 s after the lobby shows it asks for the player's data once more
     * (HomeScreen.render). Their answers land in a window's singleton (a room's jackpot, the
     * balance), so a test drops that singleton after this and then opens the window.
     */
    public static void afterLobbyIntro(DovoGame game) {
        Actor list = withListener(((HomeScreen) game.getScreen()).stage.getRoot(), "FirstFeatureClickListener");
        while (!list.getClass().getSimpleName().equals("GameListPanel")) {
            list = list.getParent();
        }
        Actor intro = list;
        long end = System.nanoTime() + 2500000000L;
        GameTestSupport.until(game, 5, () -> !intro.hasActions() && System.nanoTime() > end);
    }

    /** The images under the group that show the region of the given name, in drawing order. */
    public static List<Actor> images(Group group, String region) {
        List<Actor> found = new ArrayList<Actor>();
        for (Actor actor : group.getChildren()) {
            if (shows(actor, region)) {
                found.add(actor);
            } else if (actor instanceof Group) {
                found.addAll(images((Group) actor, region));
            }
        }
        return found;
    }

    static boolean shows(Actor actor, String region) {
        return actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()
                == Assets.INSTANCE.skin.getRegion("new_images/" + region);
    }

    /**
     * The symbols a reel shows, top first: a spin appends its three symbols to the reel's strip
     * below the ones it keeps, so they are the reel's last three images of a symbol (symbol + 0..7).
     */
    public static int[] shown(Group reel, String symbol) {
        List<Integer> symbols = new ArrayList<Integer>();
        symbols(reel, symbol, symbols);
        int n = symbols.size();
        return new int[]{symbols.get(n - 3), symbols.get(n - 2), symbols.get(n - 1)};
    }

    private static void symbols(Group group, String symbol, List<Integer> found) {
        for (Actor actor : group.getChildren()) {
            for (int s = 0; s < 8; s++) {
                if (shows(actor, symbol + s)) {
                    found.add(s);
                }
            }
            if (actor instanceof Group) {
                symbols((Group) actor, symbol, found);
            }
        }
    }

    /** The grid of the stand-in's latest result, by reel then row (its detail: "a-b-c  d-e-f  g-h-i"). */
    public static int[][] lastGrid(StandInServer server) {
        String[] reels = last(server).detail.split("  ");
        int[][] grid = new int[reels.length][];
        for (int reel = 0; reel < reels.length; reel++) {
            String[] rows = reels[reel].split("-");
            grid[reel] = new int[rows.length];
            for (int row = 0; row < rows.length; row++) {
                grid[reel][row] = Integer.parseInt(rows[row]);
            }
        }
        return grid;
    }

    public static StandInServer.Result last(StandInServer server) {
        return server.results.get(server.results.size() - 1);
    }

    /** Drags an actor by (dx, dy) as a finger would: down at its centre, moved in steps, up. */
    public static void drag(Actor actor, float dx, float dy) {
        Vector2 start = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent.Type[] types = {InputEvent.Type.touchDown, InputEvent.Type.touchDragged,
                InputEvent.Type.touchDragged, InputEvent.Type.touchUp};
        float[] parts = {0, 0.5f, 1, 1};
        for (int i = 0; i < types.length; i++) {
            InputEvent event = new InputEvent();
            event.setType(types[i]);
            event.setStage(actor.getStage());
            event.setStageX(start.x + dx * parts[i]);
            event.setStageY(start.y + dy * parts[i]);
            actor.fire(event);
        }
    }
}
