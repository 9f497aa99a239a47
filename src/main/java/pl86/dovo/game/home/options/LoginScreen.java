/*
 * Logs a player into the lobby and registers new accounts, on two panels that buildPanels fills
 * and that swap by visibility. show depends on the widgets buildPanels creates: it wires the
 * lobby's own widgets, fills the login form from saved settings and may sign in by itself through
 * submitRegistration. submitRegistration and onRegisterSubmit check the form and send a packet;
 * the server's answer comes back through handleLoginReply, which passes login replies to
 * applyLogin. applyLogin builds the player record, copies the account's feature switches into
 * GameState, saves the credentials, then either opens the code dialog or enters the lobby. The
 * pending name and password, AccountSettings and Settings2 carry the account between these steps.
 */
package pl86.dovo.game.home.options;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.AccountSettings;
import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.DovoGame;
import pl86.dovo.game.Settings2;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.model.SaveData;
import pl86.dovo.game.net.ResultCode;
import pl86.dovo.game.response.BinLoginResponse;
import pl86.dovo.game.response.BinRegisterResponse;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.game.widgets.LabeledButton;

/**
 * The lobby login screen (SANH_SCREEN), shown after the splash when the server's config picks the
 * lobby path, and after a logout. Over the lobby backdrop of PopupScreen it holds the login form
 * (name and password, remember-me, forgot password, Facebook, a link to registration, and the
 * website, web domain and hotline links) and the register form. A login reply that goes through
 * fills GameState.currentLevel and the lobby's feature flags and opens home/HomeScreen, after the
 * OTP dialog when the account asks for a code at login.
 */
public class LoginScreen extends PopupScreen {
    /**
     * The login form's name and password, trimmed, as the login button read them.
     */
    String pendingUsername = "";
    /**
     * Also set by show's automatic sign-in; submitRegistration reads these two fields, never the
     * text fields, so they must be filled before it is called.
     */
    String pendingPassword = "";

    /**
     * Set from Settings2.autoLogin on every show, so it always starts in the saved state rather
     * than the last tapped one.
     */
    CheckBox rememberToggle;
    LabeledButton loginButton;
    Image facebookButton;

    /**
     * The three register fields are read by onRegisterSubmit; on a successful 1115 reply the name
     * and password are copied from here into the login form.
     */
    TextInputField registerUsernameField;
    TextInputField registerPasswordField;
    TextInputField registerConfirmField;
    LabeledButton registerSubmitButton;

    public LoginScreen(BaseGame game) {
        super(game);
    }

    /**
     * With remember-me on, the saved password is filled in too, and on the first show after the
     * game starts the saved account signs in by itself. A logout clears DovoGame.isActive, so the
     * player is not signed in again behind their back.
     */
    @Override
    public void show() {
        // Runs the lobby's own show first, then attaches listeners to background, gameList,
        // cardPanel and noticeBar.
        super.show();

        background.addListener(new ShowPopupListener2(this));
        gameList.addListener(new ShowPopupListener(this));
        cardPanel.addListener(new ShowHelpListener(this));
        noticeBar.addListener(new ShowOverlayListener(this));

        rememberToggle.setChecked(Settings2.INSTANCE.autoLogin);
        // The saved name is the one applyLogin stores through saveUnread after a name-and-password
        // login, so the last account that signed in appears here.
        usernameField.setText(Settings2.INSTANCE.getUnread());
        // Only name-and-password logins (loginType 0) get the password filled; otherwise the field
        // keeps its current text.
        if (Settings2.INSTANCE.autoLogin && Settings2.INSTANCE.loginType == 0) {
            passwordField.setText(AccountSettings.INSTANCE.password);
            // isActive is cleared before sending, so a later show does not send the login again;
            // both fields must hold text or nothing is sent.
            if (DovoGame.isActive && !usernameField.getText().equals("") && !passwordField.getText().equals("")) {
                DovoGame.isActive = false;
                pendingUsername = usernameField.getText().trim();
                pendingPassword = passwordField.getText().trim();
                submitRegistration();
            }
        }
    }

