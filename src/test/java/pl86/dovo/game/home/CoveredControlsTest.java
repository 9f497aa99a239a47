/*
 * Checks that the lobby's agency button, the slot window's two bet buttons and the Tai Xiu panel's
 * keys each receive a tap aimed at their middle. Static screen state is cleared before the server
 * starts, and the shown and active flags are reset afterwards. The test walks one lobby: it saves
 * a display name to close the name entry and waits for the side panel. It then opens each window
 * in turn and probes its controls with reaches.
 */
package pl86.dovo.game.home;

import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.GameTestSupport.withListener;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.slot.SlotScreen;
import pl86.dovo.game.slot.WindowTestSupport;
import pl86.dovo.game.taixiu.history.SoicauDialog;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.standin.StandInServer;

/** No art lies over these controls: a tap on the middle of each reaches it first. */
public class CoveredControlsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a single game, so without this, leftovers from another test would
        // still be present in the new lobby.
        GameScreen.sidePanel = null;
        SoicauDialog.hide();
        TaiXiuPanel.destroy();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        TaiXiuPanel.shown = false;
        SlotScreen.active = false;
        server.stop();
    }

    /**
     * True when a tap on the middle of the face's part on the screen goes to the control: the
     * overlay stage takes a tap first, as the screen's input multiplexer hands it on.
     */
    private static boolean reaches(GameScreen screen, Actor control, Actor face) {
        // The probe point is the middle of the face, with its right edge clipped at the viewport's
        // world width. For example, a face at x 900 with width 200 in a 1000-wide world is probed
        // at x 950.
        Vector2 corner = face.localToStageCoordinates(new Vector2(0, 0));
        float right = Math.min(corner.x + face.getWidth(), screen.stage.getViewport().getWorldWidth());
        float x = (corner.x + right) / 2, y = corner.y + face.getHeight() / 2;
        // Only the first stage that hits any actor decides the result, and the overlay stage is
        // asked first.
        for (Stage stage : new Stage[]{screen.overlayStage, screen.stage}) {
            Actor hit = stage.hit(x, y, true);
            if (hit != null) {
                return hit.isDescendantOf(control);
            }
        }
        return false;
    }

    @Test
    public void agencyButtonDragonEggBetsAndTaiXiuKeysTakeTheirTaps() {
        DovoGame game = GameTestSupport.enterLobby(server, "covered", 10000000);
        GameScreen lobby = (GameScreen) game.getScreen();
        ConfirmPopup nameEntry = null;
        // Keeps the last ConfirmPopup among the stage's top-level actors.
        for (Actor actor : lobby.stage.getActors()) {
            nameEntry = actor instanceof ConfirmPopup ? (ConfirmPopup) actor : nameEntry;
        }
        // Saving a name removes the entry popup from the stage before any probing starts.
        nameEntry.inputField.setText("Covered");
        click(withListener(nameEntry, "SubmitListener"));
        WindowTestSupport.afterLobbyIntro(game);
        until(game, 5, () -> GameScreen.sidePanel.isTouchable());
        // The mini-game widget's border turns; at 45 degrees its corner reaches furthest down.
        ((Group) withListener(GameScreen.sidePanel, "TapToggleListener")).getChildren().first().setRotation(45);
        Actor agency = withListener(lobby.stage.getRoot(), "ShopClickListener");
        assertTrue(reaches(lobby, agency, agency));

        // Dismisses any slot window so that getInstance below returns the one the feature tile
        // opens.
        SlotScreen.dismiss();
        click(withListener(lobby.stage.getRoot(), "FirstFeatureClickListener"));
        SlotScreen window = SlotScreen.getInstance();
        for (String bet : new String[]{"SelectBetFirstListener", "SelectBetSecondListener"}) {
            NumberButton button = (NumberButton) withListener(window, bet);
            assertTrue(bet, reaches(lobby, button, button.getPrimary().getIcon()));
        }

        click(withListener(lobby.stage.getRoot(), "TaiXiuClickListener"));
        TaiXiuPanel panel = TaiXiuPanel.getInstance();
        // Twenty board entries mark the panel's data as loaded.
        until(game, 5, () -> panel.getBoardPanel().getEntries().size() == 20);
        NumberButton modeToggle = (NumberButton) withListener(panel, "ToggleBetModeListener");
        // Waits until the toggle's parent has no running actions, so both the tap and the probes
        // use the settled layout.
        until(game, 5, () -> !modeToggle.getParent().hasActions());
        // The keys are probed only after the bet mode has been switched.
        click(modeToggle);
        for (String key : new String[]{"Digit0BetListener", "Digit9BetListener", "Digit1Listener"}) {
            LabeledButton button = (LabeledButton) withListener(panel, key);
            assertTrue(key, reaches(lobby, button, button.getIcon()));
        }
        assertTrue(reaches(lobby, modeToggle, modeToggle.getPrimary().getIcon()));
    }
}
