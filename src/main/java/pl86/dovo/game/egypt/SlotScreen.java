/*
 * Builds and runs a singleton slot-machine screen: a scene2d Group holding the reels, symbol
 * board, money and bet captions, controls and jackpot widgets. Server responses (simulated locally
 * in quick mode) enter through handleResult, which stores the spin result, queues the reel view
 * and disables input via beginSpin. Each frame, act advances the state field: STATE_SHOWRESULT
 * applies a pending result, STATE_SHOWFREEGAME either hands free games to the control panel or
 * re-enables input, and STATE_AUTOROTATE starts the next spin when auto-spin is active. setStages
 * and setControlPanel must be called before results arrive, since popups, toasts and free-game
 * handling use those references.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.widgets.BonusBadge;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.minipoker.NumberDisplay;
import pl86.dovo.game.toast.Toast;

/**
 * SlotScreen Panel
 *
 */
public class SlotScreen extends Group {

    public static LayoutMetrics stateHelper = new LayoutMetrics();

    /**
     * The single screen, created lazily by getInstance; reset and destroy set it back to null so
     * the next getInstance builds a fresh scene.
     */
    private static SlotScreen instance = null;
    private Label lineLabel;
    EgyptGameScreen controlPanel;
    Table jackpotTable;
    /**
     * Used as the spin cost subtracted from the displayed balance when a spin starts, and as the
     * base of the big-win threshold in applyResult (a win of at least five times this value).
     */
    long betAmount = 0;
    private Table bonusTable;
    private BonusBadge badge;
    private Image lineButton;
    /**
     * Control skip animate
     */
    private boolean skipAnimation;
    /**
     * Bet level
     */
    private int betLevel;
    /**
     * When true, spins come from LocalSpinSimulator instead of the session, and the stored balance
     * in GameState is left untouched.
     */
    boolean quickMode;
    private ReelBoard reelBoard;
    /**
     * Container animate
     */
    private Stage effectStage;
    /**
     * Assigned by setStages from its first argument; the bonus and jackpot overlays are added
     * here.
     */
    private Stage popupStage;
    /**
     * Seconds timestamp from TimeUtil.nowSeconds, reset when a spin begins and on state changes;
     * STATE_SHOWRESULT compares against it.
     */
    private long stateTimer;
    private Label balanceLabel;
    /**
     * Real balance reported by the server when a spin is accepted; applyResult writes it into
     * GameState, so the displayed balance only reaches the post-spin value once the result is
     * shown.
     */
    private long savedBalance = 0;
    /**
     * Result of the current spin; null after a rejected spin or reset, which makes applyResult
     * skip straight to re-enabling input.
     */
    private FiveReelResult spinResult;
    private Label totalWinLabel;
    // State animate
    public SpinState state = SpinState.STATE_DONOTHING;
    public boolean resultPending = false;
    public SpinWheel spinButton = new SpinWheel();
    JackpotPanel autoPlayPanel = new JackpotPanel();
    BetDisplay infoPanel = new BetDisplay();
    private ToggleButton betSelector = new ToggleButton();
    AutoRotateButton autoSpinButton = new AutoRotateButton();
    SymbolBoard symbolBoard = new SymbolBoard();
    /**
     * Running total shown in totalWinLabel; addWin(0) resets it.
     */
    private long totalWin = 0;
    private int spinCount = 0;
    public int selectedLine = -1;
    /**
     * Only reset when the balance label is refreshed in act, so it throttles that refresh rather
     * than tracking frames.
     */
    private long lastFrameTime = TimeUtil.nowSeconds();

    /**
     * Construction alone leaves every actor field null; getInstance calls buildScene straight away
     * so the scene exists before the instance is returned.
     */
    private SlotScreen() {

    }

    public static SlotScreen getInstance() {
        if (instance == null) {
            instance = new SlotScreen();
            instance.buildScene();
        }

        return instance;
    }