    @Override
    protected void buildPanels() {
        buildLoginPanel();
        buildRegisterPanel();
    }

    /**
     * Same frame as the password recovery popup: dimmed lobby, the confirm background, the girl on
     * its left, two fields with their icons and the big button.
     */
    private void buildLoginPanel() {
        Image overlay = Assets.newMiniPatchImage("blackbg");
        overlay.setWidth(1920);
        overlay.setHeight(1080);
        overlay.getColor().a = 0.7F;
        loginPanel.addActor(overlay);

        Image bgImage = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        bgImage.setWidth(898);
        bgImage.setHeight(904);
        bgImage.setPosition(511, 88);
        loginPanel.addActor(bgImage);

        Label title = new Label(Assets.getText("sanh-text1"), Assets.INSTANCE.skin, "azuki-font", new Color(0xffffa1ff));
        title.setFontScale(1.5F);
        title.setWidth(766);
        title.setHeight(84);
        title.setAlignment(Align.center);
        title.setPosition(580, 840);
        loginPanel.addActor(title);

        Image closeIcon = Assets.newImage("popup/ic-close");
        closeIcon.addListener(new HideOverlayListener(this));
        closeIcon.setPosition(1340, 915);
        loginPanel.addActor(closeIcon);

        Image girlImage = Assets.newImage("sanh/girl");
        girlImage.setScale(2.0F);
        girlImage.setPosition(74, 34);
        loginPanel.addActor(girlImage);

        Image userIcon = Assets.newImage("sanh/ic-user");
        Image lockIcon = Assets.newImage("sanh/ic-lock");

        // The username and password fields differ only in height on screen (640 and 494, 146
        // apart) and in their hint text.
        usernameField = new TextInputField(
                "popup-input-bg", 748F, 126F,
                new Vector2(586, 640),
                new Vector2(450, 580),
                -1,
                "azuki-font", Assets.getText("popup-text165"), 0x7f5e5eff,
                "azuki-font", 564F, 126F, new Vector2(134, 0));
        usernameField.addListener(new ToggleBannerListener(this, userIcon, girlImage));
        loginPanel.addActor(usernameField);

        passwordField = new TextInputField(
                "popup-input-bg", 748F, 126F,
                new Vector2(586, 494),
                new Vector2(450, 580),
                -1,
                "azuki-font", Assets.getText("sanh-text2"), 0x7f5e5eff,
                "azuki-font", 564F, 126F, new Vector2(134, 0));
        passwordField.setPasswordMode(true);
        passwordField.addListener(new ToggleFooterListener(this, girlImage, userIcon, lockIcon));
        loginPanel.addActor(passwordField);

        // Added after the fields so they draw over the field backgrounds.
        userIcon.setPosition(619, 671);
        // Each icon sits 31 above its field's y (640 + 31 = 671, 494 + 31 = 525), which lines it
        // up inside the field background.
        loginPanel.addActor(userIcon);
        lockIcon.setPosition(619, 525);
        loginPanel.addActor(lockIcon);

        rememberToggle = new CheckBox();
        rememberToggle.setSize(48, 48);
        rememberToggle.setPosition(620, 400);
        rememberToggle.addListener(new SoundToggleListener(this));
        loginPanel.addActor(rememberToggle);

        Label rememberLabel = new Label(Assets.getText("sanh-text3"), Assets.INSTANCE.skin, "azuki-font", new Color(0xe3b0acff));
        rememberLabel.setFontScale(0.8F);
        rememberLabel.setPosition(690, 405);
        rememberLabel.addListener(new MusicToggleListener(this));
        loginPanel.addActor(rememberLabel);

        // Right-aligned in a 300 wide box from x 1030, the text ends at 1330, just inside the
        // fields' right edge at 1334 (586 + 748).
        Label forgotLabel = new Label(Assets.getText("sanh-text4"), Assets.INSTANCE.skin, "azuki-font", new Color(0xffb93aff));
        forgotLabel.setFontScale(0.8F);
        forgotLabel.setWidth(300);
        forgotLabel.setAlignment(Align.right);
        forgotLabel.setPosition(1030, 405);
        forgotLabel.addListener(new OpenListListener(this));
        loginPanel.addActor(forgotLabel);

        loginButton = new LabeledButton(
                Assets.getText("sanh-text5"),
                "new_images/sanh/big-btn",
                374F,
                "azuki-font",
                1.2F,
                0x503200ff,
                0F);
        loginButton.setPosition(579, 230);
        loginButton.setOrigin(385, 71);
        loginButton.addListener(new SubmitListener(this));
        loginPanel.addActor(loginButton);

        Label registerLink = new Label(Assets.getText("sanh-text6"), Assets.INSTANCE.skin, "azuki-font", new Color(0xffb93aff));
        registerLink.setFontScale(0.8F);
        registerLink.setPosition(620, 150);
        registerLink.addListener(new SnapToggleListener(this));
        loginPanel.addActor(registerLink);

        facebookButton = Assets.newImage("sanh/btn-facebook");
        facebookButton.setOrigin(Align.center);
        facebookButton.setPosition(1030, 130);
        facebookButton.addListener(new PlayListener(this));
        loginPanel.addActor(facebookButton);

        // Footer: the website, the web domain and, when the config gives one, the hotline.
        Label websiteLink = new Label(Assets.getText("sanh-text9"), Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff));
        websiteLink.setPosition(520, 30);
        websiteLink.addListener(new OpenUrlListener(this));
        loginPanel.addActor(websiteLink);

