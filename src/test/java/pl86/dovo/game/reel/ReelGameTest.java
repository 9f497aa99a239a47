package pl86.dovo.game.reel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.screens.HomeScreen;
import pl86.dovo.game.screens.OfflineLobbyTest;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.standin.StandInServer;

/**
 * The offline reel game from the offline lobby's play icon: spins on the local engine
 * SpinSimulator, coins and jackpot kept through Settings2. The grids are drawn from fixed seeds of
 * the engine's dice.
 */
public class ReelGameTest {
    /**
     * Seeds of SpinSimulator's draw: WIN three 4s on line 5 only (400 on the 100 line bet),
     * BIG_WIN five 2s on line 8 only (20,000), JACKPOT five 5s on line 1 only.
     */
    static final long WIN = 12, BIG_WIN = 42, JACKPOT = 521;

    private StandInServer server;
    private DovoGame game;
    private ReelScreen reel;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (reel != null) {
            reel.reset();
        }
        server.stop();
    }

    Group root() {
        return ((GameScreen) game.getScreen()).stage.getRoot();
    }

    /** Enters the offline lobby and taps its play icon. */
    void open(String name) {
        game = GameTestSupport.enterOfflineLobby(server, name);
        GameTestSupport.click(OfflineLobbyTest.withListener(root(), "GoPlayListener"));
        GameTestSupport.frames(game, 2);
        assertTrue(game.getScreen() instanceof ReelGameScreen);
        reel = ReelScreen.getInstance();
    }

    /** Presses spin with the engine's dice set to the seed and waits until the result is applied. */
    void spin(long seed) throws Exception {
        Field dice = SpinSimulator.class.getDeclaredField("random");
        dice.setAccessible(true);
        ((Random) dice.get(null)).setSeed(seed);
        GameTestSupport.click(reel.spinButton);
        assertEquals(ReelState.STATE_ROTATE, reel.state);
        GameTestSupport.until(game, 30, () -> reel.state != ReelState.STATE_ROTATE && !reel.freeSpinsActive);
    }

    /** Waits until the spin button takes the next spin. */
    void settle() {
        GameTestSupport.until(game, 30, () -> reel.state == ReelState.STATE_DONOTHING
                && reel.spinButton.getTouchable() == Touchable.enabled);
    }

    @Test
    public void spinChangesTheCoinsByTheWinAndARestartKeepsThem() throws Exception {
        open("hoa");
        long coins = GameState.offlineMoney;
        long jackpot = GameState.offlineJackpot;
        spin(WIN);
        assertEquals(coins + 400, GameState.offlineMoney);
        assertEquals(jackpot + 4, GameState.offlineJackpot);
        assertTrue(GameTestSupport.shows(reel, FormatUtil.formatGrouped(coins + 400)));
        GameTestSupport.click(OfflineLobbyTest.withListener(root(), "ExitClickListener"));
        GameTestSupport.frames(game, 2);
        assertTrue(game.getScreen() instanceof HomeScreen);
        assertEquals(coins + 400, GameState.offlineMoney);
        assertTrue(GameTestSupport.shows(root(), FormatUtil.formatGrouped(coins + 400)));

        // A new process starts from nothing and reads the kept values.
        GameState.offlineMoney = 0;
        GameState.offlineJackpot = 0;
        game = GameTestSupport.enterOfflineLobby(server, "hoa");
        assertEquals(coins + 400, GameState.offlineMoney);
        assertEquals(jackpot + 4, GameState.offlineJackpot);
        assertTrue(GameTestSupport.shows(root(), FormatUtil.formatGrouped(coins + 400)));
    }

    @Test
    public void onlySelectedLinesPayAndNoLineStartsNoSpin() throws Exception {
        open("lan");
        BetLinePanel lines = reel.betPanel;
        GameTestSupport.click(lines.getLineButtons().get(4));
        assertEquals(1900, lines.getTotalBet());
        assertTrue(GameTestSupport.shows(lines, "1.900"));
        long coins = GameState.offlineMoney;
        spin(WIN);
        settle();
        assertEquals(coins, GameState.offlineMoney);

        for (NumberButton button : lines.getLineButtons()) {
            if (button.isActive()) {
                GameTestSupport.click(button);
            }
        }
        assertEquals("", lines.getBetData());
        GameTestSupport.click(reel.spinButton);
        assertEquals(ReelState.STATE_DONOTHING, reel.state);
    }

    @Test
    public void jackpotPaysThePoolWithTheBanner() throws Exception {
        open("son");
        long coins = GameState.offlineMoney;
        GameState.offlineJackpot = 50000;
        spin(JACKPOT);
        assertEquals(coins + 50000, GameState.offlineMoney);
        assertEquals(500, GameState.offlineJackpot);
        assertTrue(GameTestSupport.shows(root(), "+50.000"));
    }

    @Test
    public void winOfFiveTimesTheBetShowsTheBigWinBanner() throws Exception {
        open("binh");
        long coins = GameState.offlineMoney;
        spin(BIG_WIN);
        assertEquals(coins + 20000, GameState.offlineMoney);
        assertTrue(GameTestSupport.shows(root(), "+20.000"));
    }
}
