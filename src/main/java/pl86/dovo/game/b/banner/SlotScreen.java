/*
 * Builds the slot game screen when shown and feeds server messages into it each frame. show sends
 * the opening requests and stacks the game widgets: the backdrop, the shared SlotGameGroup,
 * toolbar, notice bar and side icons go on the main stage, and the control bar goes on the overlay
 * stage. render drains GameState.pendingEffects whenever GameState.loggedIn is set.
 * handleTamQuocMessages routes each message by its mid and, for 2070, by its action.
 * setBottomEnabled swaps between the toolbar and the control bar, and setIconsEnabled gates the
 * three side icons.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.AudioManager;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.drag.DraggablePanel;
import pl86.dovo.game.b.popup.PopupFrame;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.popup.PopupDialog;
import pl86.dovo.game.popup4.SettingsPopup;
import pl86.dovo.game.response.BuyAvatarResponse;
import pl86.dovo.game.response.ChatResponse;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.response.GetHistoryChatResponse;
import pl86.dovo.game.widget.NoticeBar;
import pl86.dovo.game.widgets.LoadingSpinner;

// main slot game screen
public class SlotScreen extends pl86.dovo.game.menu2.GameScreen {
    private HomeHeader toolbar;
    private NoticeBar jackpotDisplay;
    private Image topButton;
    private Image historyButton;
    private Image helpButton;
    /**
     * Created by showResultPanel; replies with actions 7 and 12 write into it.
     */
    public pl86.dovo.game.b.banner.ResultPanel resultPanel;
    private LineupScreen controlBar;
    private pl86.dovo.game.b.banner.GiftPopup extraPanel;
    /**
     * Package-visible so TopButtonListener can replace it.
     */
    PopupFrame popup;

    @Override
    public InputProcessor createInputProcessor() {
        // The multiplexer offers each event to overlayStage first, then stage, then the back-key
        // listener that leads to a new HomeScreen. An event handled by an earlier processor does
        // not reach the later ones.
        InputProcessor stageInput = new BackKeyListener(game,
                new HomeScreen(game));
        return new InputMultiplexer(overlayStage, stage,
                stageInput);
    }

    public SlotScreen(BaseGame game) {
        super(game);
    }

    @Override
    public void show() {
        hudOverlay = new PopupDialog(stage, overlayStage, game, this);
        loadingIndicator = new LoadingSpinner();
        loadingIndicator.setPosition(811, 411);
        popupPanel = new SettingsPopup(stage, overlayStage, game, this);

        // initial requests
        BaseGame.session.send(PacketFactory.buildTamQuocRequest(15, 2, 0, ""));
        // Replies to both opening requests are handled later, when render drains the message
        // queue.
        BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));

        // background
        Image backdrop = new Image(Assets.INSTANCE.textures.bundle);
        // Added first so every later actor draws over it.
        stage.addActor(backdrop);

        // game group
        SlotGameGroup.getInstance().attach(stage, overlayStage, this);

        // jackpot display
        JackpotCarousel.getInstance().attachToStage(overlayStage);
        JackpotPanel2.getInstance().setPopupStage(overlayStage);

        // The singleton group was given both stages and this screen through attach above, and is
        // added here over the backdrop.
        stage.addActor(SlotGameGroup.getInstance());

        // top toolbar
        toolbar = new HomeHeader(this, stage, overlayStage, game);
        // y 973 (1080 - 107) places the toolbar 107 pixels below the top of the 1080-high stage.
        toolbar.setPosition(0, 1080 - 107);
        stage.addActor(toolbar);

        // notice bar
        jackpotDisplay = new NoticeBar(GameState.noticeText, 2);
        jackpotDisplay.setPosition(293, 905);
        stage.addActor(jackpotDisplay);

        // side icon buttons
        topButton = Assets.newImage("tamquoc/ic-top");
        // The icons stand 111 pixels apart in a column at x 1781: top at 583, help at 472, history
        // at 361.
        topButton.addListener(new TopButtonListener(this));
        topButton.setPosition(1781, 583);
        stage.addActor(topButton);

        helpButton = Assets.newImage("tamquoc/ic-help");
        helpButton.addListener(new HelpButtonListener(this));
        helpButton.setPosition(1781, 472);
        stage.addActor(helpButton);

        historyButton = Assets.newImage("tamquoc/ic-history");
        historyButton.addListener(new HistoryButtonListener(this));
        historyButton.setPosition(1781, 361);
        stage.addActor(historyButton);

        // register this screen with the game group
        SlotGameGroup.getInstance().setFreeGameController(this);

        showSidePanel();
        restoreOverlays();

        AudioManager.INSTANCE.playEffect(5);

        // control bar overlay
        controlBar = new SpinSpeedAction(this, this, game);
        overlayStage.addActor(controlBar);

        // The toolbar starts untouchable; only setBottomEnabled(false) turns it on.
        toolbar.setTouchable(Touchable.disabled);

        effects = new DraggablePanel(overlayStage);
        effects.setPosition(1300, 100);
        stage.addActor(effects);
    }

    // type 0 = results, type 1 = help, type 2 = history
    void showResultPanel(int type) {
        // Only one panel is kept: the previous one is removed before the new one is added to the
        // overlay stage.
        if (resultPanel != null) {
            resultPanel.remove();
        }
        resultPanel = new pl86.dovo.game.b.banner.ResultPanel(this, type);
        overlayStage.addActor(resultPanel);
    }

    // true disables the toolbar and slides the control bar in,
    // false enables the toolbar and slides the control bar out
    public void setBottomEnabled(boolean lock) {
        // The three player slots follow the flag directly, while the four hero slots only have
        // their animations cleared or started.
        Touchable touch = lock ? Touchable.disabled : Touchable.enabled;
        toolbar.setTouchable(touch);
        controlBar.getPlayerSlot1().setActive(lock);
        controlBar.getPlayerSlot2().setActive(lock);
        controlBar.getPlayerSlot3().setActive(lock);

        // Sliding out goes to x -2000 in 0.1 s; sliding in returns to x 0 in 0.2 s.
        if (!lock) {
            // slide the control bar out
            controlBar.addAction(Actions.moveTo(-2000, 0, 0.1f));
            controlBar.getHeroSlotCenter().clearActions();
            controlBar.getHeroSlotMiddle().clearActions();
            controlBar.getHeroSlotLeft().clearActions();
            controlBar.getHeroSlotRight().clearActions();
        } else {
            // slide the control bar in
            SlotGameGroup.getInstance().clear();
            // toFront keeps the bar above the other overlay actors.
            controlBar.addAction(Actions.moveTo(0, 0, 0.2f));
            controlBar.toFront();
            controlBar.getHeroSlotCenter().startAnimations();
            controlBar.getHeroSlotMiddle().startAnimations();
            controlBar.getHeroSlotLeft().startAnimations();
            controlBar.getHeroSlotRight().startAnimations();
        }
    }

    public void setIconsEnabled(boolean enabled) {
        // All three side icons share one state, so the click listeners and ResultPanel switch them
        // together.
        Touchable state = Touchable.enabled;
        if (!enabled) {
            state = Touchable.disabled;
        }
        historyButton.setTouchable(state);
        helpButton.setTouchable(state);
        topButton.setTouchable(state);
    }

    @Override
    public void render(float delta) {
        // Messages are handled before super.render, so the stages act and draw on this frame's
        // updates.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        processPendingMessages();
        super.render(delta);
    }

    @Override
    public void processPendingMessages() {
        super.processPendingMessages();
        // loggedIn serves as the signal that messages are queued. The queue is cleared after the
        // pass so that each message is handled once.
        if (GameState.loggedIn) {
            GameState.loggedIn = false;
            if (GameState.pendingEffects != null) {
                handleTamQuocMessages(GameState.pendingEffects);
            }
            GameState.pendingEffects.clear();
        }
    }

    public void handleTamQuocMessages(Vector<JsonObject> msgQueue) {
        // The queue lock is held for the whole pass. Any exception is printed, and only the message
        // that raised it is skipped.
        try {
            synchronized (msgQueue) {
                for (JsonObject data : msgQueue) {
                    try {
                    // Messages are dispatched on the integer under "mid"; ids not listed pass
                    // without action.
                    switch (data.getInt("mid")) {
                        case 1300:
                            // chat
                            if (new ChatResponse(data).getGameId() == 34) {
                            }
                            break;
                        case 1400: {
                            BuyAvatarResponse resp = new BuyAvatarResponse(data);
                            if (resp.getCode()) {
                                // Only a successful purchase updates the avatar id, refreshes the
                                // toolbar and shows a toast.
                                GameState.currentLevel.avatarId = resp.getAvatarId();
                                toolbar.refresh();
                                showToast(Assets.getText("phoenix-toast1"), 0, 770, true);
                            }
                            break;
                        }
                        case 2019:
                            if (new GetHistoryChatResponse(data).getGameId() == 34) {
                            }
                            break;
                        case 2070: {
                            // spin result
                            DBallResponse result = new DBallResponse(data);
                            // Runs for every 2070 message before the action checks, so history,
                            // reward, ignored and results replies all pass through it.
                            controlBar.updateItemFromMessage(result);

                            // Actions 7, 5, 8 and 12 each end handling after their own branch. For
                            // 7 and 12, a null resultPanel raises an exception that the inner
                            // catch handles, skipping only this message.
                            if (result.getAction() == 7) {
                                // history data
                                resultPanel.updateHistory(result);
                                break;
                            }
                            if (result.getAction() == 5) {
                                // reward for the extra panel
                                if (result.getWinMoney() > 0 && getExtraPanel() != null) {
                                    // The floating amount starts at the extra panel's slot for the
                                    // returned point.
                                    getExtraPanel().applyReward(result.getPoint(), result.getType(), result.getFreeGame(), result.getWinMoney());
                                    showRewardFloat(stage, result.getWinMoney(), getExtraPanel().getSlotX(result.getPoint()), getExtraPanel().getSlotY(result.getPoint()), 0, 50);
                                }
                                break;
                            }
                            if (result.getAction() == 8) {
                                // type 8 is ignored
                                break;
                            }
                            if (result.getAction() == 12) {
                                // result popup data
                                resultPanel.updateResults(result);
                                break;
                            }
                            // Action 0 does not break. After the toast, and with auto-spin turned
                            // off, it continues into the normal result handling below.
                            if (result.getAction() == 0) {
                                // message and optional event text
                                showToast(result.getMessage(), 0, 770, true);
                                SlotGameGroup.getInstance().getAutoSpinButton().setEnabled(false);
                                SlotGameGroup.getInstance().getAutoSpinButton().setPending(false);
                                // A null or empty event string shows no event group.
                                if (result.getEvent() != null && !result.getEvent().equals("")) {
                                    FlexibleEventGroup eventDisplay = new FlexibleEventGroup(result.getEvent());
                                    eventDisplay.setPosition(1700, 300);
                                    stage.addActor(eventDisplay);
                                    if (controlBar != null) {
                                        controlBar.toFront();
                                    }
                                }
                            }
                            // process spin result
                            SlotGameGroup.getInstance().handleResult(result, this);
                            // Reached by action 0 and by every action not matched above.
                            // SlotGameGroup handles the result before the control bar updates from
                            // the same message.
                            controlBar.updateFromMessage(result);
                            break;
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Reached only by failures outside the per-message try, which end the whole pass.
            e.printStackTrace();
        }
    }

    public void showExtraPanel() {
        // The gift popup is created once and reused; each call adds it to the stage again.
        if (getExtraPanel() == null) {
            setExtraPanel(new GiftPopup());
        }
        stage.addActor(getExtraPanel());
    }

    public void showPopup(int index) {
        // Each call adds a new popup; earlier ones are not removed here.
        LinePickerPopup dlg = new LinePickerPopup(index);
        stage.addActor(dlg);
    }

    public pl86.dovo.game.b.banner.GiftPopup getExtraPanel() {
        return extraPanel;
    }

    public void setExtraPanel(pl86.dovo.game.b.banner.GiftPopup extraPanel) {
        this.extraPanel = extraPanel;
    }

    public void restoreScreen() {
        // Locks the toolbar, slides the control bar in and clears the shared game group.
        setBottomEnabled(true);
        SlotGameGroup.getInstance().clear();
    }
}
