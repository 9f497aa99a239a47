package pl86.dovo.game.home.options;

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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.home.HomeScreen;
import pl86.dovo.game.home.PopupList;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.levelselect.ThienLongResponse;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.response.DBallResponse;
import pl86.dovo.game.response.EgyptGameResponse;
import pl86.dovo.game.response.MiniPokerTurn;
import pl86.dovo.game.response.NotificationResponse;
import pl86.dovo.game.sailor.SailorMoonResult;
import pl86.dovo.game.slot.DragonEggInfo;
import pl86.dovo.game.widget.NoticeBar;
import pl86.dovo.game.widget.TextInputField;

/**
 * The lobby as it is seen before signing in (SANH_SCREEN). The lobby's header, game tiles, event
 * list, bottom menu and shortcuts stand behind the login form as a backdrop: they show the live
 * jackpots, and a touch on any of them brings the login panel back. The screen holds the panels
 * the login flow shares: the static login panel, the register panel, the password recovery popup
 * and the OTP dialog of a login that asks for one. The forms themselves are built by LoginScreen,
 * which also handles the login and register replies through handleLoginReply.
 */
public abstract class PopupScreen extends GameScreen {
    /**
     * The login form. Static, so every listener reaches the one on screen through the class.
     */
    public static Group loginPanel;
    public Group registerPanel;
    /**
     * Forgot-password popup, shown in mode 1 from the login form.
     */
    PasswordRecoveryPopup captchaPanel;
    /**
     * The OTP dialog; only present while a login waits for its code.
     */
    ConfirmPopup noticePopup;

    TextInputField usernameField;
    TextInputField passwordField;

    Table background;
    HeaderBar headerBar;
    GameListPanel gameList;
    BottomMenu bottomMenu;
    ShortcutPanel shortcutPanel;
    NoticeBar noticeBar;
    Image loginOpener;
    Image registerOpener;

    public PopupScreen(BaseGame game) {
        super(game);
    }

    /**
     * Popups on the overlay stage take touches first; the back key asks before leaving the game.
     */
    @Override
    public InputProcessor createInputProcessor() {
        return new InputMultiplexer(overlayStage, stage, new BackKeyHandler(game, this));
    }

    /**
     * Builds the lobby backdrop, lets the subclass fill the login and register panels, and puts
     * the recovery popup above them, hidden until asked for. The login panel starts visible.
     */
    @Override
    public void show() {
        super.show();
        stage.clear();

        buildLobby();

        loginPanel = new Group();
        registerPanel = new Group();
        buildPanels();
        stage.addActor(loginPanel);
        registerPanel.setVisible(false);
        stage.addActor(registerPanel);

        captchaPanel = new PasswordRecoveryPopup(this);
        captchaPanel.setVisible(false);
        stage.addActor(captchaPanel);
    }

    /**
     * Fills loginPanel and registerPanel; called from show before they are added.
     */
    protected abstract void buildPanels();

    /**
     * Handles one reply that the lobby itself does not: the login and register replies.
     */
    protected abstract void handleLoginReply(JsonObject message);

    /**
     * Same places as the signed-in lobby (home/HomeScreen), with login and register buttons where
     * the player's balances would be. The tiles grow in like the lobby's and the jackpot requests
     * go out when they settle.
     */
    private void buildLobby() {
        background = new Table();
        background.setFillParent(true);
        background.setBackground(new TextureRegionDrawable(Assets.INSTANCE.textures.homeBackground));
        // A table only passes touches to its children; the bare backdrop takes them too.
        background.setTouchable(Touchable.enabled);
        stage.addActor(background);

        headerBar = new HeaderBar();
        headerBar.setPosition(0, 1275 - 324);
        headerBar.addListener(new OpenLoginDialogListener(this));
        stage.addActor(headerBar);

        loginOpener = Assets.newImage("sanh/btn-login");
        loginOpener.setOrigin(Align.center);
        loginOpener.setPosition(224, 1275 - 324 + 38);
        loginOpener.addListener(new PopupOpenListener(this, loginOpener));
        stage.addActor(loginOpener);

        registerOpener = Assets.newImage("sanh/btn-register");
        registerOpener.setOrigin(Align.center);
        registerOpener.setPosition(540, 1275 - 324 + 38);
        registerOpener.addListener(new PopupShowListener(this, registerOpener));
        stage.addActor(registerOpener);

        cardPanel = new PopupList();
        cardPanel.setPosition(299 - 76, 344 - 147);
        stage.addActor(cardPanel);

        bottomMenu = new BottomMenu();
        bottomMenu.setPosition(bottomMenu.getX(), bottomMenu.getY());
        bottomMenu.addListener(new ShowDialogListener(this));
        stage.addActor(bottomMenu);

        shortcutPanel = new ShortcutPanel();
        shortcutPanel.setPosition(44, 475);
        shortcutPanel.addListener(new ShowLoginDialogListener(this));
        stage.addActor(shortcutPanel);

        noticeBar = new NoticeBar(GameState.noticeText, 1);
        noticeBar.setPosition(295 - 76, 1062 - 176);
        stage.addActor(noticeBar);

        gameList = new GameListPanel();
        gameList.setPosition(665 - 2, 259 - 129);
        stage.addActor(gameList);
        gameList.addAction(parallel(
                sequence(alpha(0.3f), alpha(1.0f, 0.8f)),
                sequence(
                        scaleTo(2, 2),
                        scaleTo(1, 1, 0.8f, Interpolation.swingOut),
                        run(new SendRequestsTask(this))
                )
        ));

        headerBar.toFront();
        loginOpener.toFront();
        registerOpener.toFront();
        shortcutPanel.toFront();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        processPendingMessages();
        super.render(delta);
    }

