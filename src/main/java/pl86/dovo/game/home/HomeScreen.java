/*
 * Runs the lobby screen: show picks GameState.stage from slotJCount, rebuilds every actor on the
 * main stage, asks for a name when fullName is empty, and sends the user-info and super-jackpot
 * requests. Each render clears to black, drains the shared message queues while GameState.loggedIn
 * is set, and re-requests user info once elapsedTime passes 2 s. handleHomeMessages dispatches
 * each server message by its "mid" into GameState and into the game list panel's counters. The
 * HomeCallbacks methods forward to base-screen navigation or to the side panel, and the three slot
 * launchers release the jackpot singletons before switching screens.
 */
package pl86.dovo.game.home;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.GameConfig;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.input.KeyHandler;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.jackpot.JackpotCarousel;
import pl86.dovo.game.jackpot.JackpotPanel2;
import pl86.dovo.game.jackpot.JackpotPercentBar;
import pl86.dovo.game.jackpot.ResultPopup;
import pl86.dovo.game.jackpot.WinnersPopup;
import pl86.dovo.game.levelselect.SlotScreen;
import pl86.dovo.game.levelselect.ThienLongResponse;
import pl86.dovo.game.sailor.SailorMoonResult;
import pl86.dovo.game.slot.DragonEggInfo;
import pl86.dovo.game.taixiu.ui.TaiXiuPanel;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.model.Stats;
import pl86.dovo.game.popup12.SupportPopup;
import pl86.dovo.game.popup13.RankPopup;
import pl86.dovo.game.response.BinRoom;
import pl86.dovo.game.response.BuyAvatarResponse;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.response.EnterZoneResponse;
import pl86.dovo.game.response.GetTableListResponse;
import pl86.dovo.game.response.JoinResponse;
import pl86.dovo.game.response.MiniPokerTurn;
import pl86.dovo.game.response.ServerNotice;
import pl86.dovo.game.response.TopResponse;
import pl86.dovo.game.response.UpdateFullNameResponse;
import pl86.dovo.game.drag.DraggablePanel;
import pl86.dovo.game.widget.NoticeBar;

public class HomeScreen extends GameScreen implements HomeCallbacks {
    private ShortcutPanel shortcutPanel;
    private SupportPopup supportPopup;
    private RankPopup rankPopup;
    private NoticeBar noticeBar;
    private ConfirmPopup confirmPopup;
    /**
     * Neither this nor showingIntro is reset by show, so the intro checks in render happen only
     * during the first 2 s after this instance starts rendering.
     */
    protected float elapsedTime = 0;
    protected boolean showingIntro = true;
    /**
     * Mirrors GameState.musicOn: render sets it true while music is on and false once it is off.
     */
    private boolean pausedFlag = false;

    public HomeScreen(BaseGame game) {
        super(game);
    }

    @Override
    public InputProcessor createInputProcessor() {
        // InputMultiplexer offers each event to its processors in order and stops at the first
        // that handles it, so overlay popups win over the main stage, and the key handler only
        // gets what both stages leave.
        KeyHandler keys = new KeyHandler(game, this);
        return new InputMultiplexer(overlayStage, stage, keys);
    }

