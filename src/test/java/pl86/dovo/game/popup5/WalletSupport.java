package pl86.dovo.game.popup5;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup8.AccountPopupSupport;

/**
 * The wallet popup (popup5) opened through the entries the lobby and the games call on their
 * screen, against the in-process stand-in.
 */
public class WalletSupport {
    /**
     * Opens the wallet on a tab (0 transfer, 1 cash flow, 2 recharge, 3 safe, 4 agency) the way the
     * screen's entry for it does and returns its window.
     */
    public static Window open(DovoGame game, int tab) {
        GameScreen screen = (GameScreen) game.getScreen();
        if (tab == 0) {
            screen.showRoomScreen();
        } else if (tab == 1) {
            screen.showTownScreen();
        } else if (tab == 2) {
            screen.showBattleScreen();
        } else if (tab == 3) {
            screen.showGuildScreen();
        } else {
            screen.showMode4Screen();
        }
        GameTestSupport.frames(game, 2);
        return AccountPopupSupport.find(screen.overlayStage.getRoot(), Window.class::isInstance);
    }

    /** Taps the actor under the group whose listener is of the named class. */
    public static void tap(DovoGame game, Group group, String listener) {
        Actor actor = GameTestSupport.withListener(group, listener);
        GameTestSupport.click(actor);
        GameTestSupport.frames(game, 2);
    }

    /** Renders frames until the group shows the text. */
    public static void showsSoon(DovoGame game, Group group, String text) {
        GameTestSupport.until(game, 5, () -> GameTestSupport.shows(group, text));
    }
}