    /**
     * Handles the queued replies once loggedIn is raised, then lets the base class see them while
     * this screen is still the one shown (a login that went through has already left it).
     */
    @Override
    public void processPendingMessages() {
        if (GameState.loggedIn) {
            GameState.loggedIn = false;
            handleLoginLobbyMessages(GameState.pendingEffects);
            if (GameState.currentScreen == ScreenType.SANH_SCREEN) {
                super.processPendingMessages();
            }
            GameState.pendingEffects.clear();
        }
    }

    /**
     * Dispatches on "mid" while holding the Vector's lock; an exception skips only the message
     * that raised it. Jackpot replies follow home/HomeScreen: the bet value picks a full update
     * (0 with action 0) or one of the three tiers.
     */
    public void handleLoginLobbyMessages(Vector<JsonObject> messages) {
        try {
            synchronized (messages) {
                for (JsonObject msg : messages) {
                    try {
                    switch (msg.getInt("mid")) {
                        case 2202:
                            // Both recovery steps share the mid; the step on show tells them
                            // apart.
                            MissPassResponse missPassResponse = new MissPassResponse(msg);
                            if (PasswordRecoveryPopup.mode == 2) {
                                captchaPanel.handleOtpResponse(missPassResponse);
                            } else {
                                captchaPanel.handleResponse(missPassResponse);
                            }
                            break;

                        case 2004:
                            // The code typed in the OTP dialog: 1 lets the login through.
                            LoginOtpResponse otpResponse = new LoginOtpResponse(msg);
                            if (otpResponse.getCode() == 1) {
                                enterLobby();
                            } else {
                                loginPanel.setVisible(true);
                                showToast(otpResponse.getMessage(), 100, 770, true);
                            }
                            break;

                        case 2211:
                            // The OTP was sent by SMS, or why not.
                            showToast(new LoginOtpResponse(msg).getMessage(), 100, 770, true);
                            break;

                        case 2030:
                            NotificationResponse notificationResponse = new NotificationResponse(msg);
                            if (notificationResponse.getCode() == 1) {
                                cardPanel.setPopups(notificationResponse.getData());
                            }
                            break;

                        case 2048:
                            EgyptGameResponse gameInfo = new EgyptGameResponse(msg);
                            switch ((int) gameInfo.getBetMoney()) {
                                case 0:
                                    if (gameInfo.getAction() == 0) {
                                        gameList.getEgypt().syncCounters(gameInfo);
                                        gameList.refreshVisibility();
                                    }
                                    break;
                                case 7:
                                    gameList.getEgypt().setCounter(1, gameInfo.getJackpot());
                                    break;
                                case 8:
                                    gameList.getEgypt().setCounter(2, gameInfo.getJackpot());
                                    break;
                                case 9:
                                    gameList.getEgypt().setCounter(3, gameInfo.getJackpot());
                                    gameList.refreshVisibility();
                                    break;
                            }
                            break;

                        case 2049:
                            DragonEggInfo dragonEggInfo = new DragonEggInfo(msg);
                            switch ((int) dragonEggInfo.getBetMoney()) {
                                case 0:
                                    if (dragonEggInfo.getAction() == 0) {
                                        gameList.getTrungrong().syncCounters(dragonEggInfo);
                                        gameList.refreshVisibility();
                                    }
                                    break;
                                case 10:
                                    gameList.getTrungrong().setCounter(1, dragonEggInfo.getJackpot());
                                    break;
                                case 11:
                                    gameList.getTrungrong().setCounter(2, dragonEggInfo.getJackpot());
                                    break;
                                case 12:
                                    gameList.getTrungrong().setCounter(3, dragonEggInfo.getJackpot());
                                    gameList.refreshVisibility();
                                    break;
                            }
                            break;

                        case 2070:
                            DBallResponse dBallResponse = new DBallResponse(msg);
                            switch ((int) dBallResponse.getBetMoney()) {
                                case 0:
                                    if (dBallResponse.getAction() == 0) {
                                        gameList.getThreeKingdoms().syncCounters(dBallResponse);
                                        gameList.refreshVisibility();
                                    }
                                    break;
                                case 14:
                                    gameList.getThreeKingdoms().setCounter(1, dBallResponse.getJackpot());
                                    break;
                                case 15:
                                    gameList.getThreeKingdoms().setCounter(2, dBallResponse.getJackpot());
                                    break;
                                case 16:
                                    gameList.getThreeKingdoms().setCounter(3, dBallResponse.getJackpot());
                                    gameList.refreshVisibility();
                                    break;
                            }
                            break;

                        case 2089:
                            ThienLongResponse thienLongResponse = new ThienLongResponse(msg);
                            switch ((int) thienLongResponse.getBetMoney()) {
                                case 0:
                                    if (thienLongResponse.getAction() == 0) {
                                        gameList.getThienlong().syncCounters(thienLongResponse);
                                        gameList.refreshVisibility();
                                    }
                                    break;
                                case 20:
                                    gameList.getThienlong().setCounter(1, thienLongResponse.getJackpot());
                                    break;
                                case 21:
                                    gameList.getThienlong().setCounter(2, thienLongResponse.getJackpot());
                                    break;
                                case 22:
                                    gameList.getThienlong().setCounter(3, thienLongResponse.getJackpot());
                                    gameList.refreshVisibility();
                                    break;
                            }
                            break;

                        case 2204:
                            SailorMoonResult sailorMoonResult = new SailorMoonResult(msg);
                            switch ((int) sailorMoonResult.getBetMoney()) {
                                case 0:
                                    if (sailorMoonResult.getAction() == 0) {
                                        gameList.getSailor().syncCounters(sailorMoonResult);
                                        gameList.refreshVisibility();
                                    }
                                    break;
                                case 30:
                                    gameList.getSailor().setCounter(1, sailorMoonResult.getJackpot());
                                    break;
                                case 31:
                                    gameList.getSailor().setCounter(2, sailorMoonResult.getJackpot());
                                    break;
                                case 32:
                                    gameList.getSailor().setCounter(3, sailorMoonResult.getJackpot());
                                    gameList.refreshVisibility();
                                    break;
                            }
                            break;

                        case 2046:
                            MiniPokerTurn miniPokerTurn = new MiniPokerTurn(msg);
                            switch ((int) miniPokerTurn.getBetMoney()) {
                                case 0:
                                    if (miniPokerTurn.getAction() == 0) {
                                        gameList.getMinipoker().syncCounters(miniPokerTurn);
                                        gameList.refreshVisibility();
                                    }
                                    break;
                                case 1:
                                    gameList.getMinipoker().setCounter(1, miniPokerTurn.getJackpot());
                                    break;
                                case 2:
                                    gameList.getMinipoker().setCounter(2, miniPokerTurn.getJackpot());
                                    break;
                                case 3:
                                    gameList.getMinipoker().setCounter(3, miniPokerTurn.getJackpot());
                                    gameList.refreshVisibility();
                                    break;
                            }
                            break;

                        default:
                            handleLoginReply(msg);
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

    /**
     * Back to the login form from the recovery popup.
     */
    public void showLoginPanel() {
        captchaPanel.setVisible(false);
        registerPanel.setVisible(false);
        loginPanel.setVisible(true);
    }

    /**
     * After a password reset the login form is filled with the account and the new password the
     * recovery popup kept.
     */
    public void fillLoginFields() {
        usernameField.setText(captchaPanel.nameText);
        passwordField.setText(captchaPanel.otpText);
    }

    /**
     * Asks the question; its confirm button leaves the game. Nothing is shown when v is false.
     */
    public void showConfirm(String content, boolean v, boolean fade) {
        if (v) {
            new pl86.dovo.game.popup4.ConfirmPopup(stage, overlayStage).show(content, new ExitConfirmListener(this), v, fade);
        }
    }

    /**
     * Shows the OTP dialog over the lobby for a login that asks for a code.
     */
    public void showNoticePopup() {
        dismissNoticePopup();
        noticePopup = new ConfirmPopup(this);
        stage.addActor(noticePopup);
    }

    public void dismissNoticePopup() {
        if (noticePopup != null) {
            noticePopup.remove();
            noticePopup = null;
        }
    }

    /**
     * The signed-in lobby.
     */
    public void enterLobby() {
        dismissNoticePopup();
        game.showScreen(new HomeScreen(game), ScreenType.HOME_SCREEN);
    }
}
