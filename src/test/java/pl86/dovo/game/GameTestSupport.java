package pl86.dovo.game;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.home.options.LoginScreen;
import pl86.dovo.game.home.options.PopupScreen;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.standin.StandInServer;

/**
 * Runs the game under libGDX's headless backend with a mocked GL20, against the stand-in server
 * started in-process on a free port. Tests drive frames on their own thread with {@link #frames}
 * and {@link #until}.
 */
public class GameTestSupport {
    private static boolean started;

    /** What the game asked of the phone. */
    public static class RecordingBridge implements PlatformBridge {
        public final List<String> calls = new ArrayList<String>();

        public void sendSms(String subject, String bodyText) {
            calls.add("sms " + subject + " " + bodyText);
        }

        public void requestStoragePermission() {
            calls.add("permission");
        }

        public void showMessage(String title, String body) {
            calls.add("message " + title + " " + body);
        }

        public void dialPhone(String phoneNumber) {
            calls.add("dial " + phoneNumber);
        }

        public void logPurchase(long cost, String currency) {
            calls.add("purchase " + cost + " " + currency);
        }
    }

    /** Starts the headless backend once and installs the mocked GL. */
    public static synchronized void startBackend() {
        if (started) {
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        config.preferencesDirectory = "target/test-prefs/";
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Stub only: a mock that recorded every GL call of every frame would grow for the whole run.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(invocation -> {
            ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            return null;
        }).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(invocation -> {
            int name = invocation.getArgument(1);
            ((IntBuffer) invocation.getArgument(2)).put(0, name == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        }).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        started = true;
    }

    /** Starts the stand-in server on a free port and points the game's hosts and ports at it. */
    public static StandInServer startServer() throws Exception {
        // An earlier game's link, lost with its server, ends first: ending later, it would mark the
        // new game's link closed (SocketClient.closed is shared).
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("SocketClient")) {
                thread.join(5000);
            }
        }
        BaseGame.session = null;
        BaseGame.connection = null;
        GameState.pendingEffects.clear();
        GameState.loggedIn = false;
        StandInServer server = StandInServer.start(0);
        GameConfig.fosHost = "127.0.0.1";
        GameConfig.foHost = "127.0.0.1";
        GameConfig.serverPort = server.getPort();
        GameConfig.fallbackPort = server.getPort();
        return server;
    }

    private static long lastFrame;

    /**
     * One frame as the backend's loop would run it: the posted runnables (timer tasks among them),
     * then the game's render. A gap of over a second since the last frame (a new game's loading, an
     * earlier test) counts as no time, as a stalled loop would not pass it to the game either.
     */
    public static void frame(DovoGame game) {
        ((HeadlessApplication) Gdx.app).executeRunnables();
        MockGraphics graphics = (MockGraphics) Gdx.graphics;
        if (System.nanoTime() - lastFrame > 1000000000L) {
            graphics.updateTime();
            graphics.updateTime();
        }
        graphics.incrementFrameId();
        game.render();
        graphics.updateTime();
        lastFrame = System.nanoTime();
    }

    /**
     * Starts the game, logs a new player with the given balance in through the lobby login screen
     * and returns the game showing the lobby (home/HomeScreen).
     */
    public static DovoGame enterLobby(StandInServer server, String name, long balance) {
        startBackend();
        server.addPlayer(name, "pass-" + name, balance);
        DovoGame game = new DovoGame(new RecordingBridge());
        game.create();
        until(game, 20, () -> game.getScreen() instanceof pl86.dovo.game.home.options.LoginScreen);
        pl86.dovo.game.home.options.LoginScreenAccess.logIn(game.getScreen(), name, "pass-" + name);
        until(game, 10, () -> game.getScreen() instanceof pl86.dovo.game.home.HomeScreen);
        return game;
    }

    /**
     * Starts the game on the offline path (the config's j3 = 0), types the name into the name
     * login (screens/LoginScreen), presses its enter button (the last actor the screen adds) and
     * returns the game: on screens/HomeScreen when the screen took the name.
     */
    public static DovoGame enterOfflineLobby(StandInServer server, String name) {
        startBackend();
        server.loginPath = 0;
        DovoGame game = new DovoGame(new RecordingBridge());
        game.create();
        // The first frame's delta counts from here, not from the last frame of an earlier game.
        ((MockGraphics) Gdx.graphics).updateTime();
        until(game, 20, () -> game.getScreen() instanceof pl86.dovo.game.screens.LoginScreen);
        Group root = ((pl86.dovo.game.menu2.GameScreen) game.getScreen()).stage.getRoot();
        for (Actor actor : root.getChildren()) {
            if (actor instanceof TextInputField) {
                ((TextInputField) actor).setText(name);
            }
        }
        click(root.getChildren().peek());
        frames(game, 2);
        return game;
    }

    /** Renders n frames of the game. */
    public static void frames(DovoGame game, int n) {
        for (int i = 0; i < n; i++) {
            frame(game);
        }
    }

    /** Renders frames until the condition holds; fails after the given seconds. */
    public static void until(DovoGame game, double seconds, BooleanSupplier condition) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not reached in " + seconds + " s on "
                        + game.getScreen());
            }
            frame(game);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks an actor as a tap on its centre would. */
    public static void click(Actor actor) {
        Vector2 centre = actor.localToStageCoordinates(
                new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // The stage a tap goes through, also for an actor that keeps no stage of its own.
        Actor top = actor;
        while (top.getStage() == null && top.getParent() != null) {
            top = top.getParent();
        }
        InputEvent down = new InputEvent();
        down.setStage(top.getStage());
        down.setType(InputEvent.Type.touchDown);
        down.setStageX(centre.x);
        down.setStageY(centre.y);
        actor.fire(down);
        InputEvent up = new InputEvent();
        up.setStage(top.getStage());
        up.setType(InputEvent.Type.touchUp);
        up.setStageX(down.getStageX());
        up.setStageY(down.getStageY());
        actor.fire(up);
    }

    /** True when some label under the group shows the text. */
    public static boolean shows(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().contains(text)) {
                return true;
            }
            if (actor instanceof Group && shows((Group) actor, text)) {
                return true;
            }
        }
        return false;
    }

    /** The first actor under the group with a listener of the named class (the tap it answers), or null. */
    public static Actor withListener(Group group, String listenerClass) {
        for (Actor actor : group.getChildren()) {
            for (com.badlogic.gdx.scenes.scene2d.EventListener listener : actor.getListeners()) {
                if (listener.getClass().getSimpleName().equals(listenerClass)) {
                    return actor;
                }
            }
            Actor found = actor instanceof Group ? withListener((Group) actor, listenerClass) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
