/*
 * Taps each game tile in the lobby's game list and the matching icon in the shortcut column,
 * checking the open flag that game raises. The flags are statics, so each is cleared between its
 * tile and its shortcut, and all are reset in tearDown. The last three tiles replace the screen,
 * so a new home screen is shown before each following tile.
 */
package pl86.dovo.game.home;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.minipoker.MiniPokerPanel;
import pl86.dovo.game.sailor.SailorScreen;
import pl86.dovo.game.slot.SlotScreen;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;
import pl86.dovo.standin.StandInServer;

/** The lobby's game tiles and its shortcut column open their games. */
public class GameTilesTest {
    private StandInServer server;

    @After
    public void tearDown() {
        TaiXiuPanel.shown = false;
        MiniPokerPanel.active = false;
        SlotScreen.active = false;
        SailorScreen.enabled = false;
        server.stop();
    }

    /** Taps the actor and tells whether the flag a mini game's panel raises when it opens went up. */
    private static boolean opens(Actor actor, BooleanSupplier open) {
        // The flag is read right after the click with no frames in between, so it has to be raised
        // inside the click handling.
        GameTestSupport.click(actor);
        return open.getAsBoolean();
    }

    @Test
    public void tilesAndShortcutsOpenTheirGames() throws Exception {
        server = GameTestSupport.startServer();
        DovoGame game = GameTestSupport.enterLobby(server, "tilda", 500000);
        HomeScreen home = (HomeScreen) game.getScreen();
        GameListPanel tiles = home.playerInfo;
        ShortcutPanel shortcuts = null;
        // The shortcut column is the last ShortcutPanel among the stage's top-level actors.
        for (Actor actor : home.stage.getActors()) {
            shortcuts = actor instanceof ShortcutPanel ? (ShortcutPanel) actor : shortcuts;
        }
        assertTrue(opens(tiles.getTaixiu(), () -> TaiXiuPanel.shown));
        // Cleared so that the shortcut's check cannot pass on the flag the tile raised.
        TaiXiuPanel.shown = false;
        assertTrue(opens(shortcuts.taiXiuIcon, () -> TaiXiuPanel.shown));
        assertTrue(opens(tiles.getMiniPoker(), () -> MiniPokerPanel.active));
        MiniPokerPanel.active = false;
        assertTrue(opens(shortcuts.pokerIcon, () -> MiniPokerPanel.active));
        assertTrue(opens(tiles.getTrungRong(), () -> SlotScreen.active));
        SlotScreen.active = false;
        assertTrue(opens(shortcuts.ngocRongIcon, () -> SlotScreen.active));
        assertTrue(opens(tiles.getSailor(), () -> SailorScreen.enabled));
        SailorScreen.enabled = false;
        assertTrue(opens(shortcuts.thuyThuIcon, () -> SailorScreen.enabled));

        // These tiles switch screens, so the check is on the screen's class; three different
        // SlotScreen classes are told apart by their package.
        assertTrue(opens(tiles.getEgypt(), () -> game.getScreen() instanceof pl86.dovo.game.egypt.EgyptGameScreen));
        // A fresh home is needed because the previous one was replaced as the game's screen.
        game.showScreen(home = new HomeScreen(game), ScreenType.HOME_SCREEN);
        assertTrue(opens(home.playerInfo.getThreeKingdoms(), () -> game.getScreen() instanceof pl86.dovo.game.b.banner.SlotScreen));
        game.showScreen(home = new HomeScreen(game), ScreenType.HOME_SCREEN);
        assertTrue(opens(home.playerInfo.getThienlong(), () -> game.getScreen() instanceof pl86.dovo.game.levelselect.SlotScreen));
    }
}
