/*
 * Checks that the lobby's floating tai xiu widget, put past its top-left limits and released,
 * slides back inside them on both axes: it enters the lobby, moves the widget by hand, fires the
 * end of its drag and reads the position after the slide has had time to run.
 */
package pl86.dovo.game.b.minigame;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.standin.StandInServer;

/** The floating tai xiu widget in the lobby (GameScreen.sidePanel). */
public class TaiXiuWidgetTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Clears the static widget field before the lobby is entered, so a widget from an earlier
        // test is not the one read below.
        GameScreen.sidePanel = null;
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theWidgetDroppedPastACornerSlidesBackOnBothAxes() {
        DovoGame game = GameTestSupport.enterLobby(server, "corner", 100_000);
        TaiXiuWidget widget = GameScreen.sidePanel;
        // Dragged out at the top left corner, past both limits, and let go there.
        widget.setPosition(-250f, 1100f);
        // No pointer drag is simulated: each WidgetDragListener on the widget gets dragStop with a
        // blank event, as if the drag had ended at the position set above.
        for (EventListener listener : widget.getListeners()) {
            if (listener instanceof WidgetDragListener) {
                ((WidgetDragListener) listener).dragStop(new InputEvent(), 0f, 0f, 0);
            }
        }
        // The slide back is animated, so frames keep running for a second and a half of wall time
        // before the position is read.
        long end = System.nanoTime() + 1_500_000_000L;
        GameTestSupport.until(game, 5, () -> System.nanoTime() > end);
        // Both axes must be clamped: x from -250 back to -100, y from 1100 down to 930.
        assertEquals(-100f, widget.getX(), 0.01f);
        assertEquals(930f, widget.getY(), 0.01f);
    }
}
