/*
 * Builds a single shared scene2d group for a mini poker game, reacts to server turn packets and
 * animates their results. handleServerResponse branches on the packet's action code. A spin reply
 * loads its card string into one reel, or into the first free of three reels while autoToggle is
 * on, and keeps the turn in pendingResult or resultOne/Two/Three. Each frame, act polls a small
 * state machine: once in STATE_SHOWRESULT for over a second it passes stored turns to
 * onSpinResult. That method updates jackpot, balance, effects and reel interactivity, and can lead
 * through STATE_SHOWFREEGAME and STATE_AUTOROTATE to the next auto-play request. Create the panel
 * through getInstance so buildLayout runs, and call attachStage before anything that adds to
 * stage.
 */
package pl86.dovo.game.minipoker;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.MiniPokerTurn;
import pl86.dovo.game.widgets.BonusBadge;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.b.popup.PopupFrame;
import pl86.dovo.game.toast.Toast;

public class MiniPokerPanel extends Group {


    /**
     * Created once in the static block; this class never reassigns it.
     */
    public static PokerLayoutConfig logger;
    public static boolean active;
    /**
     * Static, so it outlives dispose and destroyInstance; once true, handleServerResponse skips
     * the hudOverlay step for the rest of the process unless other code resets it.
     */
    public static boolean tutorialShown;
    /**
     * Cleared by dispose and destroyInstance so the next getInstance builds a fresh panel.
     */
    private static MiniPokerPanel instance;

    static {
        active = false;
        logger = new PokerLayoutConfig();
        instance = null;
        tutorialShown = false;
    }

    Image closeButton;
    FlexibleEventGroup messageBanner;
    ReelsPanel reelOne;
    JackpotPanel payoutPanel;
    Image winButton;
    /**
     * Turn waiting to be revealed in single-reel mode; act hands it to onSpinResult, which reads
     * its realMoney and then sets it back to null.
     */
    private MiniPokerTurn pendingResult;
    Image historyButton;
    Image helpButton;
    BetPanel betPanel;
    X3ToggleButton autoToggle;
    SpinButton spinButton;
    AutoPlayToggle autoSpinPanel;
    /**
     * Timestamp from TimeUtil.nowSeconds; act measures the reveal delay from it, and startRound
     * and the state transitions reset it.
     */
    private long stateStartTime;
    public GameState state;
    /**
     * resultOne, resultTwo and resultThree hold the turns loaded into reelOne, reelTwo and
     * reelThree in three-reel mode; onSpinResult clears each slot once that reel is settled.
     */
    private MiniPokerTurn resultTwo;
    private MiniPokerTurn resultThree;
    private MiniPokerTurn resultOne;
    private long lastTickTime;
    Stage stage;
    Table overlay;

    Image background;
    Image x3Disabled;
    Label titleLabel;
    BonusBadge multiplierBadge;
    /**
     * buildLayout does not create reelTwo and reelThree; the paths that run while autoToggle is on
     * use them without a null check, so both must be assigned before that toggle turns on.
     */
    ReelsPanel reelTwo;
    ReelsPanel reelThree;
    Image transparentLayer;
    /**
     * Set when a stored turn has winMoney above zero; onSpinResult then waits one second through
     * SetFreeGameRunnable before the next round instead of switching state at once.
     */
    private boolean freeGameQueued;
    PopupFrame bgEffect;
    float offsetY;
    float spinSpeed;
    private PokerPopup resultPopup;
    /**
     * Local copy of the player's balance, seeded in buildLayout and replaced by a turn's realMoney
     * when a round settles.
     */
    private long creditBalance;

    /**
     * Protected so callers go through getInstance; state starts at STATE_DONOTHING, so act does
     * nothing until a turn arrives, and the image widgets are left for buildLayout.
     */
    protected MiniPokerPanel() {
        this.state = GameState.STATE_DONOTHING;
        this.spinButton = new SpinButton();
        this.pendingResult = null;
        this.creditBalance = 0L;
        this.payoutPanel = new JackpotPanel();
        this.betPanel = new BetPanel();
        this.autoSpinPanel = new AutoPlayToggle();
        this.autoToggle = new X3ToggleButton();
        this.messageBanner = new FlexibleEventGroup();
        this.addListener(new DragMoveListener(this));
        this.lastTickTime = TimeUtil.nowSeconds();
    }

    /**
     * Builds and lays out the panel on the first call; later calls return the same object until
     * dispose or destroyInstance clears the field.
     */
    public static MiniPokerPanel getInstance() {
        if (MiniPokerPanel.instance == null) {
            (MiniPokerPanel.instance = new MiniPokerPanel()).buildLayout();
        }
        return MiniPokerPanel.instance;
    }

