/*
 * A single shared scene2d group that runs an offline five-reel slot round. SpinClickListener
 * builds a simulated response; applyResponse starts the spin and either begins a reveal or applies
 * a pending result; applyResult highlights win lines, shows a banner or a floating amount, and
 * credits winnings to the saved money and jackpot. act drives a small state machine each frame,
 * and listeners and delayed tasks change its state. enter must supply the stage before any win
 * display, because the popups and floating amounts are added to it.
 */
package pl86.dovo.game.reel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.Assets;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.widget.MarqueeLabel;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.game.widgets.NumberDisplay;

public class ReelScreen extends Group {
    public static Tuning helper = new Tuning();
    /**
     * Created lazily by getInstance and cleared by reset, so the next getInstance builds a new
     * screen.
     */
    private static ReelScreen instance = null;
    private Stage stage;
    private GameScreen resultHolder;
    /**
     * Set from a code-1 response. applyResult reads it, and each caller of applyResult (act,
     * reset, applyResponse) sets it to null afterwards.
     */
    private FiveReelResult freeGameData;
    private SlotMachine reelBoard;
    private MarqueeLabel winLabel;
    /**
     * Seconds timestamp from TimeUtil.nowSeconds, set in beginRound and in the STATE_SHOWFREEGAME
     * branch. act checks it before applying a result.
     */
    private long lastTime;
    private Table resultTable;
    private boolean autoRotate;
    public SpinWheel spinButton = new SpinWheel();
    private CounterLabel jackpotLabel;
    BetLinePanel betPanel = new BetLinePanel();
    /**
     * Frame-driven phase read by act. Listeners, tasks and applyResult write it to move the screen
     * between phases.
     */
    public ReelState state;
    private long betAmount;
    private int animMode;
    /**
     * Gates act's STATE_SHOWRESULT branch, which applies the result and then clears this flag.
     * checkFreeGameEnd clears it too once no free games remain.
     */
    public boolean freeSpinsActive;
    /**
     * True while the big-win banner is up; ResetSpinTask clears it.
     */
    public boolean bigWin;
    /**
     * Set by applyResult for each highlighted win line. While it is set, ResetSpinTask leaves the
     * state alone instead of switching to STATE_SHOWFREEGAME.
     */
    public boolean freeWinPending;
    /**
     * Shared settings instance, used to restore the volume switch and to persist money, jackpot
     * and volume.
     */
    public Settings2 progress;

    private ReelScreen() {
        this.jackpotLabel = new CounterLabel();
        this.state = ReelState.STATE_DONOTHING;
        this.betAmount = 0L;
        this.animMode = 0;
        this.freeSpinsActive = false;
        this.bigWin = false;
        this.freeWinPending = false;
        TimeUtil.nowSeconds();
        this.progress = Settings2.INSTANCE;
    }

    /**
     * buildUi runs only when a new instance is created, right after the constructor, so the UI is
     * built once per instance. After reset clears the field, the next call builds a fresh screen
     * with its own UI.
     */
    public static ReelScreen getInstance() {
        if (ReelScreen.instance == null) {
            ReelScreen.instance = new ReelScreen();
            ReelScreen.instance.buildUi();
        }

        return ReelScreen.instance;
    }

