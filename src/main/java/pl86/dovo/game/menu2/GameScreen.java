/*
 * Builds a base libGDX screen with two scene2d stages that share one camera and one batch, and
 * routes queued server messages to the panels and popups drawn on them. The constructor picks the
 * viewport type, and show builds the shared popups and attaches the static side widget. Each
 * frame, render acts and draws the main stage and then the overlay stage on top. While
 * GameState.musicLevel is 1 it also runs a heartbeat timer and a connection-check timer.
 * processPendingMessages passes GameState.pendingEffects through handleMessages (mid 1602 notices)
 * and then handleGameMessages (the other mids), and the show methods open or reuse the mapView and
 * roomView popup holders, gated by GameState flags compared with "1".
 */
package pl86.dovo.game.menu2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Vector;

import pl86.dovo.game.AudioManager;
import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.popup8.PopupDialog;
import pl86.dovo.game.giftcode.GiftCodeContent;
import pl86.dovo.game.popup9.MainTabsPanel;
import pl86.dovo.game.popup10.TabContentGroup;
import pl86.dovo.game.popup10.TabbedPanel;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.common.iap.IapManager;
import pl86.dovo.game.home.BalancePanel;
import pl86.dovo.game.home.BottomMenu;
import pl86.dovo.game.home.GameListPanel;
import pl86.dovo.game.home.HomeHeader;
import pl86.dovo.game.home.MoneyPotGroup;
import pl86.dovo.game.home.PopupList;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.menu.ReaderDialog;
import pl86.dovo.game.net.SocketClient;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.drag.DraggablePanel;
import pl86.dovo.game.drag.JackpotHistory;
import pl86.dovo.game.drag.RewardToast;
import pl86.dovo.game.response.AfterIapResponse;
import pl86.dovo.game.response.AwardHistory;
import pl86.dovo.game.response.AwardResponse;
import pl86.dovo.game.response.BeforeIapResponse;
import pl86.dovo.game.response.BinPhoneChangeResponse;
import pl86.dovo.game.response.BinPhoneConfirmResponse;
import pl86.dovo.game.response.BinSafeHistoryResponse;
import pl86.dovo.game.response.BinSafeOperatorResponse;
import pl86.dovo.game.response.ChatData;
import pl86.dovo.game.response.ChatResponse;
import pl86.dovo.game.response.DeleteInboxResponse;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.response.GetAwardListResponse;
import pl86.dovo.game.response.GetHistoryChatResponse;
import pl86.dovo.game.response.GetIapPackagesResponse;
import pl86.dovo.game.response.GetInboxResponse;
import pl86.dovo.game.response.GetOtpResponse;
import pl86.dovo.game.response.GetRechargeHistoryResponse;
import pl86.dovo.game.response.GiftCodeResponse;
import pl86.dovo.game.response.HelpInfo;
import pl86.dovo.game.response.MiniPokerTurn;
import pl86.dovo.game.response.NotificationResponse;
import pl86.dovo.game.response.OnOffOtpLoginResponse;
import pl86.dovo.game.response.OnOffOtpResponse;
import pl86.dovo.game.response.BinRechargeResponse;
import pl86.dovo.game.response.ServerNotice;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.response.TableListResponse;
import pl86.dovo.game.response.TransferCashResponse;
import pl86.dovo.game.response.TransferHistoryResponse;
import pl86.dovo.game.response.GetAgentsResponse;
import pl86.dovo.game.response.TransitionHistory;
import pl86.dovo.game.response.UpdateInfoResponse;
import pl86.dovo.game.response.UserInfo;
import pl86.dovo.game.response.UserInfoResponse;
import pl86.dovo.game.response.VipPolicyResponse;
import pl86.dovo.game.popup5.PopupController;
import pl86.dovo.game.history2.ChargingResponse;
import pl86.dovo.game.history2.PopupTabs;
import pl86.dovo.game.popup7.TabPanel;
import pl86.dovo.game.widgets.LoadingSpinner;
import pl86.dovo.game.widgets.NumberDisplay;
import pl86.dovo.game.widgets.PulseButton;
import pl86.dovo.game.widgets.ReconnectOverlay;
import pl86.dovo.game.b.banner.SlotGameGroup;
import pl86.dovo.game.b.popup.LinkSlotInfo;
import pl86.dovo.game.b.popup.MiniPokerPopup;
import pl86.dovo.game.jackpot.HelpPopup;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.JackpotTier;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.SuperJackpotResponse;
import pl86.dovo.game.jackpot.WinNotice;
import pl86.dovo.game.jackpot.WinnersPopup;
import pl86.dovo.game.levelselect.GameBoard;
import pl86.dovo.game.levelselect.ThienLongResponse;
import pl86.dovo.game.b.minigame.TaiXiuWidget;
import pl86.dovo.game.minipoker.MiniPokerPanel;
import pl86.dovo.game.popup4.ConfirmPopup;
import pl86.dovo.game.popup4.SettingsPopup;
import pl86.dovo.game.popup2.RankPopup;
import pl86.dovo.game.sailor.SailorMoonResult;
import pl86.dovo.game.sailor.SailorScreen;
import pl86.dovo.game.slot.DragonEggInfo;
import pl86.dovo.game.slot.SlotScreen;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;
import pl86.dovo.game.chat.ChatLine;
import pl86.dovo.game.taixiu.data.MiniTaixiuResponse;
import pl86.dovo.game.taixiu.data.SessionHistoryResponse;
import pl86.dovo.game.taixiu.history.SoicauDialog;
import pl86.dovo.game.popup3.SessionHistoryPopup;
import pl86.dovo.game.popup.tabs.HistoryPopup;
import pl86.dovo.game.toast.Toast;

/**
 * Core game UI screen responsible for managing panels, popups,
 * game modes, and in-game interactions.
 */
public abstract class GameScreen implements Screen {
	/**
	 * Static, so one widget outlives each GameScreen instance: showSidePanel reattaches it to the
	 * new overlay stage instead of rebuilding it, and clearCaches drops it. The 1801 handler
	 * writes its count and resetRequested fields directly; if it is null there, the per-message
	 * catch prints the exception.
	 */
	public static TaiXiuWidget sidePanel;
    /**
     * Created lazily by showMode3Screen, showMode4Screen, showTownScreen, showBattleScreen,
     * showRoomScreen and showGuildScreen with a starting tab. Most message handlers reach its
     * panels only when PopupController.selectedTab matches the panel they fill.
     */
    private PopupController roomView;
    /**
     * Created lazily by showMapScreen, showHomeScreen, showArenaScreen or showMode3Screen with
     * starting tab 0, 4, 2 or 3. Later calls only set the static PopupDialog.selectedTab, and
     * message handlers use that value to decide which of its tab panels to update.
     */
    private PopupDialog mapView;

	public SettingsPopup popupPanel;
	/**
	 * Replaced by each popup that showNotice or showDialog builds, so it holds only the most
	 * recent one.
	 */
	public pl86.dovo.game.popup4.PopupController dialog;
	public ReaderDialog lobbyView;
	public PulseButton infoPanel;
	/**
	 * Created in show at (811, 411) in virtual coordinates. The 1602 handler checks it for null
	 * before hiding it, but the 1508 and 2013 handlers call it directly and so depend on show
	 * having run first.
	 */
	public LoadingSpinner loadingIndicator;
	public pl86.dovo.game.popup.PopupDialog hudOverlay;
	public ReconnectOverlay buttonPanel;
	/**
	 * Holds the jackpot wheel and history views that the slot-result handlers update. Its restX,
	 * restY and isExpanded values set where each reward toast flies to.
	 */
	public DraggablePanel effects;
	public GameListPanel playerInfo;
	public HomeHeader inventory;
	public BottomMenu shop;
	public PopupList cardPanel;
    /**
     * Turns the periodic heartbeat in updateHeartbeat on or off. Nothing in this class sets it to
     * false.
     */
    boolean heartbeatEnabled = true;
    boolean loaded = true;
    /**
     * Seconds accumulated since the last heartbeat was sent. updateHeartbeat resets it to 0 once
     * it passes 15.
     */
    float heartbeatTimer = 0; //15 seconds
    /**
     * Seconds accumulated since the last connection check. updateAlerts resets it to 0 once it
     * passes 3, whatever the check finds.
     */
    protected float alertTimer = 0; //3 seconds
    /**
     * Counts calls to showDialog. Only the call that brings it to 1 builds a popup, and nothing
     * here resets it, so later dialogs from this instance are counted but not shown.
     */
    int dialogCount = 0;
	public BaseGame game;
    public OrthographicCamera camera;
    public Stage stage;
    public Stage overlayStage;

	/**
	 * Creates a new GameScreen.
	 *
	 * @param g the main game instance
	 */
	public GameScreen(BaseGame g) {
		this.game = g;
        // The camera's y axis points up (setToOrtho with false), and it covers the virtual width
        // and height. Both stages' viewports wrap this same camera.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, GameConfig.virtualWidth, GameConfig.virtualHeight);
        // Takes the stretch branch when GameState.progress lies in the closed range 1.7 to 2.1.
        // For example, 1.8 and 2.1 stretch, while 1.5 or 2.5 use the fit branch. A NaN progress
        // fails both comparisons and so also stretches.
        if (!(GameState.progress < 1.7f) && !(GameState.progress > 2.1)) {
            // A StretchViewport fills the whole window and may distort the aspect ratio, while the
            // FitViewport in the other branch keeps the ratio and letterboxes.
            StretchViewport viewport = new StretchViewport(GameConfig.virtualWidth, GameConfig.virtualHeight, camera);
            stage = new Stage(viewport);
            StretchViewport viewport2 = new StretchViewport(GameConfig.virtualWidth, GameConfig.virtualHeight, camera);
            // Passing the main stage's batch makes the overlay stage draw through the same batch
            // without owning it. Only the main stage's dispose releases that batch.
            overlayStage = new Stage(viewport2, stage.getBatch());
        } else {
            FitViewport viewport = new FitViewport(GameConfig.virtualWidth, GameConfig.virtualHeight, camera);
            stage = new Stage(viewport);
            FitViewport viewport2 = new FitViewport(GameConfig.virtualWidth, GameConfig.virtualHeight, camera);
            overlayStage = new Stage(viewport2, stage.getBatch());
        }
	}