    /**
     * Every child gets fixed coordinates, and add order sets draw order: transparentLayer, added
     * last, covers the same rectangle as reelOne (455,373, 964 by 276) and sits above it.
     */
    public void buildLayout() {
        // Snapshot of the global balance; onSpinResult writes settled balances back to the same
        // field.
        creditBalance = pl86.dovo.game.common.GameState.currentLevel.balance;
        messageBanner.setPosition(687.0f, 761.0f);
        messageBanner.setVisible(false);

        background = Assets.newNewImagesNinePatchImage("minipoker-bg");
        background.setHeight(645.0f);
        background.setPosition(372.0f, 241.0f);


        titleLabel = new Label(Assets.getText("game-name1"), Assets.INSTANCE.skin, "azuki-font", new Color(-15361));
        titleLabel.setWidth(231.0f);
        titleLabel.setHeight(46.0f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(857.0f, 797.0f);
        titleLabel.setFontScale(0.8f);


        closeButton = Assets.newImage("popup/ic-close");
        closeButton.addListener(new ExitClickListener(this));
        winButton = Assets.newImage("minipoker/ic-win");
        winButton.setOrigin(48.0f, 48.0f);
        winButton.addListener(new BonusClickListener(this));
        historyButton = Assets.newImage("minipoker/ic-history");
        historyButton.setOrigin(48.0f, 48.0f);
        historyButton.addListener(new SideClickListener(this));
        helpButton = Assets.newImage("minipoker/ic-help");
        helpButton.setOrigin(48.0f, 48.0f);
        helpButton.addListener(new ActionButtonListener(this));
        spinButton.addListener(new CollectClickListener(this));
        autoToggle.addListener(new LayoutToggleListener(this));

        // x3Disabled sits at the same position as autoToggle (1248,313); setControlsEnabled shows
        // it while controls are off so it covers the toggle.
        x3Disabled = Assets.newImage("minipoker/x3-disable");
        x3Disabled.setPosition(1248.0f, 313.0f);
        x3Disabled.setVisible(false);
        closeButton.setPosition(1421.0f, 782.0f);
        winButton.setPosition(1061.0f, 680.0f);
        historyButton.setPosition(1308.0f, 680.0f);
        helpButton.setPosition(1185.0f, 680.0f);
        spinButton.setPosition(904.0f, 257.0f);
        reelOne = new ReelsPanel(1, false);
        reelOne.setPosition(455.0f, 373.0f);
        payoutPanel.setPosition(431.0f, 631.0f);
        betPanel.setPosition(475.0f, 320.0f);
        autoSpinPanel.setPosition(1067.0f, 313.0f);
        autoToggle.setPosition(1248.0f, 313.0f);
        addActor(background);
        addActor(titleLabel);
        addActor(messageBanner);
        addActor(payoutPanel);
        addActor(winButton);
        addActor(historyButton);
        addActor(helpButton);
        addActor(closeButton);
        addActor(reelOne);
        addActor(spinButton);
        addActor(betPanel);
        addActor(autoSpinPanel);
        addActor(autoToggle);
        addActor(x3Disabled);
        transparentLayer = new Image(Assets.getNinePatch("tranferent"));
        transparentLayer.setWidth(964.0f);
        transparentLayer.setHeight(276.0f);
        transparentLayer.setPosition(455.0f, 373.0f);
        addActor(transparentLayer);
        payoutPanel.addListener(new OpenMinigameClickListener(this));
    }

    /**
     * Builds the full overlay shown for a type 61 result. When doubled is true (autoToggle on),
     * the centred art moves down 100 units; for example the stars go from y 254 to 154.
     */
    private void buildWinOverlay(boolean doubled, final long winAmount) {
        float yOffset = 0.0f;
        if (doubled) {
            yOffset = 100.0f;
        }
        overlay = new Table();
        Image image = Assets.newNewImagesNinePatchImage("blackbg");
        // The dimming image runs from -1920 to 3840 across and -1080 to 2760 up, far past the
        // panel, so it darkens the whole view wherever the group sits.
        image.setWidth(5760.0f);
        image.setHeight(3840.0f);
        image.getColor().a = 0.6f;
        image.setPosition(-1920.0f, -1080.0f);
        overlay.addActor(image);
        image = Assets.newImage("minipoker/nohu-stars");
        image.setScale(2.0f);
        image.setPosition(520.0f, 254.0f - yOffset);
        image.addAction(forever(sequence(alpha(0.0f, 0.3f), alpha(1.0f, 0.3f))));
        overlay.addActor(image);
        image = Assets.newImage("minipoker/nohu-light");
        image.setScale(2.0f);
        image.setPosition(771.5f, 363.5f - yOffset);
        image.setOrigin(Align.center);
        image.addAction(forever(Actions.rotateBy(-360.0f, 3.0f)));
        overlay.addActor(image);
        image = Assets.newImage("minipoker/nohu-bg");
        image.setScale(2.0f);
        image.setPosition(465.0f, 256.0f - yOffset);
        overlay.addActor(image);
        final Image coinLeft = Assets.newImage("minipoker/nohu-coin");
        coinLeft.setScale(2.0f);
        coinLeft.setPosition(293.0f, 1080.0f);
        // Each coin falls from y 1080 to -834 at its own duration (1.5, 2.5, 3.5 and 2.0 seconds),
        // so the coins stay out of step; after every fall the loop runs the runnable given that
        // coin, then repeats.
        coinLeft.addAction(forever(sequence(moveTo(293.0f, -834.0f, 1.5f), Actions.run(new ResetImagePosition(this, coinLeft)))));
        overlay.addActor(coinLeft);
        final Image coinRight = Assets.newImage("minipoker/nohu-coin");
        coinRight.setScale(2.0f);
        coinRight.setPosition(582.0f, 1080.0f);
        coinRight.addAction(forever(sequence(moveTo(582.0f, -834.0f, 2.5f), Actions.run(new ShowRightImageRunnable(this, coinRight)))));
        overlay.addActor(coinRight);
        final Image coinCenter = Assets.newImage("minipoker/nohu-coin");
        coinCenter.setScale(2.0f);
        coinCenter.setPosition(350.0f, 1080.0f);
        coinCenter.addAction(forever(sequence(moveTo(350.0f, -834.0f, 3.5f), Actions.run(new ShowCenterImageRunnable(this, coinCenter)))));
        overlay.addActor(coinCenter);
        final Image coinRight2 = Assets.newImage("minipoker/nohu-coin");
        coinRight2.setScale(2.0f);
        coinRight2.setPosition(582.0f, 1080.0f);
        coinRight2.addAction(forever(sequence(moveTo(582.0f, -834.0f, 2.0f), Actions.run(new ShowRightImageAltRunnable(this, coinRight2)))));
        overlay.addActor(coinRight2);
        image = Assets.newImage("minipoker/nohu");
        image.setScale(2.0f);
        image.setPosition(765.5f, 436.5f - yOffset);
        image.setOrigin(Align.center);
        image.addAction(forever(sequence(scaleTo(2.2f, 2.2f, 0.5f), scaleTo(2.0f, 2.0f, 0.5f))));
        overlay.addActor(image);
        // Centred on x 957 by subtracting half the width; for a 200-wide display x is 857, and the
        // origin at its centre makes the 2.0 to 2.2 pulse grow in place.
        NumberDisplay amountLabel = new NumberDisplay(winAmount);
        amountLabel.setPosition(957.0f - (amountLabel.getWidth() / 2.0f), 300.0f);
        amountLabel.setOrigin((amountLabel.getWidth() / 2.0f), (amountLabel.getHeight() / 2.0f));
        amountLabel.setScale(2.0f);
        amountLabel.addAction(forever(sequence(scaleTo(2.2f, 2.2f, 0.5f), scaleTo(2.0f, 2.0f, 0.5f))));
        overlay.addActor(amountLabel);
        // Auto-play is switched off and the state parked so act sends no further request while the
        // overlay is up; clicking the overlay is left to FreeGameClickListener.
        autoSpinPanel.setOn(false);
        autoSpinPanel.setChecked(false);
        state = GameState.STATE_DONOTHING;
        addActor(overlay);
        overlay.addListener(new FreeGameClickListener(this));
    }

    /**
     * Keeps at most one popup: any earlier one is removed before the new one is added to stage, so
     * stage must already be set by attachStage.
     */
    void showPopup(int tab) {
        if (resultPopup != null) {
            resultPopup.remove();
        }
        resultPopup = new PokerPopup(tab);
        stage.addActor(resultPopup);
        resultPopup.slideIn();
    }

    /**
     * Unlocks the reels so act no longer settles them, resets the toggles and bet, and clears the
     * shared field so the next getInstance builds a new panel; the group itself is not removed
     * here.
     */
    protected void dispose() {
        reelOne.setLocked(false);
        if (reelTwo != null) {
            reelTwo.setLocked(false);
        }
        if (reelThree != null) {
            reelThree.setLocked(false);
        }


        autoToggle.setChecked(false);
        autoSpinPanel.setChecked(false);
        betPanel.reset();
        MiniPokerPanel.instance = null;
        System.gc();
    }

    /**
     * Restarts the reveal timer and locks controls; act later compares against this time before it
     * reveals results.
     */
    public void startRound() {
        stateStartTime = TimeUtil.nowSeconds();
        setControlsEnabled(false);
    }

    /**
     * Must be called before showMessage or showPopup, which add actors to this stage.
     */
    public void attachStage(Stage s) {
        stage = s;
        try {
            setControlsEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always centred at x 957 whatever xPos is; yPos sets the height. Timing: a 0.5 second alpha
     * step, 0.5 second hold, then a 1 second fade alongside a 2 second rise of 50; removeActor
     * waits for the longer one, so the label goes after about 3 seconds.
     */
    public void showWinLabel(Stage s, long amount, int xPos, int yPos) {
        final NumberDisplay display = new NumberDisplay(amount);
        display.setPosition(957.0f - (display.getWidth() / 2.0f), (float) yPos);
        display.setOrigin((display.getWidth() / 2.0f),  (display.getHeight() / 2.0f));
        display.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 50.0f, 2.0f, Interpolation.swingIn)), Actions.removeActor()));
        addActor(display);
    }

    /**
     * Null or empty captions show nothing. The toast is added to the stage, not the group, so it
     * is centred on the virtual width and ignores where the panel sits.
     */
    public void showMessage(String caption, int xPos, int yPos, boolean visible) {
        if (caption == null || caption.equals("")) {
            return;
        }
        final Toast tip = new Toast(caption);
        tip.setOrigin(Align.center);
        tip.setPosition(GameConfig.virtualWidth / 2.0f - tip.getWidth() / 2.0f, yPos);
        // The first sizeTo has no duration, so the height drops to 75% at once (a 40 high toast
        // becomes 30) and bounces back to full in 0.2 seconds; the toast is removed 3 seconds
        // later.
        tip.addAction(sequence(sizeTo(tip.getWidth(), tip.getHeight() * 0.75f), sizeTo(tip.getWidth(), tip.getHeight(), 0.2f, Interpolation.bounceOut), delay(3.0f), Actions.removeActor()));
        stage.addActor(tip);
    }

    @Override
    public void act(float delta) {
        // Runs the child actions first, so effects and delayed runnables advance before the state
        // machine is checked.
        super.act(delta);
        long elapsed = TimeUtil.secondsSince(stateStartTime);
        try {
            switch (state) {
                // A reel still locked once more than a second has passed since startRound is
                // settled, then unlocked so the next frame does not settle it again.
                case STATE_SHOWRESULT: {
                    // Single-reel mode reveals only pendingResult on reelOne; three-reel mode
                    // settles each of the three reels from its own slot.
                    if (!autoToggle.isOn()) {
                        if (reelOne.isLocked() && elapsed > 1L) {
                            onSpinResult(pendingResult, 1);
                            reelOne.setLocked(false);
                        }
                        break;
                    }
                    if (reelOne.isLocked() && elapsed > 1L) {
                        onSpinResult(resultOne, 1);
                        reelOne.setLocked(false);
                    }
                    if (reelTwo.isLocked() && elapsed > 1L) {
                        onSpinResult(resultTwo, 2);
                        reelTwo.setLocked(false);
                    }
                    if (reelThree.isLocked() && elapsed > 1L) {
                        onSpinResult(resultThree, 3);
                        reelThree.setLocked(false);
                    }
                    break;
                }
                // Lasts one frame: restarts the timer, gives control back unless auto-play is
                // checked, and moves on to STATE_AUTOROTATE.
                case STATE_SHOWFREEGAME: {
                    stateStartTime = TimeUtil.nowSeconds();
                    if (!autoSpinPanel.isChecked()) {
                        setControlsEnabled(true);
                    }
                    state = GameState.STATE_AUTOROTATE;
                    break;
                }
                // With auto-play checked it sends the next spin request: three requests when
                // autoToggle is on and all three reels are free, one otherwise. Without auto-play
                // it only re-enables controls. Either way state drops to STATE_DONOTHING, so
                // requests go out once per pass.
                case STATE_AUTOROTATE: {
                    if (autoSpinPanel.isChecked()) {
                        if (autoToggle.isOn()) {
                            if (reelOne.isInteractive() && reelTwo.isInteractive() && reelThree.isInteractive()) {
                                BaseGame.connection.send(PacketFactory.buildMiniPokerRequest((long) betPanel.getSelectedIndex(), 1, 0));
                                BaseGame.connection.send(PacketFactory.buildMiniPokerRequest((long) betPanel.getSelectedIndex(), 1, 0));
                                BaseGame.connection.send(PacketFactory.buildMiniPokerRequest((long) betPanel.getSelectedIndex(), 1, 0));
                            }
                        } else {
                            BaseGame.connection.send(PacketFactory.buildMiniPokerRequest((long) betPanel.getSelectedIndex(), 1, 0));
                        }
                    } else {
                        setControlsEnabled(true);
                    }
                    stateStartTime = TimeUtil.nowSeconds();
                    state = GameState.STATE_DONOTHING;
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        elapsed = TimeUtil.secondsSince(lastTickTime);
        if (elapsed > 2L) {
            lastTickTime = elapsed;
        }
    }

    /**
     * Does nothing on a null turn, so callers may pass slots that were already cleared. The
     * jackpot target follows the turn only when its bet matches the selected one.
     */
    public void onSpinResult(MiniPokerTurn result, int reelIndex) {
        if (result == null) {
            return;
        }
        if (result.getBetMoney() == betPanel.getSelectedIndex()) {
            payoutPanel.setTarget(result.getJackpot());
        }
        showBonusAnimation(result.getType(), reelIndex, result.getWinMoney());
        // A winning turn reveals its focus string on the matching reel and shows the amount at a
        // height chosen by reel (400 in single mode; 659, 385 or 108 for reels one to three). Type
        // 61 skips the label because the overlay shows the amount.
        if (result.getWinMoney() > 0L) {
            String hand = result.getFocus();
            if (!autoToggle.isOn()) {
                reelOne.setResultsImmediately(hand);
                if (result.getType() != 61) {
                    showWinLabel(stage, result.getWinMoney(), 945, 400);
                }
            } else if (reelIndex == 1) {
                reelOne.setResultsImmediately(hand);
                if (result.getType() != 61) {
                    showWinLabel(stage, result.getWinMoney(), 945, 659);
                }
            } else if (reelIndex == 2) {
                reelTwo.setResultsImmediately(hand);
                if (result.getType() != 61) {
                    showWinLabel(stage, result.getWinMoney(), 945, 385);
                }
            } else if (reelIndex == 3) {
                reelThree.setResultsImmediately(hand);
                if (result.getType() != 61) {
                    showWinLabel(stage, result.getWinMoney(), 945, 108);
                }
            }
        } else if (!autoToggle.isOn()) {
            state = GameState.STATE_SHOWFREEGAME;
        }
        // In single mode the balance comes from pendingResult on reel one. In three-reel mode it
        // is set only from resultThree, once per round; that branch also stops auto-play when the
        // new balance is below betPanel.getPayout().
        if (reelIndex == 1) {
            if (!autoToggle.isOn()) {
                creditBalance = pendingResult.getRealMoney();
                pl86.dovo.game.common.GameState.currentLevel.balance = creditBalance;
                BalancePanel.refreshBalance();
                pendingResult = null;
            }
            resultOne = null;
            reelOne.setInteractive(true);
        } else if (reelIndex == 2) {
            resultTwo = null;
            reelTwo.setInteractive(true);
        } else if (reelIndex == 3) {
            creditBalance = resultThree.getRealMoney();
            pl86.dovo.game.common.GameState.currentLevel.balance = creditBalance;
            BalancePanel.refreshBalance();
            resultThree = null;
            reelThree.setInteractive(true);
            if (pl86.dovo.game.common.GameState.currentLevel.balance < betPanel.getPayout()) {
                showMessage(Assets.getText("popup-text16"), 100, 500, true);
                autoSpinPanel.setChecked(false);
                autoSpinPanel.setOn(false);
                state = GameState.STATE_DONOTHING;
            }
        }
        // Once all three reels are free again in three-reel mode, a queued win delays the next
        // round by one second through SetFreeGameRunnable; otherwise the state machine continues
        // on the next frame.
        if (autoToggle.isOn() && reelOne.isInteractive() && reelTwo.isInteractive() && reelThree.isInteractive()) {
            if (freeGameQueued) {
                RunnableAction action = new RunnableAction();
                action.setRunnable(new SetFreeGameRunnable(this));
                addAction(sequence(delay(1.0f), action));
            } else {
                state = GameState.STATE_SHOWFREEGAME;
            }
        }
    }

    /**
     * Passing false sets every listed control to Touchable.disabled and shows x3Disabled over
     * autoToggle; the same flag also goes to the spinner and to betPanel.setDimmed.
     */
    public void setControlsEnabled(boolean enabled) {
        Touchable touch = Touchable.enabled;
        if (!enabled) {
            touch = Touchable.disabled;
        }
        spinButton.setTouchable(touch);
        spinButton.getSpinner().setAlternate(enabled);
        betPanel.setDimmed(enabled);
        betPanel.setTouchable(touch);
        autoToggle.setTouchable(touch);
        x3Disabled.setVisible(!enabled);
    }

    /**
     * Jackpot data in preMoney and currentPoint is applied first, for every action. Action 7
     * updates history, 8 is ignored, 12 goes to onSpinDone, and 0 syncs the panel. Any other
     * action is a spin reply when the uid matches the current player, or another player's result
     * when it does not.
     */
    public void handleServerResponse(MiniPokerTurn response, GameScreen panel) {
        try {
            if (response.getPreMoney() != null) {
                JackpotCarousel.getInstance().setAmounts(response.getPreMoney());
                JackpotPanel2.getInstance().applyResult(response.getPreMoney());
            }
            if (response.getCurrentPoint() != null) {
                JackpotPercentBar.getInstance().parsePercentages(response.getCurrentPoint());
            }
            if (response.getAction() == 7) {
                showPaidWin(response);
            } else if (response.getAction() != 8) {
                if (response.getAction() == 12) {
                    onSpinDone(response);
                } else if (response.getAction() == 0) {
                    // Applies only to the current player with response code 0 and a non-null
                    // screen; when either GameState amount/label pair is "1" with an empty label,
                    // the hudOverlay is shown once and auto-play switched off.
                    if (response.getUid() == pl86.dovo.game.common.GameState.currentLevel.id && response.getResponseCode() == 0 && panel != null) {
                        try {
                            if ((pl86.dovo.game.common.GameState.slotCAmount.equals("1") && pl86.dovo.game.common.GameState.slotCLabel.equals("")) || (pl86.dovo.game.common.GameState.keyAmount.equals("1") && pl86.dovo.game.common.GameState.keyLabel.equals(""))) {
                                if (!MiniPokerPanel.tutorialShown) {
                                    panel.hudOverlay.setShown(true, true);
                                    autoSpinPanel.setOn(false);
                                    autoSpinPanel.setChecked(false);
                                    MiniPokerPanel.tutorialShown = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Both the target and the value are set, so the jackpot display takes the
                    // server amount directly.
                    payoutPanel.setTarget(response.getJackpot());
                    payoutPanel.setValue(response.getJackpot());
                    betPanel.setFirstBet(response.getText1());
                    betPanel.setSecondBet(response.getText2());
                    betPanel.setThirdBet(response.getText3());
                    betPanel.setTripled(autoToggle.isOn());
                    // When the server's bet differs from the selected one and reelOne is idle, the
                    // reel shows a random hand from drawHand.
                    if (response.getBetMoney() != betPanel.getSelectedIndex() && !reelOne.isSpinning()) {
                        int[] cards = drawHand();
                        reelOne.setResults(cards);
                    }
                    showMessage(response.getMessage(), 0, 770, true);
                    getInstance().getAutoSpinPanel().setChecked(false);
                    getInstance().getAutoSpinPanel().setChecked(false);
                    if (response.getEvent() != null && !response.getEvent().equals("")) {
                        messageBanner.showCaption(response.getEvent());
                        messageBanner.setVisible(true);
                    }

                    // Any current badge is scheduled for removal; when multiply exceeds 1 a new
                    // BonusBadge with the multiplier and time takes its place at 780,680.
                    if (multiplierBadge != null) {
                        multiplierBadge.addAction(Actions.removeActor());
                    }
                    if (response.getMultiply() > 1) {
                        if (multiplierBadge == null) {
                            if (response.getMultiply() > 1) {
                                multiplierBadge = new BonusBadge(response.getMultiply(), response.getTime());
                                multiplierBadge.setTouchable(Touchable.disabled);
                                multiplierBadge.setPosition(780.0f, 680.0f);
                                addActor(multiplierBadge);
                            }
                        } else {
                            multiplierBadge.addAction(Actions.removeActor());
                            multiplierBadge = null;
                            if (response.getMultiply() > 1) {
                                multiplierBadge = new BonusBadge(response.getMultiply(), response.getTime());
                                multiplierBadge.setTouchable(Touchable.disabled);
                                multiplierBadge.setPosition(780.0f, 680.0f);
                                addActor(multiplierBadge);
                            }
                        }
                    }
                } else if (response.getUid() == pl86.dovo.game.common.GameState.currentLevel.id) {
                    // Response code 1 with a non-empty card string starts a spin. In three-reel
                    // mode the reply fills the first interactive reel in order one, two, three, so
                    // three replies fill all three. After the third, the round starts and a win on
                    // any reel queues the delay.
                    if (response.getResponseCode() == 1) {
                        String cardData = response.getCards();
                        if (cardData != null && cardData.length() > 0) {
                            spinButton.startSpin();
                            if (autoToggle.isOn()) {
                                if (reelOne.isInteractive()) {
                                    reelOne.loadResults(cardData);
                                    reelOne.setInteractive(false);
                                    resultOne = response;
                                } else if (reelTwo.isInteractive()) {
                                    reelTwo.loadResults(cardData);
                                    reelTwo.setInteractive(false);
                                    resultTwo = response;
                                } else if (reelThree.isInteractive()) {
                                    reelThree.loadResults(cardData);
                                    reelThree.setInteractive(false);
                                    resultThree = response;
                                }
                                if (!reelOne.isInteractive() && !reelTwo.isInteractive() && !reelThree.isInteractive()) {
                                    startRound();
                                    state = GameState.STATE_ROTATE;
                                    if (resultOne.getWinMoney() > 0L || resultTwo.getWinMoney() > 0L || resultThree.getWinMoney() > 0L) {
                                        setFreeGameQueued(true);
                                    } else {
                                        setFreeGameQueued(false);
                                    }
                                }
                            } else {
                                reelOne.loadResults(cardData);
                                pendingResult = response;
                                startRound();
                                state = GameState.STATE_ROTATE;
                                if (response.getWinMoney() > 0L) {
                                    setFreeGameQueued(true);
                                } else {
                                    setFreeGameQueued(false);
                                }
                            }
                        }

                        // The display shows the balance with the bet taken off before the result
                        // arrives; for example 10000 with a payout of 500 shows 9500, and
                        // onSpinResult later sets the real amount from realMoney.
                        BalancePanel.refreshBalance(creditBalance - betPanel.getPayout());
                        
                    } else if (autoToggle.isOn()) {
                        if (reelOne.isInteractive()) {
                            onSpinResult(resultOne, 1);
                            showMessage(response.getMessage(), 500, 0, true);
                        } else if (reelTwo.isInteractive()) {
                            onSpinResult(resultOne, 1);
                            onSpinResult(resultTwo, 2);
                            showMessage(response.getMessage(), 500, 0, true);
                        } else if (reelThree.isInteractive()) {
                            onSpinResult(resultOne, 1);
                            onSpinResult(resultTwo, 2);
                            onSpinResult(resultThree, 3);
                            showMessage(response.getMessage(), 500, 0, true);
                        }
                    } else {
                        onSpinResult(pendingResult, 1);
                        showMessage(response.getMessage(), 500, 0, true);
                    }
                } else {
                    // Results of other players: type 61 shows a BigWinBanner built with -1, other
                    // types of 57 or more one built with 1; each stays 3 seconds and marks the
                    // chat badge.
                    if (response.getType() == 61) {
                        BigWinBanner winBanner = new BigWinBanner(response.getUsername(), -1);
                        winBanner.addAction(sequence(delay(3.0f), Actions.removeActor()));
                        winBanner.setPosition(900.0f, 750.0f);
                        addActor(winBanner);
                        payoutPanel.getChat().updateBadge(true, 1);
                    } else if (response.getType() != 61 && response.getType() >= 57) {
                        BigWinBanner winBanner = new BigWinBanner(response.getUsername(), 1);
                        winBanner.addAction(sequence(delay(3.0f), Actions.removeActor()));
                        winBanner.setPosition(900.0f, 750.0f);
                        addActor(winBanner);
                        payoutPanel.getChat().updateBadge(true, 1);
                    }
                    // Another player's result also moves the jackpot and badge, but only for the
                    // bet currently selected here.
                    if (response.getBetMoney() == betPanel.getSelectedIndex()) {
                        payoutPanel.setTarget(response.getJackpot());
                        if (multiplierBadge != null) {
                            multiplierBadge.addAction(Actions.removeActor());
                        }
                        if (response.getMultiply() > 1) {
                            if (multiplierBadge == null) {
                                if (response.getMultiply() > 1) {
                                    multiplierBadge = new BonusBadge(response.getMultiply(), response.getTime());
                                    multiplierBadge.setTouchable(Touchable.disabled);
                                    multiplierBadge.setPosition(780.0f, 680.0f);
                                    addActor(multiplierBadge);
                                }
                            } else {
                                multiplierBadge.addAction(Actions.removeActor());
                                multiplierBadge = null;
                                if (response.getMultiply() > 1) {
                                    multiplierBadge = new BonusBadge(response.getMultiply(), response.getTime());
                                    multiplierBadge.setTouchable(Touchable.disabled);
                                    multiplierBadge.setPosition(780.0f, 680.0f);
                                    addActor(multiplierBadge);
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

    public AutoPlayToggle getAutoSpinPanel() {
        return autoSpinPanel;
    }

    public BetPanel getBetPanel() {
        return betPanel;
    }

    /**
     * Returns the first five cards of a freshly shuffled deck; each value lies in 1..52 and the
     * five differ because the deck is a permutation.
     */
    public int[] drawHand() {
        int[] hand = new int[5];
        ArrayList<Integer> deck = shuffleDeck();
        int dealt = 0;
        for (int i = 0; i < deck.size(); ++i) {
            if (deck.get(dealt) != 0) {
                hand[dealt] = deck.get(dealt).intValue();
                ++dealt;
                if (dealt == 5) {
                    break;
                }
            }
        }
        return hand;
    }

    /**
     * Draws without replacement: each of the 52 passes picks a random index, appends that card to
     * drawn and removes it from cards, so drawn ends as a permutation of 1..52 and cards ends
     * empty.
     */
    public ArrayList<Integer> shuffleDeck() {
        ArrayList<Integer> drawn = new ArrayList<Integer>();
        ArrayList<Integer> cards = new ArrayList<Integer>();
        for (int i = 0; i < 52; ++i) {
            cards.add(i, i + 1);
        }
        for (int j = 0; j < 52; ++j) {
            int index = drawRandomCard(cards, drawn);
            cards.remove(index);
        }
        return drawn;
    }

    /**
     * The index is Math.round(max * random), which stays within 0..max; with 52 cards max is 51
     * and a random value of 0.5 gives 25.5, rounded to 26, while one remaining card always gives
     * index 0.
     */
    public int drawRandomCard(ArrayList<Integer> cards, ArrayList<Integer> drawn) {
        int min = 0;
        int max = cards.size() - 1;
        int index = (int) Math.round(min + (max - min) * Math.random());
        drawn.add(cards.get(index));
        return index;
    }

    /**
     * Types 53 to 60 each add a HandRankEffect, and type 61 builds the full overlay; other types
     * show nothing. The effect sits lower in single mode and, in three-reel mode, at the height of
     * the reporting reel.
     */
    public void showBonusAnimation(int type, int reelIndex, long amount) {
        if (type == 53) {
            HandRankEffect effect = new HandRankEffect(1);
            if (!autoToggle.isOn()) {
                effect.setPosition(545.0f, 272.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(545.0f, 531.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(545.0f, 256.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(545.0f, -20.0f);
            }
            // Same fade as showWinLabel but rising 150 over 1.4 seconds; the numbered
            // FreeGameCheckRunnable runs after the fade and before the effect is removed.
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable1(this)), Actions.removeActor()));
            addActor(effect);
        }
        if (type == 54) {
            HandRankEffect effect = new HandRankEffect(2);
            if (!autoToggle.isOn()) {
                effect.setPosition(545.0f, 272.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(545.0f, 531.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(545.0f, 256.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(545.0f, -20.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable2(this)), Actions.removeActor()));
            addActor(effect);
        }
        if (type == 55) {
            HandRankEffect effect = new HandRankEffect(3);
            if (!autoToggle.isOn()) {
                effect.setPosition(545.0f, 272.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(545.0f, 531.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(545.0f, 256.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(545.0f, -20.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable3(this)), Actions.removeActor()));
            addActor(effect);
        }
        if (type == 56) {
            HandRankEffect effect = new HandRankEffect(4);
            if (!autoToggle.isOn()) {
                effect.setPosition(545.0f, 272.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(545.0f, 531.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(545.0f, 256.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(545.0f, -20.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable4(this)), Actions.removeActor()));
            addActor(effect);
        }
        if (type == 57) {
            HandRankEffect effect = new HandRankEffect(5);
            if (!autoToggle.isOn()) {
                effect.setPosition(545.0f, 272.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(545.0f, 531.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(545.0f, 256.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(545.0f, -20.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable5(this)), Actions.removeActor()));
            addActor(effect);
        }
        // Type 58 maps to effect 7 and type 59 to effect 6; 58 and 60 use their own coordinates (x
        // 510) instead of the x 545 set.
        if (type == 58) {
            HandRankEffect effect = new HandRankEffect(7);
            if (!autoToggle.isOn()) {
                effect.setPosition(510.0f, 330.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(510.0f, 607.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(510.0f, 268.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(510.0f, -61.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable6(this)), Actions.removeActor()));
            addActor(effect);
        }
        if (type == 59) {
            HandRankEffect effect = new HandRankEffect(6);
            if (!autoToggle.isOn()) {
                effect.setPosition(545.0f, 272.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(545.0f, 531.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(545.0f, 256.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(545.0f, -20.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable7(this)), Actions.removeActor()));
            addActor(effect);
        }
        if (type == 60) {
            HandRankEffect effect = new HandRankEffect(8);
            if (!autoToggle.isOn()) {
                effect.setPosition(510.0f, 330.0f);
            } else if (reelIndex == 1) {
                effect.setPosition(510.0f, 607.0f);
            } else if (reelIndex == 2) {
                effect.setPosition(510.0f, 268.0f);
            } else if (reelIndex == 3) {
                effect.setPosition(510.0f, -61.0f);
            }
            effect.addAction(sequence(alpha(1.0f, 0.5f), delay(0.5f), parallel(alpha(0.0f, 1.0f), Actions.moveBy(0.0f, 150.0f, 1.4f, Interpolation.sine)), Actions.run(new FreeGameCheckRunnable8(this)), Actions.removeActor()));
            addActor(effect);
        }
        // autoToggle decides the overlay's vertical offset.
        if (type == 61) {
            buildWinOverlay(autoToggle.isOn(), amount);
        }
    }

    /**
     * Action 12 replies reach here and have no effect.
     */
    public void onSpinDone(final MiniPokerTurn result) {
    }

    /**
     * Only refreshes history while the popup is open on tab 1; exceptions are printed rather than
     * passed on.
     */
    public void showPaidWin(MiniPokerTurn result) {
        try {
            if (this.resultPopup != null && PokerPopup.currentTab == 1) {
                this.resultPopup.getHistoryPopup().setHistory(result.getHistory());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFreeGameQueued() {
        return freeGameQueued;
    }

    public void setFreeGameQueued(boolean freeGameQueued) {
        this.freeGameQueued = freeGameQueued;
    }

    public X3ToggleButton getAutoToggle() {
        return autoToggle;
    }

    public ReelsPanel getReelOne() {
        return reelOne;
    }

    public ReelsPanel getReelTwo() {
        return reelTwo;
    }

    public ReelsPanel getReelThree() {
        return reelThree;
    }

    /**
     * Unlike dispose, this does not reset reels or bet. The removal runs when the group next acts,
     * but the field is cleared at once, so getInstance builds a new panel even before the old one
     * is gone.
     */
    public static void destroyInstance() {
        if (MiniPokerPanel.instance != null) {
            MiniPokerPanel.instance.addAction(Actions.removeActor());
        }
        MiniPokerPanel.instance = null;
    }

    /**
     * Ignored unless the popup is open on tab 3.
     */
    public void setHintText(String s) {
        if (resultPopup != null && PokerPopup.currentTab == 3) {
            resultPopup.getRankPopup().setDescription(s);
        }
    }
}
