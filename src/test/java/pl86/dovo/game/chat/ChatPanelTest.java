/*
 * Checks that tapping the tai xiu chat input a second time keeps what was already typed. The test
 * enters the lobby, opens the tai xiu panel through its lobby shortcut, waits until the panel's
 * chat exists, finds its first text field, then taps, types and taps again.
 */
package pl86.dovo.game.chat;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;
import pl86.dovo.standin.StandInServer;

/** The tai xiu chat panel, opened from the lobby shortcut. */
public class ChatPanelTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        GameScreen.sidePanel = null;
        // The tai xiu panel is a singleton, so it is dropped together with the side panel before
        // each run.
        TaiXiuPanel.destroy();
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSecondTapInTheInputKeepsTheTypedDraft() {
        DovoGame game = GameTestSupport.enterLobby(server, "drafter", 100_000);
        GameTestSupport.click(GameTestSupport.withListener(((GameScreen) game.getScreen()).stage.getRoot(),
                "TaiXiuClickListener"));
        // The chat panel is not there right after the tap, so frames run until the field is set.
        GameTestSupport.until(game, 5, () -> TaiXiuPanel.getInstance().chatPanel != null);
        ChatPanel chat = TaiXiuPanel.getInstance().chatPanel;
        TextField input = find(chat);
        GameTestSupport.click(input);
        input.setText("see you");
        // This second tap is the step under test: any clearing of the field on focus would show up
        // as an empty text below.
        GameTestSupport.click(input);
        assertEquals("see you", input.getText());
    }

    /**
     * Depth-first search in child order: returns the first TextField met, descends into any other
     * group, and returns null when the tree holds none.
     */
    private static TextField find(Group group) {
        for (Actor actor : group.getChildren()) {
            TextField found = actor instanceof TextField ? (TextField) actor
                    : actor instanceof Group ? find((Group) actor) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
