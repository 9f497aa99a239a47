/*
 * Runs the board of a five-by-three slot game as one shared scene2d Group. getInstance builds the
 * widgets once, and act() then drives a small per-frame state machine. applyResult takes each
 * server (or locally built) response. For the player's own spin it starts the reels, stores the
 * outcome, bonus values and server balance, and showResult later draws win lines, banners and the
 * win total and writes the balance back. Other players' responses only touch jackpot widgets and
 * banners. attach must supply the main and overlay stages before any popup, toast or coin
 * animation, because those add actors to them.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.TimeUtil;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.widgets.BonusBadge;
import pl86.dovo.game.egypt.BigWinBanner;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.minipoker.NumberDisplay;
import pl86.dovo.game.toast.Toast;

public class GameBoard extends Group {
    /**
     * Created lazily by getInstance; reset and release set it to null, so the next getInstance
     * call builds and lays out a fresh board.
     */
    private static GameBoard instance;

    private Table jackpotTable;
    Table nohuTable;
    SlotScreen callback;
    SpinWheel reel;
    BettingPanel bettingPanel;
    private BonusBadge bonusBadge;
    private FrameSelector levelBar;
    private Image freeBg;
    private BitmapFont defaultFont;
    private Skin skin;
    /**
     * Holds the bonus value of the current spin response; showResult passes it to reel.showResult
     * together with resultRow once the reels stop.
     */
    private int resultCol;
    /**
     * Holds the cash-gift value of the current spin response, paired with resultCol.
     */
    private int resultRow;
    private Stage stage;
    JackpotDisplay jackpotMeter;
    boolean autoSpin;
    /**
     * Set by requestResult and cleared by act once showResult has run, so each request shows the
     * result a single time.
     */
    private boolean resultPending;
    private boolean locked;
    private boolean freeGameAvailable;
    private int level;
    private int freeGameCount;
    private Stage overlayStage;
    private Label balanceLabel;
    private Label winLabel;
    private Label freeGameLabel;
    /**
     * Holds the real money reported by the server for a spin made outside autoSpin; showResult
     * copies it into GameState.currentLevel.balance only after the reels stop.
     */
    private long savedBalance;
    /**
     * Running win total shown in winLabel; updateWin(0) resets it and any other value adds to it.
     */
    private long totalWin;
    /**
     * Seconds timestamp that act compares against before showing a result; beginSpin and the
     * auto-rotate paths restamp it.
     */
    private long stateStartTime;
    long betUnit;
    private ReelBoard grid;
    DualOption rotateButton;
    private CheckOption freeSpinPanel;
    /**
     * Outcome of the player's last successful spin. When it is null, showResult does not draw a
     * result and moves the board to STATE_SHOWFREEGAME instead.
     */
    private SpinResult pendingOutcome;
    /**
     * Argument passed to callback.showEffect by notifyCallback; setPendingStateIndex sets it, and
     * it starts at 0.
     */
    private int callbackArg = 0;
    BetPanel spinCounter = new BetPanel();
    /**
     * Seconds timestamp of the last balanceLabel refresh, used to throttle that refresh in act.
     */
    private long lastLabelUpdate = TimeUtil.nowSeconds();
    SpinState state = SpinState.STATE_DONOTHING;
    private LayoutConfig meter = new LayoutConfig();
    private boolean paused = false;

    /**
     * buildLayout runs only on the call that creates the instance, so the widgets are built once
     * for each board object.
     */
    public static GameBoard getInstance() {
        if (instance == null) {
            instance = new GameBoard();
            instance.buildLayout();
        }
        return instance;
    }

    /**
     * Children are drawn in the order they are added. The transparent nine-patch added after the
     * grid is therefore drawn over it, and the jackpot meter and reel added later sit above both.
     */
    public void buildLayout() {
        addActor(new Image(Assets.INSTANCE.textures.slotBackground));
        levelBar = new FrameSelector(0);
        addActor(levelBar);
        // The percent bar and carousel are shared singletons; addActor moves them out of any
        // previous parent into this board.
        if (GameState.soundEnabled) {
            // Jackpot
            JackpotPercentBar.getInstance().setPosition(0, 16);
            JackpotPercentBar.getInstance().selectStyle(3);
            addActor(JackpotPercentBar.getInstance());

            JackpotCarousel.getInstance().setPosition(0, 44);
            addActor(JackpotCarousel.getInstance());
            JackpotCarousel.getInstance().setLocked(true);
        }

        // Đồng
        Image dongImage = Assets.newImage("thienlong/dong");
        dongImage.setPosition(870, 7);
        addActor(dongImage);

        // Cược
        Image cuocImage = Assets.newImage("thienlong/cuoc");
        cuocImage.setPosition(1203, 2);
        addActor(cuocImage);

        // option button 1 background
        Image optionButton1 = Assets.newNewImagesNinePatchImage("thienlong-option-button");
        optionButton1.setWidth(183);
        optionButton1.setHeight(56);
        optionButton1.setPosition(419, 2);
        addActor(optionButton1);

        // Tổng đặt text
        Image tongdatText = Assets.newImage("thienlong/tongdat-text");
        tongdatText.setPosition(447, 48);
        addActor(tongdatText);


        // option button 2 background
        Image optionButton2 = Assets.newNewImagesNinePatchImage("thienlong-option-button");
        optionButton2.setWidth(233);
        optionButton2.setHeight(56);
        optionButton2.setPosition(613, 2);
        addActor(optionButton2);

        // Thắng
        Image thangText = Assets.newImage("thienlong/thang-text");
        thangText.setPosition(684, 51);
        addActor(thangText);

        // Holds the win total that updateWin writes; it starts empty and shows "0" after the first
        // reset.
        winLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(-151587073));
        winLabel.setWidth(223);
        winLabel.setHeight(48);
        winLabel.setFontScale(0.7f);
        winLabel.setAlignment(Align.center);
        winLabel.setPosition(618, 7);
        addActor(winLabel);

        // rotate button
        rotateButton = new DualOption();
        rotateButton.setPosition(1538, 2);
        addActor(rotateButton);

        // freeSpin button
        freeSpinPanel = new CheckOption();
        freeSpinPanel.setPosition(1325, 2);
        addActor(freeSpinPanel);

        bettingPanel = new BettingPanel();
        addActor(bettingPanel);

        grid = new ReelBoard();
        grid.setPosition(433, 108);
        addActor(grid);


        Image transparent = Assets.newNewImagesNinePatchImage("transparent");
        transparent.setWidth(1248);
        transparent.setHeight(679);
        transparent.setPosition(432, 103);
        addActor(transparent);
        // balance
        balanceLabel = new Label(FormatUtil.formatGrouped(GameState.currentLevel.balance), Assets.INSTANCE.skin, "avobold-font", new Color(-238677505));
        balanceLabel.setWidth(239);
        balanceLabel.setHeight(58);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(248, 920);
        balanceLabel.setFontScale(1.1f);

        jackpotMeter = new JackpotDisplay(0);
        jackpotMeter.setPosition(755, 781);

        // The listener is built with a reference to this board.
        jackpotMeter.addListener(new CancelListener(this));

        addActor(jackpotMeter);

        reel = new SpinWheel();

        // The spin listener is built with a reference to this board, and the reel is added after
        // the transparent overlay so it stays clickable on top.
        reel.addListener(new SpinListener(this));
        reel.setPosition(950, 0);
        addActor(reel);

        // font
        skin = Assets.INSTANCE.skin;
        defaultFont = skin.get("default-font", BitmapFont.class);
        // Enables libGDX colour markup, so tags such as [#ffb400ff] in label text drawn with this
        // font are read as colours instead of printed.
        defaultFont.getData().markupEnabled = true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!paused) {
            // STATE_ROTATE and STATE_DONOTHING fall to the default case, so during a spin the
            // board idles until requestResult moves it to STATE_SHOWRESULT.
            switch (state) {
                case STATE_SHOWRESULT:
                    // Waits until secondsSince reports more than zero seconds after
                    // stateStartTime. resultPending is then cleared so the result is not shown
                    // again on later frames.
                    if (resultPending && TimeUtil.secondsSince(stateStartTime) > 0) {
                        showResult();
                        resultPending = false;
                    }
                    break;
                case STATE_SHOWFREEGAME:
                    // While free games remain, each pass requests one and idles until the response
                    // arrives. Otherwise input is turned back on, unless auto-rotate keeps it
                    // locked, and the board falls through to STATE_AUTOROTATE on the next frame.
                    if (freeGameCount > 0) {
                        startFreeGame();
                        state = SpinState.STATE_DONOTHING;
                    } else {
                        stateStartTime = TimeUtil.nowSeconds();
                        if (!rotateButton.isAutoRotate()) {
                            setInputEnabled(true);
                        }
                        state = SpinState.STATE_AUTOROTATE;
                    }
                    break;
                // This case runs for a single frame, since both branches end in STATE_DONOTHING.
                // Without autoSpin and with auto-rotate on, it sends the next spin request to the
                // server. With autoSpin on, it builds a result locally and applies it at once with
                // no screen, which skips the HUD overlay check.
                case STATE_AUTOROTATE:
                    if (!autoSpin) {
                        if (rotateButton.isAutoRotate()) {
                            BaseGame.session.send(PacketFactory.buildThienLongRequest(spinCounter.getSelectedIndex(), 1, 0, bettingPanel.getSelectedLines()));
                            updateWin(0);
                            stateStartTime = TimeUtil.nowSeconds();
                        }
                    } else {
                        if (rotateButton.isAutoRotate()) {
                            bettingPanel.clearWinLines();
                            ResultBuilder factory = new ResultBuilder();
                            ThienLongResponse result = factory.build(bettingPanel.getSelectedLines());
                            updateWin(0);
                            applyResult(result, null);
                        }
                    }
                    state = SpinState.STATE_DONOTHING;
                    break;
                default:
                    break;
            }
            // refresh the balance label every few seconds
            long sec = TimeUtil.secondsSince(lastLabelUpdate);
            if (sec > 2) {
                balanceLabel.setText(FormatUtil.formatGrouped(GameState.currentLevel.balance));
                lastLabelUpdate = TimeUtil.nowSeconds();
            }
        }
    }

    /**
     * Shows the banner, resets the win total and sends a request with mode 5 and an empty line
     * list. With no free games left it only clears resultPending.
     */
    public void startFreeGame() {
        if (freeGameCount > 0) {
            showFreeGameBanner(freeGameCount);
            updateWin(0);
            BaseGame.session.send(PacketFactory.buildThienLongRequest(spinCounter.getSelectedIndex(), 5, 0, ""));
        } else {
            resultPending = false;
        }
    }

    /**
     * Updates the remaining-count text. Once the count reaches zero or below, it detaches the
     * banner image and label; Actor.remove simply returns false when they are already detached.
     */
    public void setFreeGameCount(int val) {
        freeGameCount = val;
        if (freeGameLabel != null) {
            freeGameLabel.setText("[#ffededff]Còn [#ffb400ff]"+ val +" lượt [#ffededff]free");
        }
        if (val <= 0) {
            if (freeBg != null) {
                freeBg.remove();
            }
            if (freeGameLabel != null) {
                freeGameLabel.remove();
            }
        }
    }

    /**
     * Draws only when the count is positive and applyResult has marked the free games as newly
     * granted. Each call creates a new image and label and stores them in freeBg and
     * freeGameLabel, which setFreeGameCount later updates and removes.
     */
    public void showFreeGameBanner(int display) {
        if (display > 0 && freeGameAvailable) {
            showMessage("Bạn có " + display + " " + Assets.getText("slot-text32"), 500, 500, true);
            freeBg = Assets.newNewImagesNinePatchImage("thienlong-free-bg");
            freeBg.setWidth(309);
            freeBg.setPosition(912, 160);
            addActor(freeBg);
            freeGameLabel = new Label("[#ffededff]Có [#ffb400ff]"+ display + "luợt [#ffededff]free", skin);
            freeGameLabel.setWidth(309);
            freeGameLabel.setHeight(61);
            freeGameLabel.setAlignment(Align.center);
            freeGameLabel.setPosition(912, 160);
            freeGameLabel.setFontScale(0.8f);
            addActor(freeGameLabel);
        }
    }

    /**
     * Action 0 is treated as a state update: jackpot values, texts, the bonus badge and the reel
     * bonus. Any other action is a spin result. It is handled as the player's own spin when uid
     * matches the current level id, and otherwise as another player's spin. Every exception is
     * caught and printed, so a malformed response leaves the board as far as it got.
     */
    public void applyResult(ThienLongResponse slotRes, GameScreen gameSlot) {
        try {
            // The jackpot carousel, panel and percent bar are refreshed whenever the fields are
            // present, whatever the action.
            if (slotRes.getPreMoney() != null) {
                JackpotCarousel.getInstance().setAmounts(slotRes.getPreMoney());
            }
            if (slotRes.getPreMoney() != null) {
                JackpotPanel2.getInstance().applyResult(slotRes.getPreMoney());
            }
            if (slotRes.getCurrentPoint() != null) {
                JackpotPercentBar.getInstance().parsePercentages(slotRes.getCurrentPoint());
            }
            if (slotRes.getAction() == 0) {
                try {
                    // Because && binds tighter than ||, the bracketed test is (slotCAmount is "1"
                    // and slotCLabel is empty) or (keyAmount is "1" and keyLabel is empty). The
                    // HUD overlay needs one of these, plus a screen, response code 0 and a
                    // matching uid.
                    if (gameSlot != null && slotRes.getResponseCode() == 0 && slotRes.getUid() == GameState.currentLevel.id && (GameState.slotCAmount.equals("1") && GameState.slotCLabel.equals("") || GameState.keyAmount.equals("1") && GameState.keyLabel.equals(""))) {
                        gameSlot.hudOverlay.setShown(true, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sets both the target and the displayed value to the same jackpot, unlike the
                // spin path below, which sets only the target.
                jackpotMeter.setTargetValue(slotRes.getJackpot());
                jackpotMeter.setDisplayedValue(slotRes.getJackpot());

                spinCounter.setAmount1Text(slotRes.getText1());
                spinCounter.setAmount2Text(slotRes.getText2());
                spinCounter.setAmount3Text(slotRes.getText3());

                // When the response's bet value differs from the selected index and the grid is
                // idle, a random board from generateGrid is shown.
                if (slotRes.getBetMoney() != spinCounter.getSelectedIndex() && !grid.isBusy()) {
                    int[][] gen = generateGrid();
                    grid.showBoard(gen);
                }

                // Any existing badge is queued for removal. When multiply is above 1, a fresh
                // badge is then placed at (1217, 927), and the field is nulled and reassigned if
                // it still held the old one. Only the first-creation path disables touch on the
                // badge.
                if (bonusBadge != null) {
                    bonusBadge.addAction(Actions.removeActor());
                }
                if (slotRes.getMultiply() > 1) {
                    if (bonusBadge == null) {
                        if (slotRes.getMultiply() > 1) {
                            bonusBadge = new BonusBadge(slotRes.getMultiply(), slotRes.getTime());
                            bonusBadge.setTouchable(Touchable.disabled);
                            bonusBadge.setPosition(1217, 927);
                            addActor(bonusBadge);
                        }
                    } else {
                        bonusBadge.addAction(Actions.removeActor());
                        bonusBadge = null;
                        if (slotRes.getMultiply() > 1) {
                            bonusBadge = new BonusBadge(slotRes.getMultiply(), slotRes.getTime());
                            bonusBadge.setPosition(1217, 927);
                            addActor(bonusBadge);
                        }
                    }
                }


                bettingPanel.refresh();

                // Shows the response's bonus and cash gift on the reel straight away, with no
                // spin.
                reel.showResult(slotRes.getBonus(), slotRes.getCashGift());

            } else {
                if (slotRes.getUid() == GameState.currentLevel.id) {
                    // locked records whether this spin paid out; isLocked exposes it to other
                    // code.
                    if (slotRes.getWinMoney() > 0) {
                        setLocked(true);
                    } else {
                        setLocked(false);
                    }
                    reel.startSpin();
                    state = SpinState.STATE_ROTATE;
                    // Outside autoSpin, the server's balance is held in savedBalance, free games
                    // included, while outside free games the display shows the current money
                    // minus betUnit. showResult() writes savedBalance back once the reels stop.
                    if (!(autoSpin || freeGameCount > 0)) {
                        // For example, with a balance of 100000 and betUnit 1000, the panel shows
                        // 99000 while the reels spin.
                        BalancePanel.refreshBalance(GameState.currentLevel.balance - betUnit);
                    }
                    if (!autoSpin) {
                        savedBalance = slotRes.getRealMoney();
                    }
                    // Response code 1 carries an outcome. It plays the spin sound, stores the
                    // outcome and the bonus and cash-gift values for showResult, spins the grid
                    // towards the outcome's view and locks input through beginSpin.
                    if (slotRes.getResponseCode() == 1) {
                        AudioManager.INSTANCE.playEffect(141);
                        pendingOutcome = slotRes.getResult();
                        resultCol = slotRes.getBonus();
                        resultRow = slotRes.getCashGift();
                        grid.startSpin(pendingOutcome.getView());
                        beginSpin();
                        // This comparison must come before freeGameCount is overwritten below. For
                        // example, a local count of 0 and a server count of 10 marks the games as
                        // newly granted, so the banner shows later. A server count of 2 against a
                        // local 3 is not new, so the label is simply updated to 2.
                        if (slotRes.getFreeGame() > freeGameCount) {
                            freeGameAvailable = true;
                        } else {
                            freeGameAvailable = false;
                        }

                        freeGameCount = slotRes.getFreeGame();

                        if (!freeGameAvailable) {
                            setFreeGameCount(slotRes.getFreeGame());
                        }
                    } else {
                        // With no outcome this goes to SHOWFREEGAME, and then shows the server
                        // message.
                        pendingOutcome = null;
                        showResult();
                        showMessage(slotRes.getMessage(), 500, 0, true);
                    }
                    // Only the target is set here, so the meter keeps its displayed value and
                    // moves toward the new jackpot.
                    jackpotMeter.setTargetValue(slotRes.getJackpot());
                } else {
                    // This response came from another player's spin. The jackpot target and the
                    // bonus badge follow it only when its bet value matches the selected index.
                    if (slotRes.getBetMoney() == spinCounter.getSelectedIndex()) {
                        jackpotMeter.setTargetValue(slotRes.getJackpot());
                    }
                    // A winJackpot of -1 and a type above 1 each show a banner at (1300, 1020),
                    // passed -1 or 1 respectively; each banner removes itself after 3 seconds and
                    // also updates the hint panel badge.
                    if (slotRes.getResult().getWinJackpot() == -1) {
                        BigWinBanner win2 = new BigWinBanner(slotRes.getUsername(), -1);
                        win2.addAction(Actions.sequence(Actions.delay(3.0f), Actions.removeActor()));
                        win2.setPosition(1300, 1020);
                        addActor(win2);
                        jackpotMeter.getHintPanel().updateBadge(true, 1);
                    } else if (slotRes.getResult().getType() > 1) {
                        BigWinBanner win2 = new BigWinBanner(slotRes.getUsername(), 1);
                        win2.addAction(Actions.sequence(Actions.delay(3.0f), Actions.removeActor()));
                        win2.setPosition(1300, 1020);
                        addActor(win2);
                        jackpotMeter.getHintPanel().updateBadge(true, 1);
                    }
                    if (slotRes.getBetMoney() == spinCounter.getSelectedIndex()) {
                        jackpotMeter.setTargetValue(slotRes.getJackpot());
                        if (bonusBadge != null) {
                            bonusBadge.addAction(Actions.removeActor());
                        }
                        if (slotRes.getMultiply() > 1) {
                            if (bonusBadge == null) {
                                if (slotRes.getMultiply() > 1) {
                                    bonusBadge = new BonusBadge(slotRes.getMultiply(), slotRes.getTime());
                                    bonusBadge.setTouchable(Touchable.disabled);
                                    bonusBadge.setPosition(1217, 927);
                                    addActor(bonusBadge);
                                }
                            } else {
                                bonusBadge.addAction(Actions.removeActor());
                                bonusBadge = null;
                                if (slotRes.getMultiply() > 1) {
                                    bonusBadge = new BonusBadge(slotRes.getMultiply(), slotRes.getTime());
                                    bonusBadge.setPosition(1217, 927);
                                    addActor(bonusBadge);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Requires overlayStage, set by attach. Four coins fly from (1054, 36) to (168, 993) with
     * start delays stepping 0.1 s from 1.5 s to 1.8 s, and each move takes 0.5 s, so the last coin
     * is removed at 2.3 s. The dragon lights are handed to RemoveImagesRunnable at 1.5 s. The
     * amount and its background are passed to ShowRunnable at 2.3 s and to HideRunnable at 3.8 s.
     */
    public void playCoinReturnAnimation(long balance) {
        Image coin1 = Assets.newImage("thienlong/return-coin");
        coin1.setPosition(1054, 36);
        addActor(coin1);

        Image coin2 = Assets.newImage("thienlong/return-coin");
        coin2.setPosition(1054, 36);
        addActor(coin2);

        Image coin3 = Assets.newImage("thienlong/return-coin");
        coin3.setPosition(1054, 36);
        addActor(coin3);

        Image coin4 = Assets.newImage("thienlong/return-coin");
        coin4.setPosition(1054, 36);
        addActor(coin4);

        // Moves the reel to the end of the child list so it draws over the coins just added; the
        // lights added next still draw above the reel.
        reel.toFront();

        Image dragonLight = Assets.newImage("thienlong/spin-dragon-light");
        dragonLight.setPosition(973, -53);
        dragonLight.setOrigin(Align.center);
        dragonLight.addAction(Actions.forever(Actions.rotateBy(-360.0f, 0.3f)));
        addActor(dragonLight);

        Image leftEyeLight = Assets.newImage("thienlong/spin-dragon-eye-light");
        leftEyeLight.setPosition(1003, 18);
        leftEyeLight.setOrigin(Align.center);
        leftEyeLight.addAction(Actions.forever(Actions.parallel(Actions.rotateBy(-360.0f, 1.0f), Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f)))));
        addActor(leftEyeLight);

        Image rightEyeLight = Assets.newImage("thienlong/spin-dragon-eye-light");
        rightEyeLight.setPosition(1058, 18);
        rightEyeLight.setOrigin(Align.center);
        rightEyeLight.addAction(Actions.forever(Actions.parallel(Actions.rotateBy(-360.0f, 1.0f), Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f)))));
        addActor(rightEyeLight);

        addAction(Actions.sequence(
                Actions.delay(1.5f),
                Actions.run(new RemoveImagesRunnable(this, leftEyeLight, rightEyeLight, dragonLight))
        ));


        coin1.addAction(Actions.sequence(
                Actions.delay(1.5f),
                Actions.moveTo(168, 993, 0.5f),
                Actions.removeActor()
        ));
        coin2.addAction(Actions.sequence(
                Actions.delay(1.6f),
                Actions.moveTo(168, 993, 0.5f),
                Actions.removeActor()
        ));
        coin3.addAction(Actions.sequence(
                Actions.delay(1.7f),
                Actions.moveTo(168, 993, 0.5f),
                Actions.removeActor()
        ));
        coin4.addAction(Actions.sequence(
                Actions.delay(1.8f),
                Actions.moveTo(168, 993, 0.5f),
                Actions.removeActor()
        ));

        Image returnMoneyBg = Assets.newImage("thienlong/return-money-bg");
        returnMoneyBg.setPosition(324, 873);
        returnMoneyBg.setVisible(false);
        returnMoneyBg.setOrigin(Align.center);
        returnMoneyBg.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1.0f), Actions.scaleTo(1.0f, 1.0f, 1.0f))));

        overlayStage.addActor(returnMoneyBg);

        // This local NumberDisplay shadows the balanceLabel field, which is left untouched.
        NumberDisplay balanceLabel = new NumberDisplay(balance);
        balanceLabel.setScale(0.8f);
        balanceLabel.setPosition(450.0f - (balanceLabel.getWidth() / 2.0f), 882);
        balanceLabel.setVisible(false);

        overlayStage.addActor(balanceLabel);
        addAction(Actions.sequence(
                Actions.delay(2.3f),
                Actions.run(new ShowRunnable(this, returnMoneyBg, balanceLabel)),
                Actions.delay(1.5f),
                Actions.run(new HideRunnable(this, returnMoneyBg, balanceLabel))
        ));
    }

    /**
     * Sets the grid's y position to 110 with auto-rotate on or 104 with it off, compared with the
     * 108 used in buildLayout. It then marks the parsed win lines, picks at most one big banner,
     * writes back the saved balance outside autoSpin and adds the win to the total.
     */
    public void showResult() {
        int bonusShown = 0;

        if (pendingOutcome != null) {
            if (rotateButton.isAutoRotate()) {
                grid.setPosition(433, 110);
            } else {
                grid.setPosition(433, 104);
            }

            // A null result from parsing the win-line text means no lines are drawn.
            int[] winGrid = FormatUtil.parseIntArray(pendingOutcome.getWinLineText());
            if (winGrid != null) {
                for (int i = 0; i < winGrid.length; i++) {
                    int line = winGrid[i];
                    bettingPanel.showWinLine((line), pendingOutcome.getView());
                }
            }

            // A winJackpot of -1 shows the full-screen banner and switches off auto-rotate, so the
            // next spin is not requested automatically.
            if (pendingOutcome.getWinJackpot() == -1) {
                showNohu(pendingOutcome.getMoney());
                getInstance().getRotateButton().setSelected(false);
                getInstance().getRotateButton().setAutoRotate(false);
                bonusShown = 1;
            } else if (pendingOutcome.getMoney() >= (5 * betUnit) - (2 * betUnit)) {
                showJackpot(pendingOutcome.getMoney());
                bonusShown = 1;
            }

            if (pendingOutcome.getMessage() != null && pendingOutcome.getMessage().length() > 0) {
                showMessage(pendingOutcome.getMessage(), 500, 500, true);
            }
            // Restores the balance that applyResult stored from the server, replacing the reduced
            // figure shown during the spin.
            if (!autoSpin) {
                GameState.currentLevel.balance = savedBalance;
                BalancePanel.refreshBalance();
            }
            if (pendingOutcome.getMoney() > 0) {
                updateWin(pendingOutcome.getMoney());
                if (bonusShown == 0) {
                    showWinPopup(pendingOutcome.getMoney());
                }
            }

            reel.showResult(resultCol, resultRow);
        } else {
            // Goes through getInstance, which is this board unless reset or release has cleared
            // the singleton.
            getInstance().setState(SpinState.STATE_SHOWFREEGAME);
        }
    }

    /**
     * Adds to the main stage, so attach must have run. The overlay removes itself after 3.2 s, or
     * after 1.2 s when freeSpinPanel is checked.
     */
    public void showJackpot(long display) {
        jackpotTable = new Table();

        Image background = Assets.newImage("egypt/thanglon-bg");
        background.setScale(2);
        background.setPosition(488, 29);
        jackpotTable.addActor(background);

        Image light = Assets.newImage("egypt/thanglon-light");
        light.setPosition(874, 253);
        light.setOrigin(233, 237);
        light.addAction(Actions.forever(Actions.rotateBy(-360.0f, 1.0f)));
        jackpotTable.addActor(light);

        Image item = Assets.newImage("tamquoc/thanglon-item");
        item.setPosition(945, 343);
        jackpotTable.addActor(item);

        NumberDisplay winLabel = new NumberDisplay(display);
        winLabel.setPosition(1070.0f - winLabel.getWidth() / 2.0f, 217);
        jackpotTable.addActor(winLabel);

        stage.addActor(jackpotTable);

        if (!freeSpinPanel.isChecked()) {
            jackpotTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
        } else {
            jackpotTable.addAction(Actions.sequence(Actions.delay(1.2f), Actions.removeActor()));
        }
        AudioManager.INSTANCE.playEffect(142);
    }

    /**
     * Covers the whole 1920×1080 view with a half-transparent backdrop on the main stage. No timed
     * removal is queued; the close button gets a RemoveListener built with this board.
     */
    public void showNohu(long display) {
        AudioManager.INSTANCE.playEffect(143);

        nohuTable = new Table();

        Image blackbg = Assets.newNewImagesNinePatchImage("blackbg");
        blackbg.setWidth(1920);
        blackbg.setHeight(1080);
        blackbg.getColor().a = 0.5f;
        nohuTable.addActor(blackbg);

        Image background = Assets.newImage("egypt/nohu-bg");
        background.setScale(3.1f);
        background.setPosition(127, 0);
        nohuTable.addActor(background);

        Image star = Assets.newImage("egypt/nohu-star");
        star.setPosition(415, 138);
        star.setScale(2);
        star.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
        nohuTable.addActor(star);

        Image light = Assets.newImage("egypt/nohu-light");
        light.setScale(2);
        light.setPosition(705, 270);
        light.setOrigin(314, 312);
        light.addAction(Actions.forever(Actions.rotateBy(-360.0f, 2.0f)));
        nohuTable.addActor(light);

        Image item = Assets.newImage("thienlong/nohu-item");
        item.setScale(2);
        item.setOrigin(Align.center);
        item.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(2.2f, 2.2f, 0.5f), Actions.scaleTo(2, 2, 0.5f))));
        item.setPosition(648, 347.5f);
        nohuTable.addActor(item);

        Image itemStar = Assets.newImage("tamquoc/nohu-item-star");
        itemStar.setScale(2);
        itemStar.setPosition(673, 344);
        itemStar.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f))));
        nohuTable.addActor(itemStar);

        NumberDisplay priceLabel = new NumberDisplay(display);
        priceLabel.setScale(1.5f);
        priceLabel.setPosition(859.0f - priceLabel.getWidth() / 2.0f, 110);
        // Each pulse fades to 0.3 alpha over 0.4 s, returns over 0.4 s and holds for 0.4 s, a 1.2
        // s cycle.
        priceLabel.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.4f), Actions.alpha(1, 0.4f), Actions.delay(0.4f))));
        nohuTable.addActor(priceLabel);

        Image closeButton = Assets.newImage("superjackpot/close");
        closeButton.setPosition(1642, 20);
        nohuTable.addActor(closeButton);

        closeButton.addListener(new RemoveListener(this));

        stage.addActor(nohuTable);
    }

    /**
     * Zero is treated as a reset, not as an amount. For example, updateWin(0), then 500, then 1500
     * leaves totalWin at 2000, shown grouped by FormatUtil.
     */
    public void updateWin(long win) {
        if (win == 0) {
            totalWin = 0;
            winLabel.setText("0");
        } else {
            totalWin += win;
            winLabel.setText(FormatUtil.formatGrouped(totalWin));
        }
    }

    /**
     * Goes on the overlay stage, centred on x=1050. A new actor starts at full alpha, so the first
     * 1.0 s step holds it in place. After a further 0.5 s it fades over 1 s while rising 50 units
     * over 2 s, and it is removed when the longer move ends, 3.5 s after it appears.
     */
    public void showWinPopup(long num) {
        NumberDisplay numberDisplay = new NumberDisplay(num);
        numberDisplay.setPosition(1050.0f - numberDisplay.getWidth() / 2.0f, 217);
        numberDisplay.addAction(
                Actions.sequence(
                        Actions.alpha(1, 1.0f),
                        Actions.delay(0.5f),
                        Actions.parallel(
                                Actions.alpha(0, 1.0f),
                                Actions.moveBy(0, 50, 2.0f, Interpolation.swingIn)
                        ),
                        Actions.removeActor()
                )
        );
        overlayStage.addActor(numberDisplay);

    }

    /**
     * Null or empty messages are ignored. Otherwise the toast is centred horizontally on the
     * virtual width at the given y, drawn squashed to 75% height, bounced back to full height over
     * 0.2 s, held for 3 s and removed.
     */
    public void showMessage(String message, int duration, int y, boolean hideOthers) {
        if (message != null && !message.equals("")) {
            Toast power = new Toast(message);
            power.setOrigin(Align.center);
            power.setPosition((GameConfig.virtualWidth / 2.0f) - (power.getWidth() / 2.0f), y);
            power.addAction(Actions.sequence(Actions.sizeTo(power.getWidth(), power.getHeight() * 0.75f), Actions.sizeTo(power.getWidth(), power.getHeight(), 0.2f, Interpolation.bounceOut), Actions.delay(3.0f), Actions.removeActor()));
            overlayStage.addActor(power);
        }
    }

    // Fills a 5x3 board with random non-zero symbols.
    public int[][] generateGrid() {
        // Array.newInstance with dimensions {5, 3} yields int[5][3], indexed info[y][x] with y
        // from 0 to 4 and x from 0 to 2.
        int[] rowCol = new int[] { 5, 3 };
        int[][] info = (int[][]) Array.newInstance(Integer.TYPE, rowCol);
        ArrayList<Integer> genList = randomSymbols();
        int x = 0;
        int y = 0;

        // Zero draws are skipped, and each non-zero value fills one cell down y before x advances,
        // so the first non-zero value lands in info[0][0] and the next in info[1][0]. The method
        // returns after the 15th value. If fewer than 15 of the 21 draws are non-zero, the
        // remaining cells keep 0.
        for (int i = 0; i < genList.size(); i++) {
            if (genList.get(i) != 0) {
                info[y][x] = genList.get(i);
                y++;
                if (y == 5) {
                    x++;
                    y = 0;
                }
                if (x > 2) {
                    return info;
                }
            }
        }
        return info;
    }

    /**
     * Returns 21 values from 0 to 5, since nextInt(6) excludes 6, using a new Random on each call.
     */
    public ArrayList<Integer> randomSymbols() {
        ArrayList<Integer> originallist = new ArrayList<>();
        Random random = new Random();

        for (int i = 0; i < 21; i++) {
            originallist.add(random.nextInt(6));
        }

        return originallist;
    }

    /**
     * Overrides Group.clear and does not call super, so the children, actions and listeners stay
     * in place. It only stops auto-rotate, re-enables input, clears win lines and idles the state
     * machine.
     */
    @Override
    public void clear() {
        getInstance().getRotateButton().setSelected(false);
        getInstance().getRotateButton().setAutoRotate(false);
        setInputEnabled(true);
        bettingPanel.clearWinLines();
        state = SpinState.STATE_DONOTHING;
    }

    /**
     * showResult runs before pendingOutcome is cleared, so it acts on whatever outcome is still
     * stored, or switches to STATE_SHOWFREEGAME when there is none. Clearing instance makes the
     * next getInstance build a new board, but this object is not detached from its parent here.
     */
    public void reset() {
        freeSpinPanel.setChecked(false);
        rotateButton.setVisible(false);
        spinCounter.resetSelectedIndex();
        int[][] input = generateGrid();
        grid.showBoard(input);
        showResult();
        resultPending = false;
        pendingOutcome = null;
        instance = null;
        System.gc();
    }

    /**
     * The removal is queued as an action and takes effect when the board next acts, while the
     * singleton is cleared at once.
     */
    public static void release() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    /**
     * setCallback must have been called first; the argument is the value last passed to
     * setPendingStateIndex, or 0.
     */
    public void notifyCallback() {
        callback.showEffect(callbackArg);
    }

    /**
     * The reel's disable image is shown exactly while input is off, and touch on both the reel and
     * the betting panel follows the flag.
     */
    public void setInputEnabled(boolean val) {
        Touchable touchability = Touchable.enabled;
        if (!val) {
            touchability = Touchable.disabled;
        }
        reel.getDisableImage().setVisible(!val);
        reel.setTouchable(touchability);
        bettingPanel.setTouchable(touchability);
    }

    public boolean isAutoSpin() {
        return autoSpin;
    }

    /**
     * Restamps the timer act uses before showing the result, clears old win lines and locks input
     * until the free-game step re-enables it.
     */
    public void beginSpin() {
        stateStartTime = TimeUtil.nowSeconds();
        bettingPanel.clearWinLines();
        setInputEnabled(false);
    }

    /**
     * Turning autoSpin on puts 50000 in the jackpot meter and clears the reel's bonus display;
     * turning it off changes nothing else.
     */
    public void setAutoSpin(boolean val) {
        autoSpin = val;
        if (val) {
            jackpotMeter.setTargetValue(50000L);
            jackpotMeter.setDisplayedValue(50000L);
            reel.showResult(0, 0);
        }
    }

    /**
     * Levels 1, 2 and 3 select indexes 20, 21 and 22. Any other level leaves the selected index
     * unchanged while still updating the level bar and meter.
     */
    public void setLevel(int val) {
        level = val;
        levelBar.setTier(level);
        jackpotMeter.setTier(val);
        switch(val) {
            case 1:
                spinCounter.setSelectedIndex(20);
                break;
            case 2:
                spinCounter.setSelectedIndex(21);
                break;
            case 3:
                spinCounter.setSelectedIndex(22);
                break;
        }
    }

    public BetPanel getSpinCounter() {
        return spinCounter;
    }

    public LayoutConfig getMeter() {
        return meter;
    }

    public SpinState getState() {
        return state;
    }

    public void setState(SpinState val) {
        state = val;
    }

    /**
     * Passing false still moves the board to STATE_SHOWRESULT, but act then shows nothing until
     * the state is changed again.
     */
    public void requestResult(boolean val) {
        resultPending = val;
        state = SpinState.STATE_SHOWRESULT;
    }

    public void setPendingStateIndex(int pendingStateIndex) {
        callbackArg = pendingStateIndex;
    }

    /**
     * Stores the stages used by the popups, toasts and coin animation; exceptions from enabling
     * input are caught and printed.
     */
    public void attach(Stage stage, Stage overlay, GameScreen screen) {
        this.stage = stage;
        overlayStage = overlay;
        try {
            setInputEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DualOption getRotateButton() {
        return rotateButton;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean val) {
        locked = val;
    }

    public void setCallback(SlotScreen callback) {
        this.callback = callback;
    }

    public CheckOption getFreeSpinPanel() {
        return freeSpinPanel;
    }

    public ReelBoard getGrid() {
        return grid;
    }

    public BettingPanel getBettingPanel() {
        return bettingPanel;
    }
}