        // The domain text is read from GameState.eventFooter once, when this panel is built.
        Label domainLink = new Label(GameState.eventFooter, Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff));
        domainLink.setPosition(860, 30);
        domainLink.addListener(new OpenOtherUrlListener(this));
        loginPanel.addActor(domainLink);

        // The hotline label is only added when footerText is neither null nor empty; otherwise the
        // footer holds just the website and domain links.
        if (GameState.footerText != null && !GameState.footerText.equals("")) {
            Label hotlineLink = new Label(Assets.getText("textfix1") + " " + GameState.footerText, Assets.INSTANCE.skin, "roboto-font", new Color(0xffffffff));
            hotlineLink.setPosition(1200, 30);
            hotlineLink.addListener(new OpenPanelListener(this));
            loginPanel.addActor(hotlineLink);
        }
    }

    /**
     * Three fields (name, password, password again) in the login form's frame; the arrow goes
     * back to the login form.
     */
    private void buildRegisterPanel() {
        Image overlay = Assets.newMiniPatchImage("blackbg");
        overlay.setWidth(1920);
        overlay.setHeight(1080);
        overlay.getColor().a = 0.7F;
        registerPanel.addActor(overlay);

        Image bgImage = Assets.newNewImagesNinePatchImage("popup-confirm-bg");
        bgImage.setWidth(898);
        bgImage.setHeight(904);
        bgImage.setPosition(511, 88);
        registerPanel.addActor(bgImage);

        Label title = new Label(Assets.getText("sanh-text7"), Assets.INSTANCE.skin, "azuki-font", new Color(0xffffa1ff));
        title.setFontScale(1.5F);
        title.setWidth(766);
        title.setHeight(84);
        title.setAlignment(Align.center);
        title.setPosition(580, 840);
        registerPanel.addActor(title);

        Image closeIcon = Assets.newImage("popup/ic-close");
        closeIcon.addListener(new HidePanelListener(this));
        closeIcon.setPosition(1340, 915);
        registerPanel.addActor(closeIcon);

        Image backIcon = Assets.newImage("sanh/ic-back");
        backIcon.addListener(new SwitchPanelListener(this));
        // backIcon is positioned here but added at the end of the method, so it draws over the
        // fields and icons.
        backIcon.setPosition(560, 915);

        Image girlImage = Assets.newImage("sanh/girl");
        girlImage.setScale(2.0F);
        girlImage.setPosition(74, 34);
        registerPanel.addActor(girlImage);

        Image userIcon = Assets.newImage("sanh/ic-user");
        Image passIcon = Assets.newImage("sanh/ic-lock");
        Image confirmIcon = Assets.newImage("sanh/ic-lock");

        registerUsernameField = new TextInputField(
                "popup-input-bg", 748F, 126F,
                new Vector2(586, 640),
                new Vector2(450, 580),
                -1,
                "azuki-font", Assets.getText("popup-text165"), 0x7f5e5eff,
                "azuki-font", 564F, 126F, new Vector2(134, 0));
        registerUsernameField.addListener(new ToggleFirstRowListener(this, userIcon, passIcon, confirmIcon, girlImage, backIcon));
        registerPanel.addActor(registerUsernameField);

        registerPasswordField = new TextInputField(
                "popup-input-bg", 748F, 126F,
                new Vector2(586, 494),
                new Vector2(450, 580),
                -1,
                "azuki-font", Assets.getText("sanh-text2"), 0x7f5e5eff,
                "azuki-font", 564F, 126F, new Vector2(134, 0));
        registerPasswordField.setPasswordMode(true);
        registerPasswordField.addListener(new ToggleSecondRowListener(this, userIcon, passIcon, confirmIcon, girlImage, backIcon));
        registerPanel.addActor(registerPasswordField);

        // The third field follows the same 146 step: 494 - 146 = 348, with its icon at 348 + 31 =
        // 379.
        registerConfirmField = new TextInputField(
                "popup-input-bg", 748F, 126F,
                new Vector2(586, 348),
                new Vector2(450, 580),
                -1,
                "azuki-font", Assets.getText("popup-text171"), 0x7f5e5eff,
                "azuki-font", 564F, 126F, new Vector2(134, 0));
        registerConfirmField.setPasswordMode(true);
        registerConfirmField.addListener(new ToggleThirdRowListener(this, userIcon, passIcon, confirmIcon, girlImage, backIcon));
        registerPanel.addActor(registerConfirmField);

        userIcon.setPosition(619, 671);
        registerPanel.addActor(userIcon);
        passIcon.setPosition(619, 525);
        registerPanel.addActor(passIcon);
        confirmIcon.setPosition(619, 379);
        registerPanel.addActor(confirmIcon);
        // Added last so the back arrow draws above everything else on the register panel.
        registerPanel.addActor(backIcon);

        registerSubmitButton = new LabeledButton(
                Assets.getText("sanh-text8"),
                "new_images/sanh/big-btn",
                374F,
                "azuki-font",
                1.2F,
                0x503200ff,
                0F);
        // Placed at 160 rather than the login button's 230, leaving room for the third field.
        registerSubmitButton.setPosition(579, 160);
        registerSubmitButton.setOrigin(385, 71);
        registerSubmitButton.addListener(new ScaleRefreshListener(this));
        registerPanel.addActor(registerSubmitButton);
    }

    /**
     * Only visibility changes; the register fields keep whatever text they had from an earlier
     * visit.
     */
    public void showRegisterPanel() {
        loginPanel.setVisible(false);
        registerPanel.setVisible(true);
    }

    /**
     * Signs in with the name and password the login button stored (mid 1000). The account is
     * kept for the OTP dialog's SMS request and, once the login goes through, saved.
     */
    public void submitRegistration() {
        // Checks run in order, so only the first missing value is reported: an empty name hides a
        // missing password.
        if (pendingUsername.equals("")) {
            showToast(Assets.getText("popup-text168"), 100, 770, true);
        } else if (pendingPassword.equals("")) {
            showToast(Assets.getText("sanh-text10"), 100, 770, true);
        } else {
            // The credentials go into AccountSettings before any reply arrives; applyLogin later
            // saves them from there, whatever the server answers.
            AccountSettings.INSTANCE.user = pendingUsername;
            AccountSettings.INSTANCE.password = pendingPassword;
            // loginType is forced to 0 and saved before the request is built, so the request
            // always carries 0.
            Settings2.INSTANCE.loginType = 0;
            Settings2.INSTANCE.saveLoginType();
            BaseGame.session.send(PacketFactory.buildLoginRequest(pendingUsername, pendingPassword, Settings2.INSTANCE.loginType, ""));
        }
    }

    /**
     * Sends the register form (mid 1115) once the name is given and both passwords match.
     */
    public void onRegisterSubmit() {
        // Every value is trimmed, so a name of spaces counts as empty and passwords that differ
        // only by outer spaces still match.
        String user = registerUsernameField.getText().trim();
        String pass = registerPasswordField.getText().trim();
        String confirm = registerConfirmField.getText().trim();

        if (user.equals("")) {
            showToast(Assets.getText("popup-text168"), 100, 770, true);
        } else if (pass.equals("")) {
            showToast(Assets.getText("sanh-text10"), 100, 770, true);
        } else if (!pass.equals(confirm)) {
            showToast(Assets.getText("popup-text176"), 100, 770, true);
        } else {
            // The platform code comes from platformCode and the device id from BaseGame.deviceId.
            PacketFactory.sendReport(user, pass, platformCode(), "", 0, BaseGame.deviceId);
        }
    }

    /**
     * Platform code as the login record sends it in q20: Android 0, iOS and desktop 1.
     */
    private static int platformCode() {
        // Android gets 0, and so does any other type that is neither iOS nor Desktop.
        Application.ApplicationType type = Gdx.app.getType();
        if (type == Application.ApplicationType.iOS || type == Application.ApplicationType.Desktop) {
            return 1;
        }
        return 0;
    }

    /**
     * 1000 answers the name and password login, 2007 the Facebook login (same keys), 1115 the
     * register form.
     */
    @Override
    protected void handleLoginReply(JsonObject message) {
        // Replies with any other mid fall through the switch and are ignored.
        switch (message.getInt("mid")) {
            case 1000:
            case 2007:
                applyLogin(new BinLoginResponse(message));
                break;
            case 1115:
                BinRegisterResponse registerResponse = new BinRegisterResponse(message);
                // Code 1 counts as success; the form is switched back to login but no login is
                // sent.
                if (registerResponse.getCode() == 1) {
                    // The new account goes into the login form, ready to sign in.
                    usernameField.setText(registerUsernameField.getText().trim());
                    passwordField.setText(registerPasswordField.getText().trim());
                    registerPanel.setVisible(false);
                    loginPanel.setVisible(true);
                }
                // The server's message is shown for both success and failure.
                showToast(registerResponse.getMessage(), 100, 770, true);
                break;
        }
    }

    /**
     * A refused login shows its message over the login form. One that goes through becomes the
     * player (GameState.currentLevel) and sets the lobby's switches: each "allow" value is "1" or
     * "0", optionally followed by "|" and the text shown in place of the feature, and is split
     * into the flag and its label.
     */
    private void applyLogin(BinLoginResponse response) {
        // On a refused login the login form is shown again, in case it was hidden, and nothing in
        // GameState changes.
        if (response.getCode() != ResultCode.SUCCESS.code) {
            loginPanel.setVisible(true);
            showToast(response.getMessage(), 100, 770, true);
            return;
        }

        SaveData player = new SaveData();
        player.id = response.getUid();
        player.userName = textOf(response.getUsername());
        player.fullName = textOf(response.getFullname());
        player.balance = response.getCash();
        player.money = response.getMoney();
        player.avatarId = response.getAvatar();
        // The level is capped at 14: a reply of 20 is stored as 14, 9 stays 9.
        player.level = response.getLevel() > 14 ? 14 : response.getLevel();
        player.vip = response.getUserVip();
        player.phoneBound = response.getPhoneConfirm();
        player.otpStatus = response.getOtpStatus();
        player.otpLogin = response.getOtpLoginStatus();
        // The player record replaces GameState.currentLevel before the switches below are set, so
        // code that reads the uid sees the new account from here on.
        GameState.currentLevel = player;

        // Header
        GameState.scrollAmount = getBeforePipe(response.getAllowCashTransfer());
        GameState.scrollLabel = getAfterPipe(response.getAllowCashTransfer());
        GameState.allowGiftcode = getBeforePipe(response.getAllowGiftcode());
        GameState.allowGiftcodeNote = getAfterPipe(response.getAllowGiftcode());
        GameState.allowInboxBtn = getBeforePipe(response.getAllowInboxBtn());
        GameState.allowInboxBtnNote = getAfterPipe(response.getAllowInboxBtn());
        GameState.allowNotification = getBeforePipe(response.getAllowNotification());
        GameState.allowNotificationNote = getAfterPipe(response.getAllowNotification());
        GameState.slotDAmount = getBeforePipe(response.getAllowSecure());
        GameState.slotDLabel = getAfterPipe(response.getAllowSecure());
        GameState.totalInbox = response.getTotalInbox();
        GameState.totalNotify = response.getTotalNotify();
        // Bottom menu
        GameState.showRanking = getBeforePipe(response.getShowRanking());
        GameState.showRankingNote = getAfterPipe(response.getShowRanking());
        GameState.ticketAmount = getBeforePipe(response.getAllowAward());
        GameState.ticketLabel = getAfterPipe(response.getAllowAward());
        GameState.showMoneyHistory = getBeforePipe(response.getShowMoneyHistory());
        GameState.showMoneyHistoryNote = getAfterPipe(response.getShowMoneyHistory());
        GameState.slotCAmount = getBeforePipe(response.getAllowRecharge());
        GameState.slotCLabel = getAfterPipe(response.getAllowRecharge());
        GameState.keyAmount = getBeforePipe(response.getAllowAgent());
        GameState.keyLabel = getAfterPipe(response.getAllowAgent());
        GameState.fbFanpage = textOf(response.getFbFanpage());
        GameState.telegramSupport = textOf(response.getTelegramSupport());
        // Recharge tabs: card, SMS, in-app purchase
        GameState.potionAmount = getBeforePipe(response.getAllowCardCharge());
        GameState.slotEAmount = getBeforePipe(response.getAllowSmsCharge());
        GameState.starAmount = getBeforePipe(response.getAllowIAPCharge());
        // Security: OTP, and whether a password can be changed (1) or, for open-id accounts, set
        // (0 with the open-id switch 1)
        GameState.slotBAmount = getBeforePipe(response.getAllowOtp());
        GameState.slotBLabel = getAfterPipe(response.getAllowOtp());
        // These two values are copied as they come, with no pipe splitting.
        GameState.passwordChanged = response.getPasswordChanged();
        GameState.allowOpenIdChangePass = response.getAllowOpenIdChangePass();
        GameState.allowVipPolicy = getBeforePipe(response.getAllowVipPolicy());
        GameState.allowVipPolicyNote = getAfterPipe(response.getAllowVipPolicy());
        GameState.allowChat = getBeforePipe(response.getAllowChat());
        GameState.noticeText = textOf(response.getNoticeText());
        // Mini games the lobby opens by itself
        GameState.showTxmn = response.getShowTxmn();
        GameState.showNat = response.getShowNat();
        GameState.showMnpk = response.getShowMnpk();
        GameState.showDragon = response.getShowDragon();

        // Only name-and-password logins save anything; without remember-me an empty password is
        // saved over the stored one.
        if (Settings2.INSTANCE.loginType == 0) {
            Settings2.INSTANCE.saveUnread(AccountSettings.INSTANCE.user);
            Settings2.INSTANCE.savePassword(Settings2.INSTANCE.autoLogin ? AccountSettings.INSTANCE.password : "");
        }

        // When the account asks for a code at login, the login form is hidden and the code dialog
        // opens instead; enterLobby is not called from here in that case.
        if (player.otpLogin == 1) {
            loginPanel.setVisible(false);
            showNoticePopup();
        } else {
            enterLobby();
        }
    }

    /**
     * Turns a null text from the reply into an empty string, so GameState never holds null for
     * these labels.
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }
}