    /**
     * Actors are added in draw order, so later ones render on top: the money captions and controls
     * first, then symbolBoard, reelBoard, infoPanel, the win label, and the spin button last.
     * balanceLabel is not added to this group; it is returned by getBalanceLabel.
     */
    public void buildScene() {
        // The jackpot percent bar and carousel are only added when GameState.soundEnabled is true.
        if (GameState.soundEnabled) {
            JackpotPercentBar.getInstance().setPosition(0, 12);
            JackpotPercentBar.getInstance().selectStyle(1);
            addActor(JackpotPercentBar.getInstance());

            JackpotCarousel.getInstance().setPosition(0, 40);
            addActor(JackpotCarousel.getInstance());
            JackpotCarousel.getInstance().setLocked(true);
        }

        Image play_bg = Assets.newNewImagesNinePatchImage("egypt-play-bg");
        play_bg.setWidth(1329);
        play_bg.setHeight(657);
        play_bg.setPosition(400, 140);
        addActor(play_bg);

        PopupFrame frame = new PopupFrame(1);
        frame.setPosition(372, 128);
        addActor(frame);

        reelBoard = new ReelBoard();
        reelBoard.setPosition(406, 146);

        autoPlayPanel.setPosition(783,805);
        autoPlayPanel.addListener(new HelpPopupBuyListener(this));
        addActor(autoPlayPanel);

        // Evaluates to x 453, y -8; the panel is only added to the group later, after symbolBoard
        // and reelBoard.
        infoPanel.setPosition((852 - 399), (0 - 8));

        balanceLabel = new Label(FormatUtil.formatGrouped(GameState.currentLevel.balance), Assets.INSTANCE.skin, "avobold-font", new Color(0xF5C439FF));
        balanceLabel.setWidth(238);
        balanceLabel.setHeight(36);
        balanceLabel.setFontScale(1f);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(275, 932);

        // Both helpers add their actors before symbolBoard and reelBoard, so those boards draw
        // over them.
        buildMoneyInfo();
        buildControls();

        symbolBoard.setPosition(0, 0);
        addActor(symbolBoard);

        // Added after symbolBoard so the reels draw above it.
        addActor(reelBoard);
        addActor(infoPanel);


        // Starts empty; addWin writes "0" or the formatted running total.
        totalWinLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xFFFF9AFF));

        totalWinLabel.setWidth(236);
        totalWinLabel.setHeight(50);
        totalWinLabel.setFontScale(0.65f);
        totalWinLabel.setAlignment(Align.center | Align.right);
        totalWinLabel.setPosition(1252, 86);
        addActor(totalWinLabel);

        spinButton.setPosition(887, 0);
        spinButton.addListener(new PlayButtonListener(this));

        addActor(spinButton);

    }

    /**
     * Adds two static caption plates, at x 618 and x 1111, each with a fixed label drawn over its
     * background image.
     */
    private void buildMoneyInfo() {
        Image money_info_bg1 = Assets.newImage("egypt/money-info-bg");
        money_info_bg1.setPosition(618, 86);
        this.addActor(money_info_bg1);

        Label cuoclabel = new Label("Đặt", Assets.INSTANCE.skin, "azuki-font", new Color(0x452A0AFF));
        cuoclabel.setPosition(640, 86);
        cuoclabel.setWidth(65);
        cuoclabel.setHeight(50);
        cuoclabel.setAlignment(Align.center | Align.left);
        cuoclabel.setFontScale(0.65f);

        this.addActor(cuoclabel);

        Image money_info_bg2 = Assets.newImage("egypt/money-info-bg");
        money_info_bg2.setPosition(1111, 86);
        this.addActor(money_info_bg2);

        Label winlabel = new Label("Thắng", Assets.INSTANCE.skin, "azuki-font", new Color(0x452A0AFF));
        winlabel.setPosition(1161, 86);
        winlabel.setHeight(50);
        winlabel.setAlignment(Align.center | Align.left);
        winlabel.setFontScale(0.65f);
        this.addActor(winlabel);
    }

    /**
     * Builds the bottom control bar; the line button and the line label each get their own
     * listener, and autoSpinButton is added before betSelector, so the selector draws on top where
     * they overlap.
     */
    private void buildControls() {
        Image control_bg = Assets.newNewImagesNinePatchImage("egypt-control-bg");
        control_bg.setWidth(1357);
        control_bg.setPosition(382, 0);
        this.addActor(control_bg);

        lineButton = Assets.newImage("egypt/dong-bg");
        lineButton.setPosition(418, 3);
        this.addActor(lineButton);

        lineLabel = new Label("Dòng", Assets.INSTANCE.skin, "azuki-font", new Color(0x2C0F00FF));
        lineLabel.setPosition(437, 3);
        lineLabel.setWidth(67);
        lineLabel.setHeight(64);
        lineLabel.setAlignment(Align.center | Align.left);
        lineLabel.setFontScale(0.65f);
        this.addActor(lineLabel);

        lineButton.addListener(new LineButtonListener(this));

        lineLabel.addListener(new LineLabelListener(this));


        Image cuoc_bg = Assets.newImage("egypt/cuoc-bg");
        cuoc_bg.setPosition(618, 3);
        this.addActor(cuoc_bg);

        Label cuoclabel = new Label("Cược", Assets.INSTANCE.skin, "azuki-font", new Color(0x2C0F00FF));
        cuoclabel.setPosition(634, 3);
        cuoclabel.setWidth(65);
        cuoclabel.setHeight(64);
        cuoclabel.setAlignment(Align.center | Align.left);
        cuoclabel.setFontScale(0.65f);

        this.addActor(cuoclabel);

        betSelector.setPosition(1241, 3);
        autoSpinButton.setPosition(1506, 3);
        this.addActor(autoSpinButton);
        this.addActor(betSelector);


    }

    /**
     * applyResult runs before spinResult is cleared, so a pending result is still applied to the
     * board and balance. Nulling instance makes the next getInstance build a new screen; this
     * object is not removed from its parent here, which destroy handles.
     */
    public void reset() {
        betSelector.setOn(false);
        autoSpinButton.setVisible(false);
        int[][] view = createSymbolGrid();
        reelBoard.startSpin(view);
        applyResult();
        resultPending = false;
        spinResult = null;
        instance = null;
        System.gc();

    }

    /**
     * Input stays disabled until applyResult with a null result, STATE_SHOWFREEGAME, resumeSpin or
     * clear re-enables it.
     */
    public void beginSpin() {
        stateTimer = TimeUtil.nowSeconds();
        symbolBoard.clearLines();
        setInteractive(false);
    }

    /**
     * The first stage becomes popupStage and the second effectStage. Any exception from
     * setInteractive is printed and swallowed, so the stage fields are still set.
     */
    public void setStages(Stage stage, Stage stage1, pl86.dovo.game.menu2.GameScreen gameScreen) {

        this.popupStage = stage;
        this.effectStage = stage1;
        try {
            setInteractive(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the number on x 1050 (x = 1050 - width / 2). Timeline: fade in over 1 s, hold 0.5 s,
     * then fade out over 1 s while rising 50 px over 2 s, and remove once the longer move ends,
     * about 3.5 s in all. Needs effectStage from setStages.
     */
    public void showWinAmount(long value) {

        NumberDisplay winAmount = new NumberDisplay(value);
        winAmount.setPosition((1050) - winAmount.getWidth() / 2f, 217);
        winAmount.addAction(Actions.sequence(//show
                Actions.alpha(1f, 1f), Actions.delay(0.5f),
                //move up and fade out
                Actions.parallel(Actions.alpha(0f, 1f),
                        Actions.moveBy(0, 50, 2f, Interpolation.swingIn)),
                //remove
                Actions.removeActor()));
        effectStage.addActor(winAmount);
    }

    /**
     * Null or empty messages are dropped. The toast is always centred horizontally on
     * GameConfig.virtualWidth, with orgY as its y; it snaps to 75% height, bounces back to full
     * height in 0.2 s, stays 3 s, then removes itself.
     */
    public void showMessage(final String message, int orgX, int orgY, boolean right) {
        if (message == null || message.equals("")) {
            return;
        }
        Toast toast = new Toast(message);
        toast.setOrigin(Align.center);
        toast.setPosition(GameConfig.virtualWidth / 2f - toast.getWidth() / 2f, orgY);
        toast.addAction(Actions.sequence(Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75f),
                Actions.sizeTo(toast.getWidth(), toast.getHeight(), 0.2f, Interpolation.bounceOut),
                Actions.delay(3f),
                Actions.removeActor()));
        effectStage.addActor(toast);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        switch (state) {
            case STATE_SHOWRESULT:
                // show result after reels stopped for at least 1 secs
                if (resultPending && TimeUtil.secondsSince(stateTimer) > 0) {
                    applyResult();
                    // Cleared right away so the same result is applied only once.
                    resultPending = false;
                }
                break;
            // If the result grants free games, updateFreeGame hands them to the control panel and
            // the screen idles; otherwise input returns and the next frame goes to
            // STATE_AUTOROTATE.
            case STATE_SHOWFREEGAME:
                if (spinResult != null && spinResult.getNumFreeGame() > 0) {
                    updateFreeGame();
                    state = SpinState.STATE_DONOTHING;
                } else {
                    stateTimer = TimeUtil.nowSeconds();
                    // During auto-spin the spin button and boards stay disabled between spins.
                    if (!autoSpinButton.getAutoActive()) {
                        setInteractive(true);


                    }
                    state = SpinState.STATE_AUTOROTATE;
                }
                break;
            // Does nothing unless auto-spin is active. Online it sends the next spin request with
            // the current bet mode and selected lines and resets the win total; in quick mode it
            // simulates locally and feeds the response straight into handleResult. Either way the
            // state drops to STATE_DONOTHING, so each entry starts at most one spin.
            case STATE_AUTOROTATE:
                if (!quickMode) {
                    if (autoSpinButton.getAutoActive()) {
                        BaseGame.session.send(PacketFactory.buildEgyptRequest(this.infoPanel.getMode(), 1, 0, this.symbolBoard.getSelectedLines()));
                        addWin(0);
                        stateTimer = TimeUtil.nowSeconds();
                    }
                } else {
                    if (autoSpinButton.getAutoActive()) {
                        symbolBoard.clearLines();

                        // Passed to handleResult with a null lobby screen, so the lobby HUD check
                        // there is skipped.
                        EgyptGameResponse response = new LocalSpinSimulator().spin(this.symbolBoard.getSelectedLines());

                        addWin(0);
                        handleResult(response, null);
                    }
                }
                state = SpinState.STATE_DONOTHING;
                break;
            default:
                break;
        }
        // The balance label is refreshed from GameState only once more than 2 seconds have passed
        // since the last refresh.
        long dt = TimeUtil.secondsSince(lastFrameTime);
        // update money every 2 secs
        if (dt > 2) {
            balanceLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
            lastFrameTime = TimeUtil.nowSeconds();
        }
    }

    /**
     * Requires setControlPanel to have been called when free games are granted, otherwise the
     * attachBonus call throws a NullPointerException.
     */
    public void updateFreeGame() {
        if (spinResult == null) {
            return;
        }
        if (spinResult.getNumFreeGame() > 0) {
            // The chest popup starts its remaining-picks count from the spin count.
            setSpinCount(spinResult.getNumFreeGame());
            controlPanel.attachBonus();
        } else {
            resultPending = false;
        }
    }

    /**
     * Setting STATE_AUTOROTATE means the next act launches another spin if auto-spin is active.
     */
    public void resumeSpin() {
        stateTimer = TimeUtil.nowSeconds();
        resultPending = false;
        setInteractive(true);
        state = SpinState.STATE_AUTOROTATE;
    }

    /**
     * With no result it only re-enables input and moves to STATE_SHOWFREEGAME. Otherwise it draws
     * each listed win line, chooses a popup, syncs the balance and adds the win.
     */
    public void applyResult() {

        boolean showPopup = false;
        if (spinResult == null) {
            setInteractive(true);
            getInstance().state = SpinState.STATE_SHOWFREEGAME;
            return;
        }

        // The win-line indexes arrive as a string and are parsed into an int array; a null array
        // draws no lines.
        int[] win = FormatUtil.parseIntArray(spinResult.getWinLinesString());
        if (win != null) {
            for (int i = 0; i < win.length; i++) {
                this.symbolBoard.showWinLine(win[i], spinResult.getView());
            }
        }


        // A jackpot (getWinJackpot() == -1) shows the jackpot overlay and switches auto-spin off.
        // Otherwise a big win needs money >= 5 × betAmount: with betAmount 1000, a 5000 win shows
        // the bonus animation, while 4999 only gets the floating number.
        if (spinResult.getWinJackpot() == -1) {
            showPopup = true;
            showJackpot(spinResult.getMoney());
            getInstance().getAutoSpinButton().setAutoOn(false);
            getInstance().getAutoSpinButton().setAutoActive(false);
        } else if (spinResult.getMoney() >= betAmount * 5l) {
            showPopup = true;
            showBonusAnimation(spinResult.getMoney());
        }
        // Only a zero win moves to STATE_SHOWFREEGAME here; for a winning spin the state is left
        // as it is.
        if (spinResult.getMoney() == 0) {
            getInstance().state = SpinState.STATE_SHOWFREEGAME;
        }

        if (spinResult.getMessage() != null && spinResult.getMessage().length() > 0) {
            showMessage(spinResult.getMessage(), 500, 500, true);
        }
        // Outside quick mode the stored balance is replaced by the server value saved when the
        // spin started.
        if (!quickMode) {
            GameState.currentLevel.balance = savedBalance;
            BalancePanel.refreshBalance();
        }
        if (spinResult.getMoney() > 0) {
            addWin(spinResult.getMoney());
            // The floating number is skipped when a jackpot or bonus popup already shows the
            // amount.
            if (!showPopup) {
                showWinAmount(spinResult.getMoney());
            }
        }
    }

    /**
     * Toggles touch on the spin button, symbol board, line button and line label, and shows the
     * spin button's disabled image while off; the bet selector and auto-spin button are not
     * affected.
     */
    public void setInteractive(boolean enabled) {


        Touchable t = Touchable.enabled;
        if (!enabled) {
            t = Touchable.disabled;
        }
        spinButton.getDisableImage().setVisible(!enabled);
        spinButton.setTouchable(t);
        symbolBoard.setTouchable(t);

        lineButton.setTouchable(t);
        lineLabel.setTouchable(t);
    }

    /**
     * Action 0 carries table information (jackpot, texts, multiplier badge); any other action is a
     * spin result, either for the current player or another player. Any exception is printed and
     * swallowed, so a malformed response can leave the screen partly updated.
     */
    public void handleResult(EgyptGameResponse response, pl86.dovo.game.menu2.GameScreen lobbyScreen) {
        try {
            // update jackpot
            if (response.getPreMoney() != null) {
                JackpotCarousel.getInstance().setAmounts(response.getPreMoney());
                JackpotPanel2.getInstance().applyResult(response.getPreMoney());
            }
            if (response.getCurrentPoint() != null) {
                JackpotPercentBar.getInstance().parsePercentages(response.getCurrentPoint());
            }

            if (response.getAction() == 0) {
                try {
                    if (lobbyScreen != null && response.getResponseCode() == 0) {

                        // Because && binds tighter than ||, this holds when the uid matches and
                        // either the slotC pair or the key pair has amount "1" with an empty
                        // label.
                        if (response.getUid() == GameState.currentLevel.id && (GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("")
                                || GameState.keyAmount.equals("1") && GameState.keyLabel.equals(""))) {
                            lobbyScreen.hudOverlay.setShown(true, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                autoPlayPanel.setTargetValue(response.getJackpot());
                autoPlayPanel.setDisplayValue(response.getJackpot());
                infoPanel.setFirstText(response.getText1());
                infoPanel.setSecondText(response.getText2());
                infoPanel.setThirdText(response.getText3());
                // When the response's bet differs from the current mode and the reels are idle,
                // the reels spin to a random grid.
                if (response.getBetMoney() != infoPanel.getMode()) {
                    if (!reelBoard.isRunning()) {
                        int[][] view = createSymbolGrid();
                        reelBoard.startSpin(view);
                    }
                }
                // Any existing badge is scheduled for removal; the field keeps that reference
                // unless a multiplier above 1 replaces it with a new badge at 1235, 940.
                if (badge != null) {
                    badge.addAction(Actions.removeActor());
                }
                if (response.getMultiply() > 1) {
                    if (badge == null) {
                        if (response.getMultiply() > 1) {
                            badge = new BonusBadge(response.getMultiply(), response.getTime());
                            badge.setTouchable(Touchable.disabled);
                            badge.setPosition(1235, 940);
                            this.addActor(badge);
                        }

                    } else {
                        badge.addAction(Actions.removeActor());
                        badge = null;
                        if (response.getMultiply() > 1) {
                            badge = new BonusBadge(response.getMultiply(), response.getTime());
                            badge.setPosition(1235, 940);
                            this.addActor(badge);
                        }
                    }
                }

                this.symbolBoard.refresh();


            } else {
                // Own spin: skipAnimation is set when winMoney is positive, and the state becomes
                // STATE_ROTATE.
                if (response.getUid() == GameState.currentLevel.id) {
                    if (response.getWinMoney() > 0) {
                        setSkipAnimation(true);
                    } else {
                        setSkipAnimation(false);
                    }
                    this.spinButton.startSpin();

                    state = SpinState.STATE_ROTATE;
                    // Outside quick mode the displayed balance drops by the bet at once, for
                    // example 10000 - 500 shows 9500, until applyResult writes savedBalance.
                    if (!quickMode) {

                        savedBalance = response.getRealMoney();

                        BalancePanel.refreshBalance(GameState.currentLevel.balance - betAmount);
                    }
                    // Code 1 lets the spin run: play the sound, keep the result, queue its view on
                    // the reels and lock input. Any other code clears the result, so applyResult
                    // just re-enables input, and the server message appears as a toast at y 0.
                    if (response.getResponseCode() == 1) {
                        AudioManager.INSTANCE.playEffect(141);

                        spinResult = response.getFisherManResult();

                        reelBoard.queueSpin(spinResult
                                .getView());
                        beginSpin();


                    } else {
                        spinResult = null;
                        applyResult();
                        showMessage(response.getMessage(), 500, 0, true);

                    }
                    autoPlayPanel.setTargetValue(response.getJackpot());
                } else {
                    // Another player's spin: a jackpot shows a banner at 500, 500; a result type
                    // above 1 shows one at 1300, 1020; each removes itself after 3 s. The jackpot
                    // value and badge are only updated when that player's bet matches the current
                    // mode.
                    if (response.getFisherManResult().getWinJackpot() == -1) {
                        BigWinBanner bigwinAmount = new BigWinBanner(response.getUsername(), -1);

                        bigwinAmount.addAction(Actions.sequence(Actions.delay(3f),
                                Actions.removeActor()));
                        bigwinAmount.setPosition(500, 500);
                        this.addActor(bigwinAmount);

                    } else if (response.getFisherManResult().getType() > 1) {
                        BigWinBanner bigwinAmount = new BigWinBanner(response.getUsername(), 1);

                        bigwinAmount.addAction(Actions.sequence(Actions.delay(3f),
                                Actions.removeActor()));
                        bigwinAmount.setPosition(1320 - 20, 1020);
                        this.addActor(bigwinAmount);

                    }

                    if (response.getBetMoney() == infoPanel.getMode()) {
                        autoPlayPanel.setTargetValue(response.getJackpot());

                        if (badge != null) {
                            badge.addAction(Actions.removeActor());
                            badge = null;
                        }
                        if (response.getMultiply() > 1) {
                            if (badge == null) {
                                if (response.getMultiply() > 1) {
                                    badge = new BonusBadge(
                                            response.getMultiply(), response.getTime());
                                    badge.setTouchable(Touchable.disabled);
                                    badge.setPosition(1235, 940);
                                    this.addActor(badge);
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getQuickMode() {
        return quickMode;
    }

    /**
     * Quick mode sets both the target and display value of the jackpot panel to 50000.
     */
    public void setQuickMode(boolean quickMode) {
        this.quickMode = quickMode;
        if (quickMode) {
            autoPlayPanel.setTargetValue(50000);
            autoPlayPanel.setDisplayValue(50000);
        }
    }

    /**
     * Levels 1, 2 and 3 map to infoPanel modes 7, 8 and 9; any other level, such as 0, is stored
     * but leaves the mode unchanged.
     */
    public void setBetLevel(int betLevel) {
        this.betLevel = betLevel;
        switch (betLevel) {
            case 1:
                infoPanel.setMode(7);
                break;
            case 2:
                infoPanel.setMode(8);
                break;
            case 3:
                infoPanel.setMode(9);
                break;
            default:
                break;
        }
    }

    public AutoRotateButton getAutoSpinButton() {
        return autoSpinButton;
    }

    public ToggleButton getBetSelector() {
        return betSelector;
    }

    public BetDisplay getInfoPanel() {
        return infoPanel;
    }

    /**
     * Builds a 5 × 3 grid (reflection here gives the same as new int[5][3]) from the random list,
     * skipping zeros: nonzero values fill result[0..4][0], then column 1, then column 2, and it
     * returns once all 15 cells are filled. For [3, 0, 5, …], 3 goes to [0][0] and 5 to [1][0]. If
     * fewer than 15 of the 21 draws are nonzero, the remaining cells stay 0.
     */
    public int[][] createSymbolGrid() {
        int[] dim = {5, 3};
        int[][] result = (int[][]) Array.newInstance(Integer.TYPE, dim);
        ArrayList<Integer> fullGrid = randomSymbols();
        int posX = 0;
        int posY = 0;
        for (int i = 0; i < fullGrid.size(); i++) {
            if (fullGrid.get(i) != 0) {
                result[posY][posX] = fullGrid.get(i);
                posY++;
                if (posY == 5) {
                    posX++;
                    posY = 0;
                }
                if (posX > 2) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Returns 21 values drawn uniformly from 0 to 5 with a fresh Random.
     */
    public ArrayList<Integer> randomSymbols() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        Random random = new Random();
        for (int i = 0; i < 21; i++) {
            list.add(random.nextInt(6));
        }
        return list;
    }

    public SymbolBoard getSymbolBoard() {
        return symbolBoard;
    }

    /**
     * Requires controlPanel to be set; passes the current selectedLine, which starts at -1.
     */
    public void refreshSelection() {
        controlPanel.showBadge(selectedLine);
    }

    /**
     * Zero resets the total; any other value, negative included, is added. addWin(0),
     * addWin(1500), addWin(2500) shows 4000 in grouped format.
     */
    public void addWin(long value) {
        if (value == 0) {
            totalWin = 0;
            totalWinLabel.setText("0");
        } else {
            totalWin += value;
            totalWinLabel.setText(FormatUtil.formatGrouped(totalWin));
        }
    }

    /**
     * Builds a fresh overlay on popupStage each call: a background, a light turning a full circle
     * every second, an item and the amount centred on x 1070. It removes itself after 3.2 s, or
     * after 1.2 s when betSelector is on. Needs popupStage from setStages.
     */
    public void showBonusAnimation(long value) {
        bonusTable = new Table();

        Image bgImage = Assets.newImage("egypt/thanglon-bg");
        bgImage.setScale(2f);
        bgImage.setPosition((429 + 59), 29);
        bonusTable.addActor(bgImage);

        Image lightImage = Assets.newImage("egypt/thanglon-light");
        lightImage.setPosition((875 - 1), 253);
        lightImage.setOrigin(233, 237);
        lightImage.addAction(Actions.forever(Actions.rotateBy(-360f, 1f)));
        bonusTable.addActor(lightImage);

        Image itemImage1 = Assets.newImage("egypt/thanglon-item");
        itemImage1.setPosition((960), 316);
        bonusTable.addActor(itemImage1);

        NumberDisplay winAmount = new NumberDisplay(value);
        winAmount.setPosition((1070) - winAmount.getWidth() / 2f, 217);

        bonusTable.addActor(winAmount);

        popupStage.addActor(bonusTable);

        if (!betSelector.getOn()) {
            bonusTable.addAction(Actions.sequence(Actions.delay(3.2f),
                    Actions.removeActor()));
        } else {
            bonusTable.addAction(Actions.sequence(Actions.delay(1.2f),
                    Actions.removeActor()));
        }

        AudioManager.INSTANCE.playEffect(142);
    }

    /**
     * Builds a jackpot overlay on popupStage over a 1920 × 1080 background at half opacity, with a
     * blinking star, a light turning once every 2 s, a pulsing item and a blinking amount. Unlike
     * the bonus overlay it has no timed removal; it stays until its close image is clicked.
     */
    public void showJackpot(long value) {
        AudioManager.INSTANCE.playEffect(143);
        jackpotTable = new Table();
        Image backgroundImage = Assets.newNewImagesNinePatchImage("blackbg");
        backgroundImage.setWidth(1920);
        backgroundImage.setHeight(1080);
        backgroundImage.getColor().a = 0.5f;
        jackpotTable.addActor(backgroundImage);

        Image bgImage = Assets.newImage("egypt/nohu-bg");
        bgImage.setScale(3.1f);
        bgImage.setPosition(127, 0);
        jackpotTable.addActor(bgImage);

        Image lightImage1 = Assets.newImage("egypt/nohu-star");
        lightImage1.setPosition(415, 138);
        lightImage1.setScale(2);
        lightImage1.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0f, 0.3f),
                Actions.alpha(1f, 0.3f))));
        jackpotTable.addActor(lightImage1);

        Image lightImage = Assets.newImage("egypt/nohu-light");
        lightImage.setScale(2);
        lightImage.setPosition(705, 270);
        lightImage.setOrigin(314, 312);
        lightImage.addAction(Actions.forever(Actions.rotateBy(-360f, 2f)));
        jackpotTable.addActor(lightImage);

        Image itemImage = Assets.newImage("egypt/nohu-item");
        itemImage.setScale(2);
        itemImage.setOrigin(Align.center);
        itemImage.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(2.2f, 2.2f, 0.5f),
                Actions.scaleTo(2f, 2f, 0.5f)
        )));
        itemImage.setPosition(711.5f, 363);
        jackpotTable.addActor(itemImage);


        NumberDisplay winAmount = new NumberDisplay(value);
        winAmount.setScale(1.5f);
        winAmount.setPosition((859f) - winAmount.getWidth() / 2f, 110);
        winAmount.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0.3f, 0.4f),
                Actions.alpha(1f, 0.4f),
                Actions.delay(0.4f)
        )));

        jackpotTable.addActor(winAmount);

        Image close = Assets.newImage("superjackpot/close");
        close.setPosition((1642), 20);
        jackpotTable.addActor(close);
        close.addListener(new RemoveActorClickListener(this));

        popupStage.addActor(jackpotTable);

    }

    /**
     * Overrides Group.clear without calling super, so no children are removed: it only stops
     * auto-spin, re-enables input, clears win lines and idles the state machine.
     */
    @Override
    public void clear() {
        getInstance().getAutoSpinButton().setAutoOn(false);
        getInstance().getAutoSpinButton().setAutoActive(false);
        setInteractive(true);
        symbolBoard.clearLines();
        state = SpinState.STATE_DONOTHING;
    }

    public ReelBoard getReelBoard() {
        return reelBoard;
    }

    public EgyptGameScreen getControlPanel() {
        return controlPanel;
    }

    public void setControlPanel(EgyptGameScreen controlPanel) {
        this.controlPanel = controlPanel;
    }

    public boolean getSkipAnimation() {
        return skipAnimation;
    }

    public void setSkipAnimation(boolean skipAnimation) {
        this.skipAnimation = skipAnimation;
    }

    public int getSpinCount() {
        return spinCount;
    }

    public void setSpinCount(int spinCount) {
        this.spinCount = spinCount;
    }

    public Label getBalanceLabel() {
        return balanceLabel;
    }

    /**
     * The removal action takes effect the next time this instance is acted on; instance is nulled
     * at once so the next getInstance builds a new screen.
     */
    public static void destroy() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }
}
