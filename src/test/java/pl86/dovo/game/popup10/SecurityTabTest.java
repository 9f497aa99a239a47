/*
 * Drives the account popup's security tab through its listeners and checks both the widgets and
 * the server's Player record after each step. open prepares a player on the server, logs in and
 * keeps the tab in fields, so every test calls it first. press clicks the first actor, depth
 * first, that holds a listener of the given class, then renders two frames so the click and the
 * server's answer can take effect. The OTP codes the tests type are read from player.otp on the
 * server side.
 */
package pl86.dovo.game.popup10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.popup8.AccountPopupSupport.find;
import static pl86.dovo.game.popup8.AccountPopupSupport.showsSoon;
import static pl86.dovo.game.popup8.AccountPopupSupport.withListener;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.game.widget.TextInputField;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The account popup's security tab (popup10): binding a phone with an OTP code, OTP and OTP login
 * on and off, changing the phone and the password, against the in-process stand-in.
 */
public class SecurityTabTest {
    private StandInServer server;
    private DovoGame game;
    private Player player;
    /**
     * The TabbedPanel found in the opened popup; it stays null until open runs.
     */
    private TabbedPanel tab;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs the player in (with a confirmed phone and OTP on, if given one) and opens the tab. */
    private void open(String name, String phone) {
        // Every player here gets the password secret1, which the password test later submits as
        // the current one.
        player = server.addPlayer(name, "secret1", 500000);
        player.phone = phone;
        // An empty phone means no bound phone, so OTP starts off; any non-empty phone starts with
        // OTP on.
        player.otpOn = !phone.isEmpty();
        game = AccountPopupSupport.enter(player);
        // Tab 1 opens the profile popup and then clicks its PopupTab with index 1.
        Window window = AccountPopupSupport.open(game, 1);
        tab = find(window, TabbedPanel.class::isInstance);
    }

    private void press(Group group, Class<? extends EventListener> listener) {
        click(withListener(group, listener));
        // Two frames let the click's actions and any quick answer run before the next step looks
        // at the screen.
        GameTestSupport.frames(game, 2);
    }

    /**
     * Only the first TextInputField under the group is set, so the group passed in must hold the
     * intended field before any other.
     */
    private void type(Group group, String text) {
        ((TextInputField) find(group, TextInputField.class::isInstance)).setText(text);
    }

    @Test
    public void aPhoneIsBoundByItsOtpCodeWhichTurnsOtpOn() {
        // An empty phone puts the tab in its unbound state with OTP off.
        open("hana", "");
        TabContentGroup phone = tab.getStageOnePanel();
        type(phone, "0912345678");
        // The number is saved first; a code can only be requested for it afterwards, with the
        // listener pressed next.
        press(phone, InputPopupConfirmListener.class);
        showsSoon(game, "Your details were saved");
        press(phone, GiftImageListener.class);
        showsSoon(game, "The OTP code was sent to 0912345678");
        ImagePopup code = find(phone, ImagePopup.class::isInstance);
        // A wrong code goes in first, to check that the server refuses it and leaves the phone
        // unconfirmed.
        type(code, "000000");
        press(code, ImagePopupConfirmListener.class);
        showsSoon(game, "Wrong OTP code");
        assertFalse(player.phoneConfirmed);
        type(code, player.otp);
        press(code, ImagePopupConfirmListener.class);
        // Once the right code is accepted, the code panel shows, and binding the phone also turns
        // OTP on.
        until(game, 5, () -> phone.getCodePanel().isVisible());
        assertTrue(player.phoneConfirmed && player.otpOn);
        assertEquals("0912345678", player.phone);
        assertTrue(shows(phone.getCodePanel().stateLabel, "BẬT"));
        assertTrue(phone.getCodePanel().toggleButton.isVisible());
    }

    @Test
    public void otpAndOtpLoginTurnOffWithACodeAndOnWithout() {
        open("ivan", "0911111111");
        ChangePhonePopup switches = tab.getStageOnePanel().getCodePanel();
        // Turning OTP login on needs only a confirmation and no code.
        press(switches, FirstPanelClickListener.class);
        press(switches, ConfirmDoneListener.class);
        until(game, 5, () -> shows(switches.toggleButton, "BẬT"));
        assertTrue(player.otpLogin);
        // Turning OTP login off sends a code to the bound phone, and that code must be typed into
        // the dialog.
        press(switches, SecondPanelClickListener.class);
        press(switches, OtpResendListener.class);
        showsSoon(game, "sent to 0911111111");
        type(find(switches, PopupDialog2.class::isInstance), player.otp);
        press(switches, SubmitInputListener.class);
        until(game, 5, () -> shows(switches.toggleButton, "TẮT"));
        assertFalse(player.otpLogin);
        // Turning OTP itself off also takes a code; afterwards the OTP login toggle is hidden.
        press(switches, OffStateClickListener.class);
        press(switches, OtpSendListener.class);
        type(find(switches, OtpConfirmDialog.class::isInstance), player.otp);
        press(switches, OtpSubmitListener.class);
        until(game, 5, () -> shows(switches.stateLabel, "TẮT"));
        assertFalse(player.otpOn);
        assertFalse(switches.toggleButton.isVisible());
        // Turning OTP back on needs only a confirmation.
        press(switches, OnStateClickListener.class);
        press(switches, ConfirmButtonListener.class);
        until(game, 5, () -> shows(switches.stateLabel, "BẬT"));
        assertTrue(player.otpOn);
    }

    @Test
    public void thePhoneIsChangedByCodesToTheOldAndTheNewNumber() {
        open("jack", "0922222222");
        TabContentGroup phone = tab.getStageOnePanel();
        // The first code goes to the old number and is entered in the list panel; only then is the
        // new number typed in the detail panel.
        press(phone.getCodePanel(), ChangePhoneImageListener.class);
        press(phone.getListPanel(), RewardImageListener.class);
        showsSoon(game, "sent to 0922222222");
        type(phone.getListPanel(), player.otp);
        press(phone.getListPanel(), InputSubmitListener.class);
        type(phone.getDetailPanel(), "0933333333");
        press(phone.getDetailPanel(), NameConfirmListener.class);
        showsSoon(game, "sent to 0933333333");
        // The second code goes to the new number and is entered in the CodeEntryPopup.
        CodeEntryPopup code = find(phone, CodeEntryPopup.class::isInstance);
        until(game, 5, code::isVisible);
        type(code, player.otp);
        press(code, CodeConfirmListener.class);
        // GameState.currentLevel is the client's shared copy of the account, so the test waits for
        // the new phone to reach it.
        until(game, 5, () -> "0933333333".equals(GameState.currentLevel.phone));
        assertEquals("0933333333", player.phone);
        // After the change, the code panel is back as a visible child of the phone panel.
        assertTrue(phone.getCodePanel().getParent() == phone && phone.getCodePanel().isVisible());
    }

    @Test
    public void thePasswordIsChangedWithTheCurrentOne() {
        open("kate", "");
        // Sub-tab 1 holds the password form: thirdInput takes the current password, and firstInput
        // and secondInput take the new one twice.
        AccountPopupSupport.subTab(game, tab, 1);
        SettingsPopup form = tab.getTabContent();
        form.thirdInput.setText("secret1");
        form.firstInput.setText("newpass2");
        form.secondInput.setText("newpass2");
        press(form, SubmitValidationListener.class);
        showsSoon(game, "Your password was changed");
        assertEquals("newpass2", player.password);
        // After a successful change the form clears its new-password field.
        assertEquals("", form.firstInput.getText().toString());
    }
}