    public void buildUi() {
        Image avatar = Assets.newIosImage("home/avata");
        avatar.setScale(0.85f);
        avatar.setPosition(30.0f, 14.0f);
        this.addActor(avatar);
        MarqueeLabel nameLabel = new MarqueeLabel(
                "[#ff9000ff]" + GameState.playerName, "helvet-font", 1.4f,
                new Vector2(379.0f, 70.0f), new Vector2(379.0f, 70.0f),
                new Vector2(400.0f, 0.0f), 1.0f);
        nameLabel.setPosition(223.0f, 38.0f);
        this.addActor(nameLabel);
        this.winLabel = new MarqueeLabel(
                "[#ff9000ff]" + FormatUtil.formatGrouped(GameState.offlineMoney),
                "helvet-font", 1.4f, new Vector2(346.0f, 59.0f),
                new Vector2(346.0f, 59.0f), new Vector2(350.0f, 0.0f), 1.0f);
        this.winLabel.setPosition(704.0f, 36.0f);
        this.addActor(this.winLabel);
        final NumberButton toggleButton = new NumberButton("ios/home/tat",
                "ios/home/bat", true);
        toggleButton.addListener(new SoundToggleListener(this, toggleButton));
        toggleButton.setPosition(1437.0f, 41.0f);
        this.addActor(toggleButton);
        // Settings are loaded before the volume flag is read, so the toggle and music volume start
        // from the saved choice: 0.5 when on, 0 when off, the same values SoundToggleListener
        // uses.
        this.progress.loadSettings();
        if (this.progress.isOnoffVolume()) {
            toggleButton.setHighlighted(true);
            toggleButton.setAlternate(true);
            AudioManager.INSTANCE.setMusicVolume(0.5f);
        } else {
            toggleButton.setHighlighted(false);
            toggleButton.setAlternate(false);
            AudioManager.INSTANCE.setMusicVolume(0.0f);
        }
        this.jackpotLabel.setPosition(755.0f, 975.0f);
        this.jackpotLabel.setTarget(GameState.offlineJackpot);
        this.addActor(this.jackpotLabel);
        this.addActor(this.betPanel);
        this.reelBoard = new SlotMachine();
        // The board starts on a random grid, so reels are filled before the first spin.
        final int[][] grid = this.randomGrid();
        this.reelBoard.spinTo(grid);
        this.reelBoard.setPosition(0.0f, 0.0f);
        this.addActor(this.reelBoard);
        this.spinButton.setPosition(1602.0f, -58.0f);
        this.spinButton.addListener(new SpinClickListener(this));
        this.addActor(this.spinButton);
        // Added last, so it sits above the earlier children; alpha 0 keeps it invisible.
        final Image blackBg = Assets.newIosNinePatchImage("blackbg");
        blackBg.getColor().a = 0.0f;
        blackBg.setWidth(1612.0f);
        blackBg.setHeight(784.0f);
        blackBg.setPosition(173.0f, 180.0f);
        this.addActor(blackBg);
    }

    /**
     * Respins the board to a random grid and applies any pending result, which credits its
     * winnings, before discarding it. It then drops the singleton, so later getInstance calls
     * return a new screen rather than this one.
     */
    public void reset() {
        final int[][] grid = this.randomGrid();
        this.reelBoard.spinTo(grid);
        this.applyResult();
        this.freeSpinsActive = false;
        this.freeGameData = null;
        ReelScreen.instance = null;
        System.gc();
    }

    /**
     * Marks the round start for act's timing, clears highlighted lines and disables the spin
     * button until a later phase re-enables it.
     */
    public void beginRound() {
        this.lastTime = TimeUtil.nowSeconds();
        this.betPanel.clearWinLines();
        this.setInputEnabled(false);
    }