	@Override
	public void show() {
		// Each popup gets both stages and this screen so it can add itself to either stage and
		// call back into the show and toast methods.
		popupPanel = new SettingsPopup(stage, overlayStage, game, this);
		hudOverlay = new pl86.dovo.game.popup.PopupDialog(stage, overlayStage, this.game, this);
		loadingIndicator = new LoadingSpinner();
        loadingIndicator.setPosition(811f,411f);
		// Runs last so the side widget is attached to this screen's overlay stage after the popups
		// exist.
		showSidePanel();
	}

	@Override
	public void resize(int width, int height) {
        // The true flag recenters the camera. Because both viewports share one camera, the second
        // update recenters it again with the same size.
        stage.getViewport().update(width, height, true);
        overlayStage.getViewport().update(width, height, true);
	}

	@Override
	public void render(float delta) {
        // The main stage acts and draws first, and the overlay stage is drawn after it, so overlay
        // actors appear on top. Each apply sets the GL viewport and camera for its own stage
        // before drawing.
        stage.act(delta);
        stage.getViewport().apply();
        stage.draw();
        overlayStage.act(delta);
        overlayStage.getViewport().apply();
        overlayStage.draw();
        // Heartbeat and connection checks run only while this flag is 1. With any other value,
        // neither timer advances.
        if (GameState.musicLevel == 1) {
            updateHeartbeat(delta);
            updateAlerts(delta);
        }
	}

	@Override
	public void pause() {
		// Sets a shared state value on pause, and resume sets it back to 0.
		DovoGame.state = 2;
	}

	@Override
	public void resume() {
		DovoGame.state = 0;
	}

	@Override
	public void hide() {
		// The stages are built only in the constructor, so after this runs the instance must not
		// be shown again. A fresh GameScreen is needed.
		stage.clear();
		stage.dispose();
		overlayStage.clear();
		overlayStage.dispose();
		System.gc();
	}

	@Override
	public void dispose() {
		// Performs the same teardown as hide: clears and disposes both stages and then requests
		// garbage collection.
		stage.clear();
		stage.dispose();
		overlayStage.clear();
		overlayStage.dispose();
		System.gc();
	}

    /**
     * Drops the static side widget and asks each singleton panel or popup class to release its
     * static instance, so the next screen builds fresh ones. quitGame calls this before the app
     * exits.
     */
    public void clearCaches() {
        sidePanel = null;
        TaiXiuPanel.destroy();
        HistoryPopup.close();
        SoicauDialog.hide();
        SessionHistoryPopup.close();
        MiniPokerPanel.destroyInstance();
        SlotScreen.dismiss();
        SailorScreen.destroy();
        RankPopup.hide();
        SlotGameGroup.destroyInstance();
        pl86.dovo.game.egypt.SlotScreen.destroy();
        GameBoard.release();
        JackpotCarousel.dismiss();
        JackpotPanel2.destroyInstance();
        ResultPopup.close();
        WinnersPopup.dismiss();
        JackpotCarousel.dismiss();
        JackpotPercentBar.release();
    }

    /**
     * The same queue goes through both handlers, and each one takes its own lock on it. Neither
     * handler removes entries, so the queue still holds its contents after this call.
     */
    public void processPendingMessages() {
        handleMessages(GameState.pendingEffects);
        handleGameMessages(GameState.pendingEffects);
    }

