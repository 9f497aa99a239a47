package pl86.dovo.game.popup8;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.home.options.LoginScreen;
import pl86.dovo.game.home.options.LoginScreenAccess;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The account popup (popup8) driven the way the lobby header opens it, against the in-process
 * stand-in: log a prepared player in, open a tab, find its parts, wait for the server's answer.
 */
public class AccountPopupSupport {
    /**
     * Logs in a player the test has set up on the stand-in (a phone, OTP on) and returns the game
     * on the lobby.
     */
    public static DovoGame enter(Player player) {
        GameTestSupport.startBackend();
        DovoGame game = new DovoGame(new GameTestSupport.RecordingBridge());
        game.create();
        GameTestSupport.until(game, 20, () -> game.getScreen() instanceof LoginScreen);
        LoginScreenAccess.logIn(game.getScreen(), player.name, player.password);
        GameTestSupport.until(game, 10, () -> game.getScreen() instanceof HomeScreen);
        return game;
    }

    /**
     * Opens the account popup on a tab through the lobby header's callbacks (0 avatar, 2 mail, 3
     * the store, 4 the gift box; 1 is the security tab of the profile popup) and returns its
     * window once the tab's content is there.
     */
    public static Window open(DovoGame game, int tab) {
        HomeScreen home = (HomeScreen) game.getScreen();
        if (tab == 2) {
            home.openMail();
        } else if (tab == 3) {
            home.openEvents();
        } else if (tab == 4) {
            home.openGiftbox();
        } else {
            home.openCarousel();
        }
        GameTestSupport.frames(game, 2);
        Window window = find(home.overlayStage.getRoot(), Window.class::isInstance);
        if (tab == 1) {
            GameTestSupport.click(find(window, actor -> actor instanceof PopupTab && ((PopupTab) actor).getTabIndex() == 1));
        }
        GameTestSupport.frames(game, 2);
        return window;
    }

    /** Clicks the tab button (a NumberButton) of the panel that stands for the given value. */
    public static void subTab(DovoGame game, Group panel, int value) {
        GameTestSupport.click(find(panel, actor -> actor instanceof NumberButton && ((NumberButton) actor).getValue() == value));
        GameTestSupport.frames(game, 2);
    }

    /** The first actor under the group, depth first, that matches. */
    @SuppressWarnings("unchecked")
    public static <T extends Actor> T find(Group group, Predicate<Actor> matches) {
        for (Actor actor : group.getChildren()) {
            if (matches.test(actor)) {
                return (T) actor;
            }
            if (actor instanceof Group) {
                T found = find((Group) actor, matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every actor under the group, depth first, that matches (not looking inside a match). */
    public static List<Actor> all(Group group, Predicate<Actor> matches) {
        List<Actor> found = new ArrayList<Actor>();
        for (Actor actor : group.getChildren()) {
            if (matches.test(actor)) {
                found.add(actor);
            } else if (actor instanceof Group) {
                found.addAll(all((Group) actor, matches));
            }
        }
        return found;
    }

    /** The first actor under the group with a listener of the type (a button by what it does). */
    public static Actor withListener(Group group, Class<? extends EventListener> type) {
        return find(group, actor -> {
            for (EventListener listener : actor.getListeners()) {
                if (type.isInstance(listener)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Renders frames until the screen shows the text on its overlay (toasts, popups). */
    public static void showsSoon(DovoGame game, String text) {
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(((GameScreen) game.getScreen()).overlayStage.getRoot(), text));
    }
}