    @Override
    public void show() {
        super.show();
        // Value 1 starts at stage 4 and 0 at stage 1, both with killCount zeroed; any other
        // slotJCount leaves both fields as they were.
        if (GameState.slotJCount == 1) {
            GameState.stage = 4;
            GameState.killCount = 0;
        } else if (GameState.slotJCount == 0) {
            GameState.stage = 1;
            GameState.killCount = 0;
        }

        // buildLayout clears the stage first, so calling show again replaces the actors rather
        // than stacking duplicates.
        buildLayout();

        restoreOverlays();

        // The name prompt goes on the main stage and the side panel stops taking touches; a 2004
        // reply with code 1 in handleHomeMessages removes the prompt and re-enables the panel.
        if (GameState.currentLevel.fullName.equals("")) {
            confirmPopup = new ConfirmPopup(stage, overlayStage);
            stage.addActor(confirmPopup);
            sidePanel.setTouchable(Touchable.disabled);
        }

        // inBattle makes this user-info request (1210) go out once across repeated show calls;
        // render sends it once more after 2 seconds.
        if (!GameState.inBattle) {
            BaseGame.session.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));
            GameState.inBattle = true;
        }

        // Sent on every show, unlike the guarded user-info request above.
        BaseGame.session.send(PacketFactory.buildSuperJackpotRequest(2, 103));
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black before the stage draws, so nothing from the previous frame shows
        // through.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Messages flagged by the previous frame are handled before super.render draws, so their
        // changes appear in this frame.
        processPendingMessages();

        super.render(delta);
        // While the intro runs, the user info is asked again once elapsedTime passes 2 s, ending
        // the intro. After 0.5 s, a non-empty activeEffects raises loggedIn so the next frame
        // drains it.
        if (showingIntro) {
            // elapsedTime grows only after these checks, so the first frame sees 0. With a delta
            // of 0.5 per frame the frames see 0, 0.5, 1, 1.5, 2 and 2.5, and only the sixth sends,
            // because the test is strictly greater than 2; by the same trace the third frame, at
            // 1.0, is the first that can raise loggedIn.
            if (elapsedTime > 2) {
                BaseGame.session.send(PacketFactory.buildUserInfoRequest(GameState.currentLevel.id));
                showingIntro = false;
            }
            // Guarded for null and empty; while the intro lasts, this can raise loggedIn on every
            // frame that finds effects waiting, and each time the following frame drains them.
            if (elapsedTime > 0.5f && GameState.activeEffects != null && GameState.activeEffects.size() > 0) {
                GameState.loggedIn = true;
            }
        }

        elapsedTime += delta;

        if (GameState.musicOn) {
            if (!pausedFlag) {
                pausedFlag = true;
            }
        } else if (pausedFlag) {
            pausedFlag = false;
        }
    }

    private void buildLayout() {
        // Removes every actor and action on the main stage, including a name prompt or rank popup
        // from an earlier show; the overlay stage is left alone.
        stage.clear();

        Stack stack = new Stack();
        stage.addActor(stack);
        // Sized to the virtual resolution so the background table behind everything covers the
        // whole screen.
        stack.setSize(GameConfig.virtualWidth, GameConfig.virtualHeight);

        stack.add(createBackgroundTable());

        inventory = new HomeHeader(this);
        infoPanel = inventory.getNotificationIcon();
        // Positions are written as differences: the header sits at y 951 (1275 - 324), the list at
        // (223, 197) and the notice bar at (219, 886).
        inventory.setPosition(0, 1275 - 324);
        stage.addActor(inventory);

        cardPanel = new PopupList();
        // A click anywhere on the list opens the lobby with type 0 through
        // HomeScreenClickListener.
        cardPanel.addListener(new HomeScreenClickListener(this));
        cardPanel.setPosition(299 - 76, 344 - 147);
        stage.addActor(cardPanel);

        shop = new BottomMenu(this);
        shop.setPosition(shop.getX(), shop.getY());
        stage.addActor(shop);

        shortcutPanel = new ShortcutPanel(this);
        shortcutPanel.setPosition(44, 475);
        stage.addActor(shortcutPanel);

        noticeBar = new NoticeBar(GameState.noticeText, 1);
        noticeBar.setPosition(295 - 76, 1062 - 176);
        stage.addActor(noticeBar);

        // With a name already set, pending shortcuts open now; otherwise they wait until the 2004
        // reply accepts the name.
        if (!GameState.currentLevel.fullName.equals("")) {
            applyPendingShortcuts();
        }

        // The game list panel is added after the other panels, so the toFront calls below lift the
        // header, list and shortcut panel back above it in draw order.
        buildAnimatedPanel();

        inventory.toFront();
        cardPanel.toFront();
        shortcutPanel.toFront();
        effects = new DraggablePanel(overlayStage);
        effects.setPosition(1300, 100);
        stage.addActor(effects);

        // The jackpot widgets are shared singletons; they join this stage only when soundEnabled,
        // and the three slot launchers below release them before switching screens.
        if (GameState.soundEnabled) {
            JackpotPercentBar.getInstance().setPosition(0, 8);
            JackpotCarousel.getInstance().setScrollPosition(0.0f);
            JackpotPercentBar.getInstance().selectStyle(4);
            stage.addActor(JackpotPercentBar.getInstance());
            JackpotCarousel.getInstance().setPosition(0, 37);
            stage.addActor(JackpotCarousel.getInstance());
            JackpotCarousel.getInstance().attachToStage(overlayStage);
            JackpotPanel2.getInstance().setPopupStage(overlayStage);
            JackpotCarousel.getInstance().setLocked(false);
        }

        // Raised again so the jackpot widgets just added do not draw over the shortcut list.
        shortcutPanel.toFront();
    }

    private void buildAnimatedPanel() {
        // Must exist before any message reaches handleHomeMessages, whose game-counter cases call
        // playerInfo without a null check; show builds it before the first render.
        playerInfo = new GameListPanel(this);
        playerInfo.setPosition(665 - 2, 259 - 129);
        stage.addActor(playerInfo);

        Interpolation.SwingOut decelerate = Interpolation.swingOut;

        // Both branches last 0.8 s: opacity jumps to 0.3 and fades to 1 while scale snaps to 2 and
        // swings back to 1. Only after the scale ends does HomeInitRequests send its seven
        // requests, once per layout build.
        playerInfo.addAction(parallel(
                sequence(alpha(0.3f), alpha(1.0f, 0.8f)),
                sequence(
                        scaleTo(2, 2),
                        scaleTo(1, 1, 0.8f, decelerate),
                        run(new HomeInitRequests(this))
                )
        ));
    }

    /**
     * Each GameState flag is cleared when used, so its shortcut opens once; TaiXiuPanel.shown also
     * opens the sub panel but is not cleared here.
     */
    public void applyPendingShortcuts() {
        if (GameState.showTxmn || TaiXiuPanel.shown) {
            GameState.showTxmn = false;
            sidePanel.openSubPanel();
        }

        if (GameState.showNat) {
            GameState.showNat = false;
            sidePanel.openDiceWindow();
        }

        if (GameState.showMnpk) {
            GameState.showMnpk = false;
            sidePanel.openSideGame();
        }
    }

    private Table createBackgroundTable() {
        Table table = new Table();
        table.setFillParent(true);
        table.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.homeBackground));
        return table;
    }

    @Override
    public void processPendingMessages() {
        // Does nothing until render or another caller sets loggedIn. The batch moves from
        // activeEffects into pendingEffects so both this handler and the base handler see the same
        // messages, and the clear afterwards keeps the next batch from repeating them.
        if (GameState.loggedIn) {
            GameState.loggedIn = false;
            GameState.pendingEffects.addAll(GameState.activeEffects);
            GameState.activeEffects.clear();
            handleHomeMessages(GameState.pendingEffects);
            super.processPendingMessages();
            GameState.pendingEffects.clear();

            // The 1107 marker set while handling an enter-zone reply stays visible to
            // super.processPendingMessages for this batch only, then becomes -1; the 1201 marker
            // is not reset here.
            if (GameState.diamondCount == 1107) {
                GameState.diamondCount = -1;
            }
        }
    }

    /**
     * Dispatches on "mid" while holding the Vector's lock. An exception skips only the message
     * that raised it and is only printed.
     */
    public void handleHomeMessages(Vector<JsonObject> messages) {
        // The outer catch only sees failures outside the per-message catch, such as from taking
        // the lock or iterating; either way the error is printed and nothing is rethrown.
        try {
            // Vector methods synchronize on the vector itself, so holding its lock keeps other
            // threads from changing the batch during the loop.
            synchronized (messages) {
                for (JsonObject msg : messages) {
                    try {
                    // A mid with no case below is ignored.
                    switch (msg.getInt("mid")) {
                        case 1400:
                            // Only a true code changes the avatar and shows the toast; a failure
                            // is silent.
                            BuyAvatarResponse csmoAvatarResponse = new BuyAvatarResponse(msg);
                            if (csmoAvatarResponse.getCode()) {
                                GameState.currentLevel.avatarId = csmoAvatarResponse.getAvatarId();
                                inventory.refresh();
                                showToast(Assets.getText("phoenix-toast1"), 0, 1024 - 254, true);
                            }
                            break;

                        case 1105:
                            // A failed join shows the server's message at (100, 500); success only
                            // records the zone id.
                            JoinResponse joinResponse = new JoinResponse(msg);
                            if (!joinResponse.isSuccess()) {
                                showToast(joinResponse.getMessage(), 100, 500, true);
                            } else {
                                GameState.zoneId = joinResponse.getZoneId();
                            }
                            break;

                        case 1602:
                            ServerNotice notice = new ServerNotice(msg);
                            if (notice.getCode() == 1012 && noticeBar != null) {
                                // The message must hold noticeText and region separated by '|'. With
                                // fewer than two parts the index throws and the rest of the batch
                                // is skipped.
                                String[] parts = notice.getMessage().split("\\|");
                                GameState.noticeText = parts[0];
                                GameState.region = parts[1];
                                // removeActor runs as an action on the next stage act, so the old
                                // bar leaves the stage after this loop rather than during it.
                                noticeBar.addAction(Actions.removeActor());

                                noticeBar = new NoticeBar(GameState.noticeText, 1);
                                // The replacement bar takes the old one's place, under the
                                // panels built after it.
                                noticeBar.setPosition(295 - 76, 1062 - 176);
                                stage.addActor(noticeBar);
                                noticeBar.setZIndex(1);
                            }
                            break;

                        case 1107:
                            // Sets the 1107 marker that processPendingMessages clears after the
                            // batch, and replaces itemList with entries built from the zone's
                            // channel list.
                            EnterZoneResponse enterZoneResponse = new EnterZoneResponse(msg);
                            GameState.diamondCount = 1107;
                            GameState.itemList = buildRewardList(enterZoneResponse);
                            break;

                        case 2048:
                            EgyptGameResponse gameInfo = new EgyptGameResponse(msg);
                            // The bet value picks the update: 0 with action 0 syncs all counters;
                            // 7, 8 and 9 set counters 1, 2 and 3 to the jackpot; other values are
                            // dropped. For example, bet 8 sets counter 2. Only 0 and 9 refresh
                            // visibility, so the panel redraws after the third counter rather than
                            // after each one.
                            int betMoneyValue = (int) gameInfo.getBetMoney();
                            switch (betMoneyValue) {
                                case 0:
                                    if (gameInfo.getAction() == 0) {
                                        playerInfo.getEgypt().syncCounters(gameInfo);
                                        playerInfo.updateVisibility();
                                    }
                                    break;
                                case 7:
                                    playerInfo.getEgypt().setCounter(1, gameInfo.getJackpot());
                                    break;
                                case 8:
                                    playerInfo.getEgypt().setCounter(2, gameInfo.getJackpot());
                                    break;
                                case 9:
                                    playerInfo.getEgypt().setCounter(3, gameInfo.getJackpot());
                                    playerInfo.updateVisibility();
                                    break;
                            }
                            break;

                        case 2049:
                            DragonEggInfo dragonEggInfo = new DragonEggInfo(msg);
                            // Same shape for getTrungRong with bets 10, 11 and 12.
                            int betMoneyDragonEgg = (int) dragonEggInfo.getBetMoney();
                            switch (betMoneyDragonEgg) {
                                case 0:
                                    if (dragonEggInfo.getAction() == 0) {
                                        playerInfo.getTrungRong().syncCounters(dragonEggInfo);
                                        playerInfo.updateVisibility();
                                    }
                                    break;
                                case 10:
                                    playerInfo.getTrungRong().setCounter(1, dragonEggInfo.getJackpot());
                                    break;
                                case 11:
                                    playerInfo.getTrungRong().setCounter(2, dragonEggInfo.getJackpot());
                                    break;
                                case 12:
                                    playerInfo.getTrungRong().setCounter(3, dragonEggInfo.getJackpot());
                                    playerInfo.updateVisibility();
                                    break;
                            }
                            break;

                        case 2070:
                            DBallResponse dBallResponse = new DBallResponse(msg);
                            // Same shape for getThreeKingdoms with bets 14, 15 and 16.
                            int betMoneyCheck = (int) dBallResponse.getBetMoney();
                            switch (betMoneyCheck) {
                                case 0:
                                    if (dBallResponse.getAction() == 0) {
                                        playerInfo.getThreeKingdoms().syncCounters(dBallResponse);
                                        playerInfo.updateVisibility();
                                    }
                                    break;
                                case 14:
                                    playerInfo.getThreeKingdoms().setCounter(1, dBallResponse.getJackpot());
                                    break;
                                case 15:
                                    playerInfo.getThreeKingdoms().setCounter(2, dBallResponse.getJackpot());
                                    break;
                                case 16:
                                    playerInfo.getThreeKingdoms().setCounter(3, dBallResponse.getJackpot());
                                    playerInfo.updateVisibility();
                                    break;
                            }
                            break;

                        case 2089:
                            ThienLongResponse thienlongResponse = new ThienLongResponse(msg);
                            // Same shape for getThienlong with bets 20, 21 and 22.
                            int betMoneyThienLong = (int) thienlongResponse.getBetMoney();
                            switch (betMoneyThienLong) {
                                case 0:
                                    if (thienlongResponse.getAction() == 0) {
                                        playerInfo.getThienlong().syncCounters(thienlongResponse);
                                        playerInfo.updateVisibility();
                                    }
                                    break;
                                case 20:
                                    playerInfo.getThienlong().setCounter(1, thienlongResponse.getJackpot());
                                    break;
                                case 21:
                                    playerInfo.getThienlong().setCounter(2, thienlongResponse.getJackpot());
                                    break;
                                case 22:
                                    playerInfo.getThienlong().setCounter(3, thienlongResponse.getJackpot());
                                    playerInfo.updateVisibility();
                                    break;
                            }
                            break;

                        case 2204:
                            SailorMoonResult sailorMoonResult = new SailorMoonResult(msg);
                            int betMoneySailor = (int) sailorMoonResult.getBetMoney();
                            // Same shape, with the sailor rooms 30, 31 and 32.
                            switch (betMoneySailor) {
                                case 0:
                                    if (sailorMoonResult.getAction() == 0) {
                                        playerInfo.getSailor().syncCounters(sailorMoonResult);
                                        playerInfo.updateVisibility();
                                    }
                                    break;
                                case 30:
                                    playerInfo.getSailor().setCounter(1, sailorMoonResult.getJackpot());
                                    break;
                                case 31:
                                    playerInfo.getSailor().setCounter(2, sailorMoonResult.getJackpot());
                                    break;
                                case 32:
                                    playerInfo.getSailor().setCounter(3, sailorMoonResult.getJackpot());
                                    playerInfo.updateVisibility();
                                    break;
                            }
                            break;

                        case 1201:
                            GetTableListResponse getTableListResponse = new GetTableListResponse(msg);
                            // Success sets the 1201 marker, which processPendingMessages leaves in
                            // place after the batch.
                            if (getTableListResponse.isSuccess()) {
                                GameState.diamondCount = 1201;
                            }
                            break;

                        case 2046:
                            MiniPokerTurn miniPokerTurn = new MiniPokerTurn(msg);
                            // Same shape for getMiniPoker with bets 1, 2 and 3; bet 0 is still the
                            // full sync.
                            int betMoneyPoker = (int) miniPokerTurn.getBetMoney();
                            switch (betMoneyPoker) {
                                case 0:
                                    if (miniPokerTurn.getAction() == 0) {
                                        playerInfo.getMiniPoker().syncCounters(miniPokerTurn);
                                        playerInfo.updateVisibility();
                                    }
                                    break;
                                case 1:
                                    playerInfo.getMiniPoker().setCounter(1, miniPokerTurn.getJackpot());
                                    break;
                                case 2:
                                    playerInfo.getMiniPoker().setCounter(2, miniPokerTurn.getJackpot());
                                    break;
                                case 3:
                                    playerInfo.getMiniPoker().setCounter(3, miniPokerTurn.getJackpot());
                                    playerInfo.updateVisibility();
                                    break;
                            }
                            break;

                        case 2004:
                            UpdateFullNameResponse updateFullnameResponse = new UpdateFullNameResponse(msg);
                            // Relies on confirmPopup from show, which is created only when the
                            // name was empty there. Code 1 stores the typed text in lower case,
                            // refreshes the avatar panel, removes the prompt, re-enables the side
                            // panel and opens pending shortcuts; the server's message is toasted
                            // on success or failure.
                            if (updateFullnameResponse.getCode() == 1) {
                                GameState.currentLevel.fullName = confirmPopup.getInputText().toLowerCase();
                                AvatarPanel.refreshValue();
                                confirmPopup.addAction(Actions.removeActor());
                                sidePanel.setTouchable(Touchable.enabled);
                                applyPendingShortcuts();
                            }
                            showToast(updateFullnameResponse.getMessage(), 0, 1024 - 254, true);
                            break;

                        case 1207:
                            TopResponse topResponse = new TopResponse(msg);
                            // Ranks reach the popup only when it exists and is still shown;
                            // otherwise the reply is dropped.
                            if (topResponse.getCode() == 1 && rankPopup != null && rankPopup.isShown()) {
                                rankPopup.setRanks(topResponse.getPlayerList());
                            }
                            break;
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

    public ArrayList<Stats> buildRewardList(EnterZoneResponse response) {
        ArrayList<Stats> rewards = new ArrayList<>();
        try {
            // Each channel becomes one Stats entry: id to version, status to flags, bet to
            // lastUpdated, name to label. An exception stops the loop but still returns the
            // entries built so far; an empty channel list gives an empty list.
            for (BinRoom rewardInfo : response.getChannelList()) {
                Stats item = new Stats();
                item.version = rewardInfo.getId();
                item.flags = rewardInfo.getStatus();
                item.lastUpdated = rewardInfo.getBet();
                item.label = rewardInfo.getName();
                rewards.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rewards;
    }

    public void openAicapScreen() {
        // The shared jackpot widgets are dismissed, destroyed or released before the Egypt screen
        // replaces this one.
        JackpotCarousel.dismiss();
        JackpotPanel2.destroyInstance();
        ResultPopup.close();
        WinnersPopup.dismiss();
        JackpotCarousel.dismiss();
        JackpotPercentBar.release();

        game.showScreen(new pl86.dovo.game.egypt.EgyptGameScreen(game), ScreenType.AICAP_SCREEN);
    }

    public void openTamQuocScreen() {
        JackpotCarousel.dismiss();
        JackpotPanel2.destroyInstance();
        ResultPopup.close();
        WinnersPopup.dismiss();
        JackpotCarousel.dismiss();
        JackpotPercentBar.release();
        // This SlotScreen is the one in pl86.dovo.game.b.banner, not the imported one that
        // openThienLongScreen uses.
        game.showScreen(new pl86.dovo.game.b.banner.SlotScreen(game), ScreenType.TAMQUOC_SCREEN);
    }

    public void openThienLongScreen() {
        JackpotCarousel.dismiss();
        JackpotPanel2.destroyInstance();
        ResultPopup.close();
        WinnersPopup.dismiss();
        JackpotCarousel.dismiss();
        JackpotPercentBar.release();

        // Uses the imported levelselect SlotScreen, after the same teardown as the other two
        // launchers.
        game.showScreen(new SlotScreen(game), ScreenType.THIENLONG_SCREEN);
    }

    /**
     * The four shortcut handlers call the same side panel methods that applyPendingShortcuts uses
     * (sub panel, dice window, side game), plus the baccarat window here.
     */
    public void onNgocRongShortcut() {
        sidePanel.openBaccaratWindow();
    }

    public void onPokerShortcut() {
        sidePanel.openSideGame();
    }

    public void onTaiXiuShortcut() {
        sidePanel.openSubPanel();
    }

    public void onThuyThuShortcut() {
        sidePanel.openDiceWindow();
    }

    public void exitGame() {
        popupPanel.show(true, true);
    }

    public void showChatPanel() {
        // Built once and reused; each call re-adds it to the overlay stage, which takes it off its
        // current parent and puts it on top.
        if (supportPopup == null) {
            supportPopup = new SupportPopup();
        }
        // The x is the bottom menu's x plus its visible count minus 230; for example, x 400 with
        // count 5 gives 175.
        supportPopup.setPosition(shop.getX() + shop.getVisibleCount() - 230, 90);
        overlayStage.addActor(supportPopup);
        supportPopup.show();
    }

    /**
     * Acts only when showRanking is "1". An empty label opens a fresh rank popup in place of any
     * old one; otherwise the label is toasted at (100, 770).
     */
    public void showWelcomeBanner() {
        if (GameState.showRanking.equals("1") && GameState.showRankingNote.equals("")) {
            if (rankPopup != null) {
                rankPopup.remove();
            }
            rankPopup = new RankPopup();
            // Placed on the main stage, so the next stage.clear in buildLayout removes it even
            // though the field still holds it.
            rankPopup.setPosition(shop.getX() - 200, 120);
            stage.addActor(rankPopup);
            rankPopup.show();
        } else if (GameState.showRanking.equals("1") && !GameState.showRankingNote.equals("")) {
            showToast(GameState.showRankingNote, 100, 500 + 270, true);
        }
    }

    /**
     * These HomeCallbacks overrides only forward: navigation goes to the base screen's show
     * methods and the mini games to the side panel.
     */
    @Override
    public void openCarousel() {
        showMapScreen();
    }

    @Override
    public void openTransfers() {
        showRoomScreen();
    }

    @Override
    public void openGiftbox() {
        showHomeScreen();
    }

    @Override
    public void openMail() {
        showArenaScreen();
    }

    @Override
    public void openNotifications(int type) {
        showLobby(type);
    }

    /**
     * The safe sits in the wallet, so the header's safe button opens the wallet on that tab.
     */
    @Override
    public void openProfile() {
        showGuildScreen();
    }

    @Override
    public void openRanking() {
        showTownScreen();
    }

    @Override
    public void openEvents() {
        showMode3Screen();
    }

    /**
     * Passes all four arguments to showToast unchanged.
     */
    @Override
    public void showSupportPanel(String text, int speed, int toastY, boolean show) {
        showToast(text, speed, toastY, show);
    }

    @Override
    public void openMenu() {
        showBattleScreen();
    }

    @Override
    public void openShop() {
        showMode4Screen();
    }

    /**
     * The three slot callbacks go through the launchers above so the jackpot singletons are
     * released first.
     */
    @Override
    public void openEgypt() {
        openAicapScreen();
    }

    @Override
    public void openThreeKingdoms() {
        openTamQuocScreen();
    }

    @Override
    public void openThienlong() {
        openThienLongScreen();
    }

    /**
     * The mini games open as panels over the lobby through the floating side widget.
     */
    @Override
    public void openMiniPoker() {
        sidePanel.openSideGame();
    }

    @Override
    public void openFirstFeature() {
        sidePanel.openBaccaratWindow();
    }

    @Override
    public void openSecondFeature() {
        sidePanel.openSubPanel();
    }

    @Override
    public void openThirdFeature() {
        sidePanel.openDiceWindow();
    }
}