    /**
     * Must run before any win display, because showWinPopup and the floating amount in applyResult
     * add actors to the stored stage.
     */
    public void enter(final Stage stage, final GameScreen lobby) {
        try {
            this.stage = stage;
            this.setInputEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFloatingWin(final Stage stage, long amount, final int centerX,
                                final int centerY, final int offsetX, final int offsetY, final int scale,
                                final int fontSize) {
        // A negative amount is shown by its magnitude with isWin false; for example, -300 displays
        // 300 as a loss.
        boolean isWin = true;
        if (amount < 0L) {
            amount = -amount;
            isWin = false;
        }
        final NumberDisplay display = new NumberDisplay(amount,
                scale, fontSize, isWin, centerX + 200, centerY
        );
        // Fades in over 1 s and holds 0.5 s. It then fades out over 1 s while sliding by the
        // offset over 2 s. The parallel ends with the longer move, after which the display removes
        // itself, about 3.5 s in all.
        display.addAction(Actions.sequence(Actions.alpha(1.0f, 1.0f),
                Actions.delay(0.5f), Actions.parallel(
                        Actions.alpha(0.0f, 1.0f),
                        Actions.moveBy((float) offsetX,
                                (float) offsetY, 2.0f,
                                Interpolation.swingIn)),
                Actions.removeActor()));
        stage.addActor(display);
    }

    @Override
    public void act(final float delta) {
        super.act(delta);
        switch (this.state) {
            case STATE_SHOWRESULT: {
                // With freeSpinsActive set, the pending result is applied once
                // TimeUtil.secondsSince reports a positive value for lastTime. Clearing the flag
                // prevents a second application on later frames.
                if (this.freeSpinsActive
                        && TimeUtil.secondsSince(this.lastTime) > 0L) {
                    this.applyResult();
                    this.freeSpinsActive = false;
                    // Applied once: reset (on leaving) applies only a result still pending.
                    this.freeGameData = null;
                    break;
                }
                break;
            }
            case STATE_SHOWFREEGAME: {
                // If the current result still reports free games, checkFreeGameEnd runs and the
                // screen goes idle. Otherwise input is re-enabled, lastTime is refreshed, and the
                // state passes through STATE_AUTOROTATE to STATE_DONOTHING on the next frame.
                if (this.freeGameData != null && this.freeGameData.getNumFreeGame() > 0) {
                    this.checkFreeGameEnd();
                    this.state = ReelState.STATE_DONOTHING;
                    break;
                }
                this.lastTime = TimeUtil.nowSeconds();
                this.setInputEnabled(true);
                this.state = ReelState.STATE_AUTOROTATE;
                break;
            }
            case STATE_AUTOROTATE: {
                this.state = ReelState.STATE_DONOTHING;
                break;
            }
            default: {
            }
        }
    }

    /**
     * Clears freeSpinsActive once the free-game count in the current result is zero or less. With
     * no result, the flag is left untouched.
     */
    public void checkFreeGameEnd() {
        if (this.freeGameData != null) {
            if (this.freeGameData.getNumFreeGame() <= 0) {
                this.freeSpinsActive = false;
            }
        }
    }

    /**
     * Without a pending result, it only re-enables input and moves to STATE_SHOWFREEGAME. With
     * one, it highlights win lines, picks the win display and credits positive winnings.
     */
    public void applyResult() {
        if (this.freeGameData != null) {
            // Each parsed line id is highlighted on the bet panel with the result's view. A null
            // parse means no lines, and the state goes straight to STATE_SHOWFREEGAME.
            final int[] lines = FormatUtil.parseIntArray(this.freeGameData
                    .getWinLineText());
            if (lines != null) {
                for (int i = 0; i < lines.length; ++i) {
                    final int line = lines[i];
                    this.freeWinPending = true;
                    this.betPanel.showWinLine(line, this.freeGameData.getView());
                }
            } else {
                // getInstance() returns this while the singleton is live. After reset has cleared
                // it, the call creates and builds a new screen and sets that screen's state
                // instead.
                getInstance().state = ReelState.STATE_SHOWFREEGAME;
            }
            // A winJackpot of -1 always shows the banner through showWin. Otherwise the banner
            // appears only for wins of at least five times the total bet; with a total bet of 100,
            // 500 shows it and 499 does not.
            if (this.freeGameData.getWinJackpot() == -1) {
                this.showWin(this.freeGameData.getMoney());
            } else if (this.freeGameData.getMoney() >= this.betPanel.getTotalBet() * 5L) {
                this.bigWin = true;
                this.showWinPopup(this.freeGameData.getMoney());
            }
            if (this.freeGameData.getMoney() == 0L) {
                getInstance().state = ReelState.STATE_SHOWFREEGAME;
            }
            if (this.freeGameData.getMessage() != null
                    && this.freeGameData.getMessage().length() > 0) {
            }

            // The floating amount covers wins below the banner threshold and also -1 jackpot wins,
            // which then get both displays. Winnings are added to the money, shown and saved. The
            // jackpot grows by integer division, so a win of 250 adds 2.
            if (this.freeGameData.getMoney() > 0L) {
                if (this.freeGameData.getMoney() < this.betPanel.getTotalBet() * 5L
                        || this.freeGameData.getWinJackpot() == -1) {
                    this.showFloatingWin(this.stage,
                            this.freeGameData.getMoney(),
                            (int) this.getX() + 540, (int) this.getY() + 300,
                            0, 50, 1, 1);
                }
                GameState.offlineMoney += this.freeGameData.getMoney();
                this.winLabel.updateText("[#ff9000ff]"
                        + FormatUtil.formatGrouped(GameState.offlineMoney));
                this.progress.saveMoney(GameState.offlineMoney);
                GameState.offlineJackpot += this.freeGameData.getMoney() / 100L;
                this.jackpotLabel.setTarget(GameState.offlineJackpot);
                this.progress.saveJackpot(GameState.offlineJackpot);
            }
        } else {
            this.setInputEnabled(true);
            getInstance().state = ReelState.STATE_SHOWFREEGAME;
        }
    }

    /**
     * The spinner's alternate look follows the enabled flag, so its appearance matches whether the
     * button accepts touches.
     */
    public void setInputEnabled(final boolean enabled) {
        final Touchable s = enabled ? Touchable.enabled
                : Touchable.disabled;
        this.spinButton.getSpinner().setAlternate(enabled);
        this.spinButton.setTouchable(s);
    }

    /**
     * Every response starts the spin animation and enters STATE_ROTATE. Code 1 stores the reel
     * result, starts its reveal, begins the round and sets the anim mode. Other codes apply the
     * previously pending result and drop it. Any exception, such as a code-1 response without a
     * result, is printed, and the state stays as already set.
     */
    public void applyResponse(final FiveReelsResponse data,
                              final GameScreen lobby) {
        try {
            if (data.getWinMoney() > 0L) {
                this.setAutoRotate(true);
            } else {
                this.setAutoRotate(false);
            }
            this.spinButton.startSpin();
            this.state = ReelState.STATE_ROTATE;
            if (data.getResponseCode() == 1) {
                this.freeGameData = data.getFisherManResult();
                this.reelBoard.startReveal(this.freeGameData.getView());
                this.beginRound();
                this.setAnimMode(data.getFreeGame());
            } else {
                this.applyResult();
                this.freeGameData = null;
            }
            this.jackpotLabel.setTarget(data.getJackpot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fills a 5x3 grid, column by column, with the non-zero values of a random list.
    public int[][] randomGrid() {
        // Rows run 0–4 within each column 0–2: the sixth non-zero value lands at [0][1], and the
        // loop stops after the fifteenth. Zeros are skipped, so if fewer than 15 of the 21 values
        // are non-zero, the remaining cells stay 0.
        final int[][] grid = new int[5][3];
        final ArrayList<Integer> values = this.randomReelList();
        int col = 0;
        int row = 0;
        for (int i = 0; i < values.size(); ++i) {
            if (values.get(i) != 0) {
                grid[row][col] = values.get(i);
                ++row;
                if (row == 5) {
                    row = 0;
                    ++col;
                }
                if (col > 2) {
                    break;
                }
            }
        }
        return grid;
    }

    /**
     * Makes 21 draws in 0 to SYMBOL_COUNT-1. Zeros are kept here and filtered out by randomGrid.
     */
    public ArrayList<Integer> randomReelList() {
        final ArrayList<Integer> list = new ArrayList<Integer>();
        final Random r = new Random();
        for (int i = 0; i < 21; ++i) {
            final int value = r.nextInt(SpinSimulator.SYMBOL_COUNT);
            list.add(value);
        }
        return list;
    }

    /**
     * Requires the stage from enter. The banner pulses between scale 1.0 and 1.2, half a second
     * each way, around origin (495, 428), and the table behind it carries a NoOpClickListener.
     */
    public void showWinPopup(final long amount) {
        AudioManager.INSTANCE.playEffect(142);
        this.resultTable = new Table();
        this.resultTable.addListener(new NoOpClickListener(this));
        final BigWinBanner panel = new BigWinBanner(amount);
        panel.setPosition(this.getX() + 300.0f, this.getY() - 50.0f);
        panel.setOrigin(495.0f, 428.0f);
        this.resultTable.addActor(panel);
        this.stage.addActor(this.resultTable);
        panel.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.0f, 1.0f, 0.5f),
                Actions.scaleTo(1.2f, 1.2f, 0.5f))));
        // After 4 s ResetSpinTask runs and resultTable, with the banner, is removed from the stage.
        panel.addAction(Actions.sequence(Actions
                .sequence(Actions.delay(4.0f), Actions
                        .run(new ResetSpinTask(this))), Actions
                .removeActor(this.resultTable)));
    }

    public void showWin(final long amount) {
        this.showWinPopup(amount);
    }

    public SlotMachine getReelBoard() {
        return this.reelBoard;
    }

    public void setResultHolder(final GameScreen resultHolder) {
        this.resultHolder = resultHolder;
    }

    public void setAutoRotate(final boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setAnimMode(final int animMode) {
        this.animMode = animMode;
    }
}