    /**
     * Only mid 1602 is handled here; its nested code field picks the action. Every other mid falls
     * through the default branch and is left for handleGameMessages.
     */
    public void handleMessages(Vector<JsonObject> messages) {
        //Handle server message
        try {
            // The queue's own monitor is held for the whole pass, so other threads adding through
            // Vector methods block until it ends. Without the lock, the fail-fast iterator would
            // throw on a concurrent add. An exception is printed and skips only the message that
            // raised it.
            synchronized (messages) {
                for(JsonObject message : messages) {
                    try {
                    switch (message.getInt("mid")) {
                        case 1602: {
                            // Any 1602 notice ends a pending wait, so the spinner is hidden before
                            // the code is examined.
                            if (loadingIndicator != null) {
                                loadingIndicator.setLoadingVisible(false);
                            }
                            ServerNotice response = new ServerNotice(message);
                            switch (response.getCode()) {
                                case 1003:
                                case 1004:
                                    // Failing to remove a mini-game panel is only printed, so the
                                    // dialog below can still appear.
                                    try {
                                        dismissOverlays();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The session dialogs appear only when GameState.eventSlot is
                                    // 1. Through showDialog they also appear only if no earlier
                                    // dialog was shown by this instance.
                                    if (GameState.eventSlot == 1) {
                                        if (response.getCode() == 1004) {
                                            showDialog("BẠN ĐÃ LÂU KHÔNG HOẠT ĐỘNG",
                                                    "Vui lòng đăng nhập lại để tiếp tục chơi game",
                                                    true, true);
                                        } else if (response.getCode() == 1003){
                                            showDialog("TÀI KHOẢN ĐĂNG NHẬP Ở NƠI KHÁC",
                                                    "Vui lòng kiểm tra lại thiết bị đăng nhập",
                                                    true, true);
                                        }
                                    }
                                    break;
                                case 1006:
                                    // Unread notices are counted and announced only when
                                    // notifications are enabled with "1". A null flag throws here,
                                    // and the per-message catch skips the notice.
                                    if (!GameState.allowNotification.equals("1")) {
                                        break;
                                    }
                                    // The counter is raised before the badge is updated, so the
                                    // badge shows the new total. The badge is skipped when
                                    // infoPanel is null, but the count and toast still happen.
                                    GameState.totalNotify ++;
                                    if (infoPanel != null) {
                                        infoPanel.getPulse().setCount(GameState.totalNotify);
                                    }
                                    showToast(response.getMessage(), 0, 770, true);
                                    break;
                                case 1007:
                                    // When the inbox button is disabled, the mail badge is hidden
                                    // and the message is neither counted nor announced.
                                    if (!GameState.allowInboxBtn.equals("1")) {
                                        if (inventory != null) {
                                            inventory.getMailIcon().getPulse().setVisible(false);
                                        }
                                        break;
                                    }
                                    GameState.totalInbox ++;
                                    if (inventory != null) {
                                        inventory.getMailIcon().getPulse().setCount(GameState.totalInbox);
                                    }
                                    showToast(response.getMessage(), 0, 770, true);
                                    break;
                                case 1008:
                                    // Codes 1008 and 1014 add realMoney to the balance rather than
                                    // replacing it. For example, a balance of 1000 with realMoney
                                    // 250 becomes 1250.
                                    if (GameState.scrollAmount.equals("1")) {
                                        GameState.currentLevel.balance += response.getRealMoney();
                                        BalancePanel.refreshBalance();
                                        showToast(response.getMessage(), 0, 770, true);
                                    }
                                    // The inbox count rises only when the inbox button is enabled,
                                    // and this is independent of the balance step above.
                                    if (GameState.allowInboxBtn.equals("1")) {
                                        GameState.totalInbox ++;
                                        if (inventory != null) {
                                            inventory.getMailIcon().getPulse().setCount(GameState.totalInbox);
                                            if (!GameState.allowInboxBtn.equals("1")) {
                                                inventory.getMailIcon().getPulse().setVisible(false);
                                            }
                                        }
                                    }
                                    break;
                                case 1009:
                                    // The phone panel returns to its list only while mapView shows
                                    // tab 1, sub-tab 0 at stage 2. The toast is shown in every
                                    // case.
                                    int tab = PopupDialog.selectedTab;
                                    if (tab == 1 && TabbedPanel.selectedTab == 0 && TabContentGroup.stageState == 2) {
                                        mapView.getTab2Panel().getStageOnePanel().showListPanel();
                                    }
                                    showToast(response.getMessage(), 0, 770, true);
                                    break;
                                case 1012:
                                    String message2 = response.getMessage();
                                    // split takes a regex, so the pipe must be escaped. A bare "|"
                                    // would split between every character. "x|y" gives noticeText
                                    // "x" and region "y". With no pipe, messageParts[1] throws and
                                    // this message is skipped.
                                    String[] messageParts = message2.split("\\|");
                                    GameState.noticeText = messageParts[0];
                                    GameState.region = messageParts[1];
                                    break;
                                case 1014:
                                    // Same as 1008, but it also passes the amount and its grouped
                                    // text form to game.onMessage.
                                    if (GameState.scrollAmount.equals("1")) {
                                        GameState.currentLevel.balance += response.getRealMoney();
                                        BalancePanel.refreshBalance();
                                        showToast(response.getMessage(), 0, 770, true);
                                        game.onMessage(response.getRealMoney(), FormatUtil.formatGrouped(response.getRealMoney()));
                                    }
                                    if (GameState.allowInboxBtn.equals("1")) {
                                        GameState.totalInbox ++;
                                        if (inventory != null) {
                                            inventory.getMailIcon().getPulse().setCount(GameState.totalInbox);
                                            if (!GameState.allowInboxBtn.equals("1")) {
                                                inventory.getMailIcon().getPulse().setVisible(false);
                                            }
                                        }
                                    }
                                    break;
                                case 1015:
                                    // Forwards the amount to the game without changing the balance
                                    // or showing a toast.
                                    game.onMessage(response.getRealMoney(), FormatUtil.formatGrouped(response.getRealMoney()));
                                    break;
                                default:
                                    // Any other code replaces the balance with realMoney instead
                                    // of adding to it. For example, 1000 with realMoney 400
                                    // becomes 400. A failure here is printed and the toast still
                                    // appears.
                                    try {
                                        GameState.currentLevel.balance = response.getRealMoney();
                                        BalancePanel.refreshBalance();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    showToast(response.getMessage(), 0, 770, true);
                            }
                        } break;
                        default: break;
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each mini-game panel flagged as open gets a removeActor action, so it leaves the stage on
     * its next act rather than at once. Its flag is cleared so restoreOverlays will not re-add it.
     */
    public void dismissOverlays() {
        if (TaiXiuPanel.shown) {
            TaiXiuPanel.getInstance().addAction(Actions.removeActor(TaiXiuPanel.getInstance()));
            TaiXiuPanel.shown = false;
        }
        if (MiniPokerPanel.active) {
            MiniPokerPanel.getInstance().addAction(Actions.removeActor(MiniPokerPanel.getInstance()));
            MiniPokerPanel.active = false;
        }
        if (SlotScreen.active) {
            SlotScreen.getInstance().addAction(Actions.removeActor(SlotScreen.getInstance()));
            SlotScreen.active = false;
        }
    }

    /**
     * Locks the queue as handleMessages does. Each mid builds a typed response from the JSON, then
     * updates GameState, the balance displays and whichever popup tab is selected. An exception is
     * printed and only that message is skipped.
     */
    public void handleGameMessages(Vector<JsonObject> messages) {
        //Handle server game message
        try {
            synchronized (messages) {
                for(JsonObject message : messages) {
                    try {
                    switch (message.getInt("mid")) {
                        case 1123: {
                            UpdateInfoResponse response = new UpdateInfoResponse(message);
                            // The toast appears whether or not the update succeeded. The follow-up
                            // depends on which mapView tab is open: tab 0 sub-tab 1 requests fresh
                            // user info and refreshes, tab 1 sub-tab 0 advances the phone stage,
                            // and tab 1 sub-tab 1 clears the inputs.
                            showToast(response.getMessage(), 100, 770, true);
                            if (response.getSuccess() && mapView != null) {
                                if (PopupDialog.selectedTab == 0 && MainTabsPanel.selectedTab == 1) {
                                    BaseGame.connection.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));
                                    mapView.getTab1Panel().getContent1().refreshState();
                                } else if (PopupDialog.selectedTab == 1 && TabbedPanel.selectedTab == 0) {
                                    mapView.getTab2Panel().getStageOnePanel().showStageTwo();
                                } else if (PopupDialog.selectedTab == 1 && TabbedPanel.selectedTab == 1) {
                                    mapView.getTab2Panel().getTabContent().clearInputs();
                                }
                            }
                        } break;
                        case 1206: {
                            TransferCashResponse response = new TransferCashResponse(message);
                            // A failed transfer shows only the server's message, at y 500. A
                            // success shows a fixed text, sets the balance to the returned money
                            // and resets the transfer page if it is open.
                            if (!response.getSuccess()) {
                                showToast(response.getMessage(), 100, 500, true);
                            } else {
                                try {
                                    if (response.getSuccess()) {
                                        showToast(Assets.getText("phoenix-toast2"), 100, 500, true);
                                        GameState.currentLevel.balance = response.getMoney();
                                        BalancePanel.refreshBalance();
                                    }
                                    if (roomView != null && roomView.window != null && PopupController.selectedTab == 0) {
                                        roomView.getTransfersPanel().getPageContent().reset();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } break;
                        case 1210: {
                            UserInfoResponse response = new UserInfoResponse(message);
                            UserInfo info = response.getUserInfo();
                            try {
                                // User info for any other uid is ignored: break leaves the switch,
                                // so applyPlayerData is not reached. If reading info throws, the
                                // catch is silent and applyPlayerData still runs, with its own
                                // catch.
                                if (info.getUid() != GameState.currentLevel.id) {
                                    break;
                                }
                                // Caps the stored level at 14, the same cap applyPlayerData
                                // applies.
                                if (info.getLevel() > 14) {
                                    GameState.currentLevel.level = 14;
                                }
                            } catch (Exception e) {

                            }
                            applyPlayerData(response);
                        } break;
                        case 1300: {
                            try {
                                ChatResponse response = new ChatResponse(message);
                                // A chat line is added only for game 30, with chat enabled by "1"
                                // and a true response code. In any other case the message is
                                // dropped.
                                if (response.getGameId() == 30) {
                                    if (GameState.allowChat.equals("1")) {
                                        if (response.getCode()) {
                                            // The third argument is true when the sender's uid
                                            // equals the current player's id.
                                            ChatLine chatLine = new ChatLine(response.getMessage(), response.getSrcName(), response.getUid() == GameState.currentLevel.id,  response.getUid(), TaiXiuPanel.getInstance().chatPanel.emoticonNames, response.getUsernameColor(), response.getTextColor());
                                            TaiXiuPanel.getInstance().chatPanel.messages.addLast(chatLine);
                                            // Keeps at most 100 lines: adding the 101st removes
                                            // the oldest, so the list stays at 100.
                                            if (TaiXiuPanel.getInstance().chatPanel.messages.size() > 100) {
                                                TaiXiuPanel.getInstance().chatPanel.messages.removeFirst();
                                            }
                                            TaiXiuPanel.getInstance().chatPanel.refreshMessages();
                                            // When the chat panel is closed, the chat button shows
                                            // a badge for the new line.
                                            if (!TaiXiuPanel.getInstance().chatPanel.isOpen()) {
                                                TaiXiuPanel.getInstance().chatButton.updateBadge(true, 1);
                                            }
                                            // When the toggle's rate is not exactly 1.0, the
                                            // toggle is set, and the line is marked unread with
                                            // its row index taken from the table's current row
                                            // count.
                                            if (TaiXiuPanel.getInstance().chatPanel.getChatToggle().getRate() != 1.0f) {
                                                TaiXiuPanel.getInstance().chatPanel.getChatToggle().setState(true, 1);
                                                chatLine.rowIndex = TaiXiuPanel.getInstance().chatPanel.getMessageTable().getRows();
                                                chatLine.unread = true;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } break;
                        case 1507: {
                            GiftCodeResponse response = new GiftCodeResponse(message);
                            // Only code 1 updates the balance, to the returned cash. The reward
                            // view and the toast are updated for any code.
                            if (response.getCode() == 1) {
                                GameState.currentLevel.balance = response.getCash();
                                BalancePanel.refreshBalance();
                            }
                            int tab = PopupDialog.selectedTab;
                            if (mapView != null && tab == 4 && GiftCodeContent.selectedTab == 0) {
                                mapView.getTab4Panel().showReward(response);
                            }
                            showToast(response.getMessage(), 0, 770, true);
                        } break;
                        case 1508: {
                            // Hides the spinner without a null check, so this relies on show
                            // having created it.
                            loadingIndicator.setLoadingVisible(false);
                            AwardResponse response = new AwardResponse(message);
                            showToast(response.getMessage(), 100, 600, true);
                            if (response.getCode() == 1){
                                GameState.currentLevel.balance = response.getMoney();
                                BalancePanel.refreshBalance();
                            }
                        } break;
                        case 1509: {
                            GetAwardListResponse response = new GetAwardListResponse(message);
                            int tab = PopupDialog.selectedTab;
                            // The award list goes to mapView's tab 5 panel when
                            // PopupDialog.selectedTab is 3.
                            if (mapView != null && tab == 3) {
                                mapView.getTab5Panel().onSelect(response);
                            }
                        } break;
                        case 1801: {
                            // A 1801 message whose h0 is 16 carries session history. It is passed
                            // to the TaiXiu panel, and break then leaves the switch before the
                            // general TaiXiu handling below.
                            if (message.getInt("h0") == 16) {
                                try {
                                    SessionHistoryResponse response = new SessionHistoryResponse(message);
                                    TaiXiuPanel.getInstance().setSession(response);
                                } catch (Exception e) {
                                    System.out.println(e);
                                }
                                break;
                            }
                            MiniTaixiuResponse response = new MiniTaixiuResponse(message);
                            // Actions 7 and 8 refresh the two bet lists, and 13 refreshes the
                            // history dialog from the static sessions of MiniTaixiuResponse. The
                            // other actions need no step here.
                            switch (response.getAction()) {
                                case 7:
                                    TaiXiuPanel.getInstance().updateTaiBets(response.getHistory());
                                    break;
                                case 8:
                                    TaiXiuPanel.getInstance().updateXiuBets(response.getHistory());
                                    break;
                                case 13:
                                    SoicauDialog.getInstance().update(MiniTaixiuResponse.sessions);
                                    break;
                                default:
                                    break;
                            }
                            // Results apply for every action except 7, 8 and 9. For example,
                            // action 13 updates the history dialog above and also reaches this
                            // block, while action 9 does neither.
                            if (TaiXiuPanel.getInstance() != null && response.getAction() != 7 && response.getAction() != 8 && response.getAction() != 9) {
                                try {
                                    TaiXiuPanel.getInstance().applyResult(response);
                                    // Home-screen totals are updated only while the home screen is
                                    // current.
                                    if (GameState.currentScreen == ScreenType.HOME_SCREEN) {
                                        playerInfo.getTaixiu().getLabels().setPrimaryValue(response.getTotalTaiMoney());
                                        playerInfo.getTaixiu().getLabels().setSecondaryValue(response.getTotalXiuMoney());
                                    }
                                    showToast(response.getMessage(), 100, 770, true);

                                    // Actions 1 and 3 with money type 1 restart the side widget's
                                    // countdown from the server's countTime.
                                    if ((response.getAction() == 1 || response.getAction() == 3) && response.getMoneyType() == 1) {
                                        sidePanel.count = response.getCountTime();
                                        sidePanel.resetRequested = true;
                                    }
                                    // Code 1: action 3 runs the win event and refreshes labels
                                    // only when the uid is the player's own; other actions refresh
                                    // labels. Code 0 with action 3 shows the code's toast. Code 2
                                    // with action 3 runs the bet event and refreshes labels. Codes
                                    // 1 and 2 then run the state event.
                                    if (response.getCode() == 1) {
                                        if (response.getAction() != 3) {
                                            TaiXiuPanel.getInstance().refreshLabels(response.getAction(), 1);
                                        } else {
                                            TaiXiuPanel.getInstance().handleWinEvent(response);
                                            if (response.getUid() == GameState.currentLevel.id) {
                                                TaiXiuPanel.getInstance().refreshLabels(response.getAction(), 1);
                                            }
                                        }
                                        TaiXiuPanel.getInstance().handleStateEvent(response);
                                    } else if (response.getCode() == 0 && response.getAction() == 3) {
                                        TaiXiuPanel.getInstance().showToastForCode(response);
                                    } else if (response.getCode() == 2 && response.getAction() == 3) {
                                        TaiXiuPanel.getInstance().handleBetEvent(response);
                                        TaiXiuPanel.getInstance().refreshLabels(response.getAction(), 1);
                                        TaiXiuPanel.getInstance().handleStateEvent(response);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } break;
                        case 1995: {
                            GetOtpResponse response = new GetOtpResponse(message);
                            showToast(response.getMessage(), 100, 770, true);
                            // A true code replaces the balance with the returned current cash. The
                            // toast is shown either way.
                            if (response.getCode()) {
                                GameState.currentLevel.balance = response.getCurrentCash();
                                BalancePanel.refreshBalance();
                            }
                        } break;
                        case 1996: {
                            BinSafeOperatorResponse response = new BinSafeOperatorResponse(message);
                            showToast(response.getMessage(), 100, 770, true);
                            // Code 1 replaces both the main and the safe balance and refreshes
                            // both displays. The safe-box operator panel is refreshed only while
                            // roomView is on tab 3.
                            if (response.getCode() == 1) {
                                GameState.currentLevel.balance = response.getBalances();
                                GameState.currentLevel.safeCash = response.getSafeBalances();
                                BalancePanel.refreshBalance();
                                MoneyPotGroup.refreshMoney();
                                if (PopupController.selectedTab == 3) {
                                    roomView.getSafeBoxPanel().getOperatorPanel().refreshBalances();
                                }
                            }
                        } break;
                        case 1997: {
                            OnOffOtpResponse response = new OnOffOtpResponse(message);
                            // The OTP status changes only on a true code. The label refresh needs
                            // mapView on tab 1, sub-tab 0 at stage 1.
                            if (response.getCode()) {
                                GameState.currentLevel.otpStatus = response.getOTPstatus();
                            }
                            showToast(response.getMessage(), 100, 770, true);
                            int tab = PopupDialog.selectedTab;
                            if (mapView != null && tab == 1 && TabbedPanel.selectedTab == 0 && TabContentGroup.stageState == 1) {
                                mapView.getTab2Panel().getStageOnePanel().getCodePanel().updateStateLabel();
                            }
                        } break;
                        case 1998: {
                            BinPhoneConfirmResponse response = new BinPhoneConfirmResponse(message);
                            // Code 1 marks the phone bound with OTP on and shows stage three. Code
                            // 0 clears both, and any other code leaves them as they were.
                            if (response.getCode() == 1) {
                                GameState.currentLevel.phoneBound = 1;
                                GameState.currentLevel.otpStatus = 1;
                                mapView.getTab2Panel().getStageOnePanel().showStageThree();
                            } else if (response.getCode() == 0) {
                                GameState.currentLevel.phoneBound = 0;
                                GameState.currentLevel.otpStatus = 0;
                            }
                            showToast(response.getMessage(), 100, 770, true);
                        } break;
                        case 1999: {
                            BinPhoneChangeResponse response = new BinPhoneChangeResponse(message);
                            int tab = PopupDialog.selectedTab;
                            if (response.getCode() == 1 && tab == 1 && TabbedPanel.selectedTab == 0 && TabContentGroup.stageState == 2) {
                                // The new number (first step) and then its code (second step)
                                // are both confirmed by 1999.
                                TabContentGroup phonePanel = mapView.getTab2Panel().getStageOnePanel();
                                // A visible detail panel means this confirms the first step, so
                                // the detail view is shown. Otherwise the second step is done and
                                // the stage finishes.
                                if (phonePanel.getDetailPanel().isVisible()) {
                                    phonePanel.showDetailPanel();
                                } else {
                                    phonePanel.finishStage();
                                }
                            }
                            showToast(response.getMessage(), 100, 770, true);
                        } break;
                        case 2000: {
                            BinSafeHistoryResponse response = new BinSafeHistoryResponse(message);
                            String data = response.getData();
                            // The history data is parsed before the tab check. It is shown only
                            // while roomView is on tab 3 and the safe box's own tab is 2.
                            BinArray array = new BinArray(data);
                            if (roomView != null && PopupController.selectedTab == 3 && pl86.dovo.game.popup6.TabbedPanel.selectedTab == 2) {
                                roomView.getSafeBoxPanel().getHistoryPanel().showRecords(array);
                            }
                        } break;
                        case 2001: {
                            DeleteInboxResponse response = new DeleteInboxResponse(message);
                            if (response.getCode() == 1) {
                                // After a successful delete, the inbox is requested again.
                                BaseGame.session.send(PacketFactory.buildInboxRequest(0));
                            }
                        } break;
                        case 2002: {
                            GetInboxResponse response = new GetInboxResponse(message);
                            int tab = PopupDialog.selectedTab;
                            // The inbox list goes to tab 3's list panel when
                            // PopupDialog.selectedTab is 2. The panel also receives this screen.
                            if (tab == 2) {
                                mapView.getTab3Panel().getListPanel().handleResponse(response, this);
                            }
                        } break;
                        case 2003: {
                            GetAgentsResponse response = new GetAgentsResponse(message);
                            // The raw message fills the transfer page on tab 0, and the agent list
                            // fills the content panel on tab 4.
                            if (roomView != null && PopupController.selectedTab == 0) {
                                roomView.getTransfersPanel().getPageContent().applyData(message);
                            }
                            if (roomView != null && PopupController.selectedTab == 4) {
                                roomView.getContentPanel().getContent().setTransactions(response.getAgentList());
                            }
                        } break;
                        case 2006: {
                            BinRechargeResponse response = new BinRechargeResponse(message);
                            // On success with roomView on tab 2 and coin sub-tab 0, this sets the
                            // title, balance and VIP level, and it calls game.onMessage only for a
                            // positive amount. On failure, only the title is set.
                            if (response.getCode() == 1) {
                                if (roomView != null && PopupController.selectedTab == 2) {
                                    try {
                                        if (PopupTabs.selectedTab == 0) {
                                            roomView.getCoinPanel().getHistoryPanel().setTitle(response.getMessage());
                                            GameState.currentLevel.balance = response.getCash();
                                            BalancePanel.refreshBalance();
                                            GameState.currentLevel.vip = response.getVip();
                                            if (response.getAmount() > 0L) {
                                                game.onMessage(response.getAmount(), FormatUtil.formatGrouped(response.getAmount()));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    if (PopupTabs.selectedTab == 0) {
                                        roomView.getCoinPanel().getHistoryPanel().setTitle(response.getMessage());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } break;
                        case 2010: {
                            HelpInfo response = new HelpInfo(message);
                            // The rule text goes to the panel of the game whose rules were last
                            // requested: 31 or 30. Any other id ignores it.
                            if (GameState.rulesGameId == 31) {
                                MiniPokerPanel.getInstance().setHintText(response.getRule());
                            } else if (GameState.rulesGameId == 30) {
                                TaiXiuPanel.getInstance().updateChat(response.getRule());
                            }
                        } break;
                        case 2011: {
                            GetRechargeHistoryResponse response = new GetRechargeHistoryResponse(message);
                            // Records are shown only for code 1 with roomView on tab 2 and its
                            // result view shown. The toast appears in every case.
                            if (response.getCode() == 1 && roomView != null && PopupController.selectedTab == 2 && PopupTabs.resultShown) {
                                roomView.getCoinPanel().getResultPanel().setRecords(response.getData());
                            }
                            showToast(response.getMessage(), 0, 770, true);
                        } break;
                        case 2012: {
                            TransferHistoryResponse response = new TransferHistoryResponse(message);
                            if (roomView != null && roomView.window != null && PopupController.selectedTab == 0) {
                                // Type 5 fills the header panel on transfer tab 1, and type 8
                                // fills the info panel on tab 2. Other types change nothing.
                                if (response.getType() == 5) {
                                    if (TabPanel.currentTab == 1) {
                                        roomView.getTransfersPanel().getHeaderPanel().populateRows(response.getHistory());
                                    }
                                } else if (response.getType() == 8 && TabPanel.currentTab == 2) {
                                    roomView.getTransfersPanel().getInfoPanel().setEntries(response.getHistory());
                                }
                            }
                        } break;
                        case 2013: {
                            loadingIndicator.setLoadingVisible(false);
                            AwardHistory response = new AwardHistory(message);
                            if (mapView != null && PopupDialog.selectedTab == 3) {
                                mapView.getTab5Panel().getHistoryPanel().showRecords(response.getGiftHistory());
                            }
                        } break;
                        case 2015: {
                            GetIapPackagesResponse response = new GetIapPackagesResponse(message);
                            // Packages fill the FAQ panel on coin sub-tab 2. The IAP singleton is
                            // requested for every 2015 message, whatever the code.
                            if (response.getCode() == 1 && roomView != null && roomView.window != null && PopupController.selectedTab == 2) {
                                try {
                                    int tab = PopupTabs.selectedTab;
                                    if (tab == 2) {
                                        roomView.getCoinPanel().getFaqPanel().setEntries(response.getPackageList());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            IapManager.getInstance();
                        } break;
                        case 2016: {
                            BeforeIapResponse response = new BeforeIapResponse(message);
                            // Code 1 stores the audit number in GameState.cameraX and then starts
                            // the purchase of the returned product id. The fetchInformation call
                            // and the toast happen for any code.
                            if (response.getCode() == 1) {
                                GameState.cameraX = response.getAuditnumber();
                                IapManager.getInstance().purchase(response.getProductId());
                            }
                            IapManager.getInstance().fetchInformation("net.example.game.block1");
                            showToast(response.getMessage(), 0, 670, true);
                        } break;
                        case 2017: {
                            AfterIapResponse response = new AfterIapResponse(message);
                            // Only code 1 shows the toast and replaces the balance with realMoney.
                            if (response.getCode() == 1) {
                                showToast(response.getMessage(), 0, 770, true);
                                GameState.currentLevel.balance = response.getRealMoney();
                                BalancePanel.refreshBalance();
                            }
                        } break;
                        case 2018: {
                            ChargingResponse response = new ChargingResponse(message);
                            try {
                                // The show flag and header text are stored before the type is
                                // examined, and a failure there is only printed.
                                GameState.muted = response.isShow();
                                GameState.headerText = response.getMessage();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Type 0 fills the info panel on coin sub-tab 3 or the history panel
                            // on sub-tab 0. Type 1 fills the ticket panel on sub-tab 1. Both need
                            // roomView open on tab 2.
                            switch (response.getType()) {
                                case 0: {
                                    if (roomView != null && roomView.window != null && PopupController.selectedTab == 2) {
                                        try {
                                            int tab = PopupTabs.selectedTab;
                                            if (tab == 3) {
                                                roomView.getCoinPanel().getInfoPanel().setEntries(response.getSmsList());
                                            } else if (tab == 0) {
                                                roomView.getCoinPanel().getHistoryPanel().setEntries(response.getSmsList());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } break;
                                case 1: {
                                    if (roomView != null && roomView.window != null && PopupController.selectedTab == 2) {
                                        try {
                                            int tab = PopupTabs.selectedTab;
                                            if (tab == 1) {
                                                roomView.getCoinPanel().getTicketPanel().setRecords(response.getSmsList());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } break;
                                default: break;
                            }
                        } break;
                        case 2019: {
                            GetHistoryChatResponse response = new GetHistoryChatResponse(message);
                            // Replaces the chat list wholesale for game 30: it clears the list,
                            // appends every returned line in order, then redraws. Unlike live
                            // chat, no 100-line cap is applied here.
                            if (response.getGameId() == 30) {
                                TaiXiuPanel.getInstance().chatPanel.messages.clear();
                                for (ChatData dat : response.getData()) {
                                    ChatLine chatLine = new ChatLine(dat.getMessage(), dat.getUsername(), dat.getUid() == GameState.currentLevel.id, dat.getUid(), TaiXiuPanel.getInstance().chatPanel.emoticonNames, dat.getUsernameColor(), dat.getTextColor());
                                    TaiXiuPanel.getInstance().chatPanel.messages.addLast(chatLine);
                                }
                                TaiXiuPanel.getInstance().chatPanel.refreshMessages();
                            }
                        } break;
                        case 2029: {
                            VipPolicyResponse response = new VipPolicyResponse(message);
                            // VIP items are shown only for code 1 while mapView is on tab 0,
                            // sub-tab 3.
                            if (response.getCode() == 1) {
                                int tab = PopupDialog.selectedTab;
                                if (mapView != null && tab == 0 && MainTabsPanel.selectedTab == 3) {
                                    mapView.getTab1Panel().setItems(response.getData());
                                }
                            }
                        } break;
                        case 2030: {
                            NotificationResponse response = new NotificationResponse(message);
                            // The default image is stored for any code. Code 1 data goes to the
                            // lobby when it is open, or otherwise to the card panel on the home
                            // screen.
                            GameState.defaultImg = response.getDefaultImg();
                            if (response.getCode() == 1) {
                                if (lobbyView != null && lobbyView.isOpen()) {
                                    lobbyView.sections = response.getData();
                                    lobbyView.preloadImages(response.getData());
                                    lobbyView.getCarousel().loadSections(lobbyView.sections);
                                } else if (GameState.currentScreen == ScreenType.HOME_SCREEN) {
                                    cardPanel.setPopups(response.getData());
                                }
                            }
                        } break;
                        case 2046: {
                            MiniPokerTurn result = new MiniPokerTurn(message);
                            // Each slot-game result first updates both jackpot displays from
                            // preMoney, before the per-bet wheel update.
                            JackpotPanel2.getInstance().applyResult(result.getPreMoney());
                            JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
                            MiniPokerPanel.getInstance().handleServerResponse(result, this);
                            // betMoney picks the wheel update: 0 with action 0 loads the game's
                            // records, and 1 to 3 set jackpot slot 1 to 3. The other slot games
                            // follow the same pattern with their own bet values, such as 7 to 9 or
                            // 10 to 12.
                            switch ((int) result.getBetMoney()) {
                                case 0: {
                                    if (result.getAction() == 0) {
                                        effects.getBody().getWheelView().applySenaryRecords(result);
                                    }
                                } break;
                                case 1: {
                                    effects.getBody().getWheelView().setSlotSecondary(1, result.getJackpot());
                                } break;
                                case 2: {
                                    effects.getBody().getWheelView().setSlotSecondary(2, result.getJackpot());
                                } break;
                                case 3: {
                                    effects.getBody().getWheelView().setSlotSecondary(3, result.getJackpot());
                                } break;
                                default: break;
                            }
                            // Type 61 shows a reward toast. It fades and scales in over 0.2 s,
                            // holds 1 s, and flies over 1 s to the effects panel's rest point
                            // (offset -100, +100 when collapsed). It then shrinks and fades over
                            // 0.5 s, so the task runs about 2.7 s later and the actor is then
                            // removed.
                            if (result.getType() == 61) {
                                RewardToast toast = new RewardToast(31, result.getUsername(), result.getWinMoney());
                                toast.setPosition(346f, 0f);
                                toast.setScale(0.2f);
                                // Scaling happens around this origin, so the toast grows from and
                                // shrinks toward that point.
                                toast.setOrigin(240f, 71f);
                                toast.getColor().a = 0f;
                                stage.addActor(toast);
                                toast.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)), Actions.delay(1f), effects.isExpanded() ? Actions.moveTo(effects.restX, effects.restY, 1f, Interpolation.swingOut) : Actions.moveTo(effects.restX - 100f, effects.restY + 100f, 1f, Interpolation.swingOut), Actions.parallel(Actions.alpha(0f, 0.5f), Actions.scaleTo(0.1f, 0.1f, 0.5f)), Actions.run(new SendPacket31Task(this, result)), Actions.removeActor()));
                            }
                        } break;
                        case 2048: {
                            // Unlike the 2046 and 2049 branches, no game panel is given this
                            // result here; only the jackpot displays and the wheel are updated.
                            EgyptGameResponse result = new EgyptGameResponse(message);
                            JackpotPanel2.getInstance().applyResult(result.getPreMoney());
                            JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
                            switch ((int) result.getBetMoney()) {
                                case 0: {
                                    if (result.getAction() == 0) {
                                        effects.getBody().getWheelView().applyQuaternaryRecords(result);
                                    }
                                } break;
                                case 7: {
                                    effects.getBody().getWheelView().setSlotSenary(1, result.getJackpot());
                                } break;
                                case 8: {
                                    effects.getBody().getWheelView().setSlotSenary(2, result.getJackpot());
                                } break;
                                case 9: {
                                    effects.getBody().getWheelView().setSlotSenary(3, result.getJackpot());
                                } break;
                                default: break;
                            }
                            // A winJackpot of -1 in the game result triggers the reward toast. A
                            // null result skips it.
                            if (result.getFisherManResult() != null && result.getFisherManResult().getWinJackpot() == -1) {
                                RewardToast toast = new RewardToast(32, result.getUsername(), result.getWinMoney());
                                toast.setPosition(346f, 0f);
                                toast.setScale(0.2f);
                                toast.setOrigin(240f, 71f);
                                toast.getColor().a = 0f;
                                stage.addActor(toast);
                                toast.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)), Actions.delay(1f), effects.isExpanded() ? Actions.moveTo(effects.restX, effects.restY, 1f, Interpolation.swingOut) : Actions.moveTo(effects.restX - 100f, effects.restY + 100f, 1f, Interpolation.swingOut), Actions.parallel(Actions.alpha(0f, 0.5f), Actions.scaleTo(0.1f, 0.1f, 0.5f)), Actions.run(new SendPacket32Task(this, result)), Actions.removeActor()));
                            }
                        } break;
                        case 2049: {
                            DragonEggInfo result = new DragonEggInfo(message);
                            // The slot screen gets the result first, and the shared jackpot
                            // displays are updated after it.
                            SlotScreen.getInstance().applyResult(result, this);
                            JackpotPanel2.getInstance().applyResult(result.getPreMoney());
                            JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
                            switch ((int) result.getBetMoney()) {
                                case 0: {
                                    if (result.getAction() == 0) {
                                        effects.getBody().getWheelView().applyPrimaryRecords(result);
                                    }
                                } break;
                                case 10: {
                                    effects.getBody().getWheelView().setSlotPrimary(1, result.getJackpot());
                                } break;
                                case 11: {
                                    effects.getBody().getWheelView().setSlotPrimary(2, result.getJackpot());
                                } break;
                                case 12: {
                                    effects.getBody().getWheelView().setSlotPrimary(3, result.getJackpot());
                                } break;
                                default: break;
                            }
                            if (result.getDragonEggsResult() != null && result.getDragonEggsResult().getWinJackpot() == -1) {
                                RewardToast toast = new RewardToast(33, result.getUsername(), result.getWinMoney());
                                toast.setPosition(346f, 0f);
                                toast.setScale(0.2f);
                                toast.setOrigin(240f, 71f);
                                toast.getColor().a = 0f;
                                stage.addActor(toast);
                                toast.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)), Actions.delay(1f), effects.isExpanded() ? Actions.moveTo(effects.restX, effects.restY, 1f, Interpolation.swingOut) : Actions.moveTo(effects.restX - 100f, effects.restY + 100f, 1f, Interpolation.swingOut), Actions.parallel(Actions.alpha(0f, 0.5f), Actions.scaleTo(0.1f, 0.1f, 0.5f)), Actions.run(new SendPacket33Task(this, result)), Actions.removeActor()));
                            }
                        } break;
                        case 2054: {
                            try {
                                TableListResponse response = new TableListResponse(message);
                                if (response.getCode() == 1) {
                                    // Only code 1 opens the rank popup, placed at the overlay
                                    // stage's origin.
                                    RankPopup popup = RankPopup.getInstance(true, response);
                                    popup.setPosition(0, 0);
                                    overlayStage.addActor(popup);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } break;
                        case 2070: {
                            DBallResponse result = new DBallResponse(message);
                            JackpotPanel2.getInstance().applyResult(result.getPreMoney());
                            JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
                            switch ((int) result.getBetMoney()) {
                                case 0: {
                                    if (result.getAction() == 0) {
                                        effects.getBody().getWheelView().applySecondaryRecords(result);
                                    }
                                } break;
                                case 14: {
                                    effects.getBody().getWheelView().setSlotQuaternary(1, result.getJackpot());
                                } break;
                                case 15: {
                                    effects.getBody().getWheelView().setSlotQuaternary(2, result.getJackpot());
                                } break;
                                case 16: {
                                    effects.getBody().getWheelView().setSlotQuaternary(3, result.getJackpot());
                                } break;
                                default: break;
                            }
                            // The toast runs the same 2.7 s sequence as the other games and then
                            // sends through its own task.
                            if (result.getSpinResult() != null && result.getSpinResult().getWinJackpot() == -1) {
                                RewardToast toast = new RewardToast(34, result.getUsername(), result.getWinMoney());
                                toast.setPosition(346f, 0f);
                                toast.setScale(0.2f);
                                toast.setOrigin(240f, 71f);
                                toast.getColor().a = 0f;
                                stage.addActor(toast);
                                toast.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)), Actions.delay(1f), effects.isExpanded() ? Actions.moveTo(effects.restX, effects.restY, 1f, Interpolation.swingOut) : Actions.moveTo(effects.restX - 100f, effects.restY + 100f, 1f, Interpolation.swingOut), Actions.parallel(Actions.alpha(0f, 0.5f), Actions.scaleTo(0.1f, 0.1f, 0.5f)), Actions.run(new SendPacket34Task(this, result)), Actions.removeActor()));
                            }
                        } break;
                        case 2075: {
                            TransitionHistory response = new TransitionHistory(message);
                            // The cash-flow batch is applied only while roomView's window exists
                            // and tab 1 is selected.
                            if (roomView != null && roomView.window != null && PopupController.selectedTab == 1) {
                                roomView.getCashFlowPanel().setBatch(response);
                            }
                        } break;
                        case 2076: {
                            OnOffOtpLoginResponse response = new OnOffOtpLoginResponse(message);
                            // A true code flips otpLogin between 1 and 0. Any other stored value
                            // is left unchanged.
                            if (response.getCode()) {
                                if (GameState.currentLevel.otpLogin == 1) {
                                    GameState.currentLevel.otpLogin = 0;
                                } else if (GameState.currentLevel.otpLogin == 0){
                                    GameState.currentLevel.otpLogin = 1;
                                }
                            }
                            showToast(response.getMessage(), 100, 770, true);
                            int tab = PopupDialog.selectedTab;
                            if (mapView != null && tab == 1 && TabbedPanel.selectedTab == 0 && TabContentGroup.stageState == 1) {
                                mapView.getTab2Panel().getStageOnePanel().getCodePanel().updateToggleState();
                            }
                        } break;
                        case 2078: {
                            JackpotHistory response = new JackpotHistory(message);
                            // Loads the jackpot history into the effects panel without any null or
                            // tab check.
                            effects.getBody().getGamePanel().loadEntries(response);
                        } break;
                        case 2089: {
                            ThienLongResponse result = new ThienLongResponse(message);
                            JackpotPanel2.getInstance().applyResult(result.getPreMoney());
                            JackpotCarousel.getInstance().setAmounts(result.getPreMoney());
                            switch ((int) result.getBetMoney()) {
                                case 0: {
                                    if (result.getAction() == 0) {
                                        effects.getBody().getWheelView().applyQuinaryRecords(result);
                                    }
                                } break;
                                case 20: {
                                    effects.getBody().getWheelView().setSlotQuinary(1, result.getJackpot());
                                } break;
                                case 21: {
                                    effects.getBody().getWheelView().setSlotQuinary(2, result.getJackpot());
                                } break;
                                case 22: {
                                    effects.getBody().getWheelView().setSlotQuinary(3, result.getJackpot());
                                } break;
                                default: break;
                            }
                            if (result.getResult() != null && result.getResult().getWinJackpot() == -1) {
                                RewardToast toast = new RewardToast(37, result.getUsername(), result.getWinMoney());
                                // This game's toast uses its own position (369, 0) and origin
                                // (250, 60). Its timing matches the other games.
                                toast.setPosition(369f, 0f);
                                toast.setScale(0.2f);
                                toast.setOrigin(250f, 60f);
                                toast.getColor().a = 0f;
                                stage.addActor(toast);
                                toast.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)), Actions.delay(1f), effects.isExpanded() ? Actions.moveTo(effects.restX, effects.restY, 1f, Interpolation.swingOut) : Actions.moveTo(effects.restX - 100f, effects.restY + 100f, 1f, Interpolation.swingOut), Actions.parallel(Actions.alpha(0f, 0.5f), Actions.scaleTo(0.1f, 0.1f, 0.5f)), Actions.run(new SendPacket37Task(this, result)), Actions.removeActor()));
                            }
                        } break;
                        case 2101: {
                            TaiXiuPanel.getInstance().setChatMessage(message);
                        } break;
                        case 2104: {
                            try {
                                SuperJackpotResponse response = new SuperJackpotResponse(message);
                                // Code 0 with action 1 announces a win and plays a sound. Bet 101
                                // bobs between y 34 and 44, and 102 between -5 and 5, until
                                // removed after 8 s. Bet 103 stays still at its default position
                                // for 20 s.
                                if (response.getCode() == 0 && response.getAction() == 1) {
                                    AudioManager.INSTANCE.playEffect(145);
                                    switch (response.getBet()) {
                                        case 101: {
                                            WinNotice notice = new WinNotice(JackpotTier.BRONZE, response.getUsername(), response.getWinMoney());
                                            notice.setPosition(140f,39f);
                                            // The forever bob would never end by itself; the
                                            // separate delay-then-remove action takes the notice
                                            // off the stage.
                                            notice.addAction(Actions.forever(Actions.sequence(Actions.moveTo(140f,44f, 1f), Actions.moveTo(140f,34f, 1f))));
                                            notice.addAction(Actions.sequence(Actions.delay(8f), Actions.removeActor()));
                                            overlayStage.addActor(notice);
                                        } break;
                                        case 102: {
                                            WinNotice notice = new WinNotice(JackpotTier.SILVER, response.getUsername(), response.getWinMoney());
                                            notice.setPosition(140f,0f);
                                            notice.addAction(Actions.forever(Actions.sequence(Actions.moveTo(140f,5f, 1f), Actions.moveTo(140f,-5f, 1f))));
                                            notice.addAction(Actions.sequence(Actions.delay(8f), Actions.removeActor()));
                                            overlayStage.addActor(notice);
                                        } break;
                                        case 103: {
                                            WinNotice notice = new WinNotice(JackpotTier.GOLD, response.getUsername(), response.getWinMoney());
                                            notice.addAction(Actions.sequence(Actions.delay(20f), Actions.removeActor()));
                                            overlayStage.addActor(notice);
                                        } break;
                                        default: break;
                                    }
                                } else {
                                    // Any other response updates the reels, both pools, the
                                    // percent bar and the jackpot data, except for actions 7 and
                                    // 8, which carry only history lists.
                                    if (response.getAction() != 7 && response.getAction() != 8) {
                                        JackpotPanel2.getInstance().setReelSymbols(response.getNumTurn1(), response.getNumTurn2(), response.getNumTurn3());
                                        JackpotPanel2.getInstance().applyResult(response.getPreMoney());
                                        JackpotCarousel.getInstance().setAmounts(response.getPreMoney());
                                        JackpotPercentBar.getInstance().update(response.getCurrentPoint(), response.getNumTurn1(), response.getNumTurn2(), response.getNumTurn3());
                                        JackpotPanel2.getInstance().setJackpotData(response);
                                    }
                                    // Action 1 starts the spin. History from actions 7 and 8
                                    // reaches its popup only if that popup is already open.
                                    if (response.getAction() == 1 && response != null) {
                                        JackpotPanel2.getInstance().startSpin();
                                    } else if (response.getAction() == 7) {
                                        if (ResultPopup.getInstance().isOpen()) {
                                            ResultPopup.getInstance().showResults(response.getHistory());
                                        }
                                    } else if (response.getAction() == 8) {
                                        if (WinnersPopup.getInstance().isShowing()) {
                                            WinnersPopup.getInstance().setEntries(response.getHistory());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } break;
                        case 2204: {
                            SailorMoonResult response = new SailorMoonResult(message);
                            // The result goes to the sailor screen first, then the jackpot
                            // displays and wheel update as in the other slot games, with bet
                            // values 30 to 32.
                            SailorScreen.getInstance().handleResult(response, this);
                            JackpotPanel2.getInstance().applyResult(response.getPreMoney());
                            JackpotCarousel.getInstance().setAmounts(response.getPreMoney());
                            switch ((int) response.getBetMoney()) {
                                case 0: {
                                    if (response.getAction() == 0) {
                                        effects.getBody().getWheelView().applyTertiaryRecords(response);
                                    }
                                } break;
                                case 30: {
                                    effects.getBody().getWheelView().setSlotTertiary(1, response.getJackpot());
                                } break;
                                case 31: {
                                    effects.getBody().getWheelView().setSlotTertiary(2, response.getJackpot());
                                } break;
                                case 32: {
                                    effects.getBody().getWheelView().setSlotTertiary(3, response.getJackpot());
                                } break;
                                default: break;
                            }
                            if (response.getSailorMoonResult() != null && response.getSailorMoonResult().getWinJackpot() == -1) {
                                RewardToast toast = new RewardToast(40, response.getUsername(), response.getWinMoney());
                                toast.setPosition(346f, 0f);
                                toast.setScale(0.2f);
                                toast.setOrigin(240f, 71f);
                                toast.getColor().a = 0f;
                                stage.addActor(toast);
                                toast.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.2f), Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut)), Actions.delay(1f), effects.isExpanded() ? Actions.moveTo(effects.restX, effects.restY, 1f, Interpolation.swingOut) : Actions.moveTo(effects.restX - 100f, effects.restY + 100f, 1f, Interpolation.swingOut), Actions.parallel(Actions.alpha(0f, 0.5f), Actions.scaleTo(0.1f, 0.1f, 0.5f)), Actions.run(new SendPacket40Task(this, response)), Actions.removeActor()));
                            }
                        } break;
                        case 2210: {
                            try {
                                LinkSlotInfo response = new LinkSlotInfo(message);
                                // The total page count and histories go straight to the history
                                // popup, and a failure is printed.
                                MiniPokerPopup.getInstance().showHistory(response.getTotalPages(), response.getHistories());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } break;
                        default: break;
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a confirm popup only when v is true, with a listener bound to this screen. v is
     * returned unchanged so callers can use it as a condition.
     */
    public boolean showPrompt(String content, boolean v, boolean fade) {
        ResetToMainClickListener clickListener = new ResetToMainClickListener(this);
        if (v) {
            new ConfirmPopup(stage, overlayStage).show(content, clickListener, v, fade);
        }
        return v;
    }

    public void quitGame(String content, boolean v, boolean fade) {
        // Static panels and popups are released before the application is asked to exit.
        clearCaches();
        Gdx.app.exit();
    }

    public boolean showNotice(String content, boolean v, boolean fade) {
        // Each call builds a new popup and replaces dialog, so unlike showDialog it is not limited
        // to one per screen. v is returned unchanged.
        dialog = new pl86.dovo.game.popup4.PopupController(stage, overlayStage);
        dialog.toggleFade(content, v, fade);
        return v;
    }

    public boolean showDialog(String title, String content, boolean v, boolean fade) {
        // The counter rises on every call, but only the first builds and shows the popup. The
        // title, content, listener and flags then go to showPopup. v is returned unchanged.
        dialogCount++;
        if (dialogCount == 1) {
            dialog = new pl86.dovo.game.popup4.PopupController(stage, overlayStage);
            DelayedExitClickListener clickListener = new DelayedExitClickListener(this);
            dialog = new pl86.dovo.game.popup4.PopupController(stage, overlayStage);
            dialog.showPopup(title, content, clickListener, v, fade, true);
        }
        return v;
    }

	public void showToast(String param, int speed, int toastY, boolean show) {
		// A null or empty text shows nothing.
		if (param != null && !param.equals("")) {
            Toast toast = new Toast(param);
            toast.setOrigin(Align.center);
            // Centers the toast horizontally at height toastY. For example, with a virtual width
            // of 1280 and a 400-wide toast, x is 440.
            toast.setPosition(GameConfig.virtualWidth / 2f - toast.getWidth() / 2f, toastY);
            // The toast is squashed to 75% height at once and bounces back over 0.2 s. It holds 1
            // s, then rises 100 units while fading to 0.1 alpha over 1 s, and is removed. The
            // target uses the position set above.
            toast.addAction(Actions.sequence(
                    Actions.sizeTo(toast.getWidth(), toast.getHeight() * 0.75f),
                    Actions.sizeTo(toast.getWidth(), toast.getHeight(), 0.2f, Interpolation.bounceOut),
                    Actions.delay(1f),
                    Actions.parallel(
                            Actions.moveTo(toast.getX(), toast.getY() + 100, 1f, Interpolation.swingOut),
                            Actions.alpha(0.1f, 1f))
                    , Actions.removeActor(toast)
            ));
            overlayStage.addActor(toast);
        }
	}

	/**
	 * Updates the heartbeat timer and sends heartbeat requests when needed.
	 *
	 * @param delta time since last frame
	 */
	public void updateHeartbeat(float delta) {
        // A heartbeat is sent once more than 15 s has built up, and the timer is reset to 0 so any
        // leftover is dropped. At 60 fps this is about every 900 frames.
        if (heartbeatEnabled) {
            this.heartbeatTimer += delta;

            if (heartbeatTimer > 15.0f) {
                BaseGame.connection.send(PacketFactory.buildHeartbeatRequest());
                this.heartbeatTimer = 0;
            }
        }
	}

	/**
	 * Updates periodic alerts and connection checks.
	 *
	 * @param delta time since last frame
	 */
	public void updateAlerts(float delta) {
        this.alertTimer += delta;
        // Every 3 s, a closed socket shows the lost-connection dialog (only if eventSlot is 1 and
        // no dialog was shown before) and tears down the jackpot views and open mini-games. This
        // repeats on each check while the socket stays closed.
        if (this.alertTimer > 3.0f) {
            if (SocketClient.closed) {
                if (GameState.eventSlot == 1) {
                    showDialog("BẠN ĐÃ MẤT KẾT NỐI",
                            "Vui lòng kết nối lại để tiếp tục chơi game",
                            true, true);
                }
                // A failure in any one teardown call is printed, and the calls after it in this
                // block are skipped.
                try {
                    JackpotPanel2.destroyInstance();
                    JackpotPercentBar.release();
                    JackpotCarousel.dismiss();
                    WinnersPopup.dismiss();
                    HelpPopup.close();
                    ResultPopup.close();
                    dismissOverlays();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.alertTimer = 0;
        }
	}

    public void scheduleDeferredInit() {
        // A delay of 0 on the libGDX Timer runs the task on a later pass of the main loop, not
        // inside this call.
        ScheduledActionTask task = new ScheduledActionTask(this);
        Timer.schedule(task, 0);
    }

	/**
	 * Applies player data received from server to game state.
	 *
	 * @param response user info response containing player data
	 * @return parsed UserInfo object, or null if applying failed
	 */
	public UserInfo applyPlayerData(UserInfoResponse response) {
        // Copies the server's user info into GameState.currentLevel, then refreshes both money
        // displays. An exception returns null, but fields assigned before the failure stay set,
        // and the displays are not refreshed.
        UserInfo info;
        try {
            info = response.getUserInfo();

            GameState.currentLevel.avatarId = info.getAvatar();
            GameState.currentLevel.email = info.getEmail();
            // Caps the level at 14. For example, 20 is stored as 14, and 9 stays 9.
            if (info.getLevel() > 14) {
                GameState.currentLevel.level = 14;
            } else {
                GameState.currentLevel.level = info.getLevel();
            }
            GameState.currentLevel.phone = info.getPhone();
            GameState.currentLevel.numPlays = info.getNumPlays();
            GameState.currentLevel.money = info.getMoney();
            GameState.currentLevel.balance = info.getRealMoney();
            GameState.currentLevel.updateLevelMoney = info.getUpdateLevelMoney();
            GameState.currentLevel.currentVipRecharge = info.getCurrentVipRecharge();
            GameState.currentLevel.nextVipRecharge = info.getNextVipRecharge();
            GameState.currentLevel.safeCash = info.getSafeCash();
            GameState.currentLevel.vip = info.getVip();
            GameState.currentLevel.expPercent = info.getExpPercent();
            // The security rules text is kept in GameState.eventLabel.
            GameState.eventLabel = info.getSecurityRules();

            MoneyPotGroup.refreshMoney();
            BalancePanel.refreshBalance();
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
	}

	/**
	 * Returns the part of string before "|".
	 *
	 * @param str input string
	 * @return substring before "|", the whole string if it has none, or empty string for null
	 */
	public String getBeforePipe(String str) {
        // Cuts at the first pipe. For example, "ab|cd" gives "ab", "|x" gives "", and "abc" is
        // returned unchanged.
        if (str != null) {
            if (str.contains("|")) {
                str = str.substring(0, str.indexOf("|")).toString();
            }
        } else {
            str = "";
        }
        return str;
	}

	/**
	 * Returns the part of string after "|".
	 *
	 * @param str input string
	 * @return substring after "|" or empty string
	 */
	public String getAfterPipe(String str) {
        // Takes everything after the first pipe, but only for strings longer than 2 characters.
        // For example, "ab|cd" gives "cd", "x|y|z" gives "y|z", "a|b" gives "b", and "|b" gives ""
        // because it is only 2 long.
        if (str != null && str.contains("|") && str.length() > 2) {
            str = str.substring(str.indexOf("|") + 1).toString();
        } else {
            str = "";
        }
        return str;
	}

	public void showSidePanel() {
        // A widget kept from an earlier screen is moved to this overlay stage. Otherwise a new one
        // is built at (1742, 86).
        if (sidePanel != null) {
            sidePanel.setStage(overlayStage);
        } else {
            sidePanel = new TaiXiuWidget(overlayStage, this);
            sidePanel.setPosition(1742f, 86f);
        }
	}

	public void restoreOverlays() {
        // Re-adds the side widget, closes the history and rank popups, and reattaches each
        // mini-game panel whose static flag still marks it open. Each panel is added to the
        // overlay stage before its own open or attach call.
        overlayStage.addActor(sidePanel);
        SoicauDialog.hide();
        SessionHistoryPopup.close();
        RankPopup.hide();
        if (TaiXiuPanel.shown) {
            overlayStage.addActor(TaiXiuPanel.getInstance());
            TaiXiuPanel.getInstance().open(this, stage, overlayStage);
        }
        if (MiniPokerPanel.active) {
            overlayStage.addActor(MiniPokerPanel.getInstance());
            MiniPokerPanel.getInstance().attachStage(overlayStage);
        }
        if (SlotScreen.active) {
            overlayStage.addActor(SlotScreen.getInstance());
            SlotScreen.getInstance().show(overlayStage);
        }
        if (SailorScreen.enabled) {
            overlayStage.addActor(SailorScreen.getInstance());
            SailorScreen.getInstance().attachToStage(overlayStage);
        }
        System.gc();
	}

	public static void showRewardFloat(Stage stage, long money, int sign, int font, int x, int y) {
        boolean hasMoney = true;
        // A negative amount is shown as its absolute value with hasMoney false. For example, -500
        // becomes 500 with hasMoney false, and 0 keeps hasMoney true.
        if (money < 0) {
            money = -money;
            hasMoney = false;
        }
        NumberDisplay fly = new NumberDisplay(money, hasMoney, sign, font);
        // The value fades in over 1 s and holds 0.5 s. It then fades out over 1 s while moving by
        // (x, y) over 2 s, and the actor is then removed by this sequence.
        fly.addAction(Actions.sequence(Actions.alpha(1f, 1f), Actions.delay(0.5f), Actions.parallel(Actions.alpha(0f, 1f), Actions.moveBy(x, y, 2f, Interpolation.swingIn)), Actions.removeActor()));
        stage.addActor(fly);
	}

    public void showLobby(int type) {
        // The type is used only when the lobby is first built; later calls reopen that lobby
        // whatever type they pass.
        if (lobbyView == null) {
            lobbyView = new ReaderDialog(type, stage, overlayStage, game, this);
        }
        lobbyView.showWindow(true, true);
    }

    public void showMapScreen() {
        // A new popup opens on tab 0; an existing one is switched back to tab 0 before it is
        // shown.
        if (mapView == null) {
            mapView = new PopupDialog(0, stage, overlayStage, game, this);
        } else {
            PopupDialog.selectedTab = 0;
        }
        mapView.show(true, true);
    }

	public void showHomeScreen() {
        // Opens mapView on tab 4 when the gift-code flag is "1" and its note is empty. A non-empty
        // note is shown as a toast instead, and any other flag does nothing.
        if (GameState.allowGiftcode.equals("1")) {
            if(GameState.allowGiftcodeNote.equals("")) {
                if (mapView == null) {
                    mapView = new PopupDialog(4, stage, overlayStage, game, this);
                } else {
                    PopupDialog.selectedTab = 4;
                }
                mapView.show(true, true);
            } else {
                showToast(GameState.allowGiftcodeNote, 100, 770, true);
            }
        }
    }

    public void showArenaScreen() {
        // Opens mapView on tab 2 under the inbox flag and note, with the same rule: an empty note
        // opens it, and any other note becomes a toast.
        if (GameState.allowInboxBtn.equals("1")){
            if (GameState.allowInboxBtnNote.equals("")) {
                if (mapView == null) {
                    mapView = new PopupDialog(2, stage, overlayStage, game, this);
                } else {
                    PopupDialog.selectedTab = 2;
                }
                mapView.show(true, true);
            } else {
                showToast(GameState.allowInboxBtnNote, 100, 770, true);
            }
        }
    }

    public void showMode3Screen() {
        // With the ticket flag on and an empty label, mapView opens on tab 3. With a label,
        // roomView opens on tab 4 if the key feature is on with an empty label; otherwise the
        // ticket label is toasted.
        if (GameState.ticketAmount.equals("1")){
            if (GameState.ticketLabel.equals("")) {
                if (mapView == null) {
                    mapView = new PopupDialog(3, stage, overlayStage, game, this);
                } else {
                    PopupDialog.selectedTab = 3;
                }
                mapView.show(true, true);
            } else {
                if (GameState.keyAmount.equals("1") && GameState.keyLabel.equals("")) {
                    if (roomView != null && roomView.window != null) {
                        PopupController.selectedTab = 4;
                    } else {
                        roomView = new PopupController(4, stage, overlayStage, game);
                    }
                    roomView.setOpen(true, true);
                } else {
                    showToast(GameState.ticketLabel, 100, 770, true);
                }
            }
        }
    }

    public void showMode4Screen() {
        if (GameState.keyAmount.equals("1")){
            if (GameState.keyLabel.equals("")) {
                // A roomView whose window still exists is only switched to tab 4. A null roomView,
                // or one without a window, is rebuilt on that tab.
                if (roomView != null && roomView.window != null) {
                    PopupController.selectedTab = 4;
                } else {
                    roomView = new PopupController(4, stage, overlayStage, game);
                }
                roomView.setOpen(true, true);
            } else {
                showToast(GameState.keyLabel, 100, 770, true);
            }
        }
    }

    public void showTownScreen() {
        if (GameState.showMoneyHistory.equals("1")){
            // Opens roomView on tab 1 and selects type 0 in the cash-flow panel. A non-empty note
            // is shown as a toast instead.
            if (GameState.showMoneyHistoryNote.equals("")) {
                if (roomView != null && roomView.window != null) {
                    PopupController.selectedTab = 1;
                } else {
                    roomView = new PopupController(1, stage, overlayStage, game);
                }
                roomView.setOpen(true, true);
                roomView.getCashFlowPanel().selectType(0);
            } else {
                showToast(GameState.showMoneyHistoryNote, 100, 770, true);
            }
        }
    }

    public void showBattleScreen() {
        // Opens roomView on tab 2 when its label is empty. Otherwise it falls back to tab 4, as
        // showMode3Screen does, or toasts the label.
        if (GameState.slotCAmount.equals("1")){
            if (GameState.slotCLabel.equals("")) {
                if (roomView != null && roomView.window != null) {
                    PopupController.selectedTab = 2;
                } else {
                    roomView = new PopupController(2, stage, overlayStage, game);
                }
                roomView.setOpen(true, true);
            } else {
                if (GameState.keyAmount.equals("1") && GameState.keyLabel.equals("")) {
                    if (roomView != null && roomView.window != null) {
                        PopupController.selectedTab = 4;
                    } else {
                        roomView = new PopupController(4, stage, overlayStage, game);
                    }
                    roomView.setOpen(true, true);
                } else {
                    showToast(GameState.slotCLabel, 100, 770, true);
                }
            }
        }
    }

    public void showRoomScreen() {
        // Opens roomView on tab 0 when its flag is on and its label is empty. A non-empty label is
        // shown as a toast.
        if (GameState.scrollAmount.equals("1")){
            if(GameState.scrollLabel.equals("")){
                if (roomView != null && roomView.window != null) {
                    PopupController.selectedTab = 0;
                } else {
                    roomView = new PopupController(0, stage, overlayStage, game);
                }
                roomView.setOpen(true, true);
            } else {
                showToast(GameState.scrollLabel, 100, 770, true);
            }
        }
    }

    public void showGuildScreen() {
        // Opens roomView on tab 3 with no flag check, unlike the other show methods.
        if (roomView != null && roomView.window != null) {
            PopupController.selectedTab = 3;
        } else {
            roomView = new PopupController(3, stage, overlayStage, game);
        }
        roomView.setOpen(true, true);
    }

	/**
	 * Each concrete screen supplies its own input handling.
	 */
	public abstract InputProcessor createInputProcessor();
}
