/*
 * Checks the profile popup opened from the lobby avatar. It covers the player's name and uid, the
 * e-mail and phone update with its validation, the avatar choice, the VIP table, logout, and a
 * player with no stored e-mail. setUp logs lena in and opens the profile. Tests that need another
 * player log in again and replace the game, player and profile fields. Changes are checked both on
 * the server's Player and on GameState.currentLevel.
 */
package pl86.dovo.game.popup9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.popup8.AccountPopupSupport.find;
import static pl86.dovo.game.popup8.AccountPopupSupport.showsSoon;
import static pl86.dovo.game.popup8.AccountPopupSupport.subTab;
import static pl86.dovo.game.popup8.AccountPopupSupport.withListener;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl86.dovo.game.DovoGame;
import pl86.dovo.game.GameTestSupport;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.home.options.LoginScreen;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.popup8.AccountPopupSupport;
import pl86.dovo.standin.Player;
import pl86.dovo.standin.StandInServer;

/**
 * The account popup's profile tab (popup9), opened by the lobby's avatar: the player's data, the
 * e-mail and phone update, the avatar, the VIP table and logout.
 */
public class ProfileTabTest {
    private StandInServer server;
    private DovoGame game;
    private Player player;
    private MainTabsPanel profile;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
        game = GameTestSupport.enterLobby(server, "lena", 300000);
        // The server's record of lena, used to compare stored values against the screen.
        player = server.findPlayer("lena");
        Window window = AccountPopupSupport.open(game, 0);
        profile = find(window, MainTabsPanel.class::isInstance);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theEmailAndPhoneEnteredShowInTheProfile() {
        assertTrue(shows(profile, "lena") && shows(profile, String.valueOf(player.uid)));
        // UpdateClickListener opens the update form, which getContent1 returns.
        click(withListener(profile, UpdateClickListener.class));
        GameTestSupport.frames(game, 2);
        NameInputPanel form = profile.getContent1();
        form.nameInput.setText("lena@example.org");
        // A nine-digit number is rejected with the validation text, and the ten-digit one below is
        // accepted.
        form.idInput.setText("094444444");
        click(withListener(form, SubmitNameListener.class));
        showsSoon(game, "So dien thoai khong hop le");
        form.idInput.setText("0944444444");
        click(withListener(form, SubmitNameListener.class));
        showsSoon(game, "Your details were saved");
        assertEquals("lena@example.org", player.email);
        assertEquals("0944444444", player.phone);
        // The client copy is updated after the server answers, so the test waits for it
        // separately.
        until(game, 5, () -> "lena@example.org".equals(GameState.currentLevel.email));
        // Sub-tab 0 is the info view, which should now show both new values.
        subTab(game, profile, 0);
        assertTrue(shows(profile, "lena@example.org") && shows(profile, "0944444444"));
    }

    @Test
    public void aPlayerWithAConfirmedPhoneSavesAnEmailAndSeesItOnReopening() {
        player = server.addPlayer("mira", "secret1", 300000);
        player.phone = "0912345678";
        game = AccountPopupSupport.enter(player);
        profile = find(AccountPopupSupport.open(game, 0), MainTabsPanel.class::isInstance);
        click(withListener(profile, UpdateClickListener.class));
        GameTestSupport.frames(game, 2);
        NameInputPanel form = profile.getContent1();
        // The locked phone field's text goes along as the phone.
        form.nameInput.setText("mira@example.org");
        click(withListener(form, SubmitNameListener.class));
        showsSoon(game, "Your details were saved");
        // The bound phone stays as it was.
        assertEquals("0912345678", player.phone);
        until(game, 5, () -> "mira@example.org".equals(GameState.currentLevel.email));
        // Closes the popup, so reopening it must read the e-mail back from stored state.
        click(GameTestSupport.withListener(profile.getStage().getRoot(), "CloseClickListener"));
        profile = find(AccountPopupSupport.open(game, 0), MainTabsPanel.class::isInstance);
        assertTrue(shows(profile, "mira@example.org"));
    }

    @Test
    public void aChosenAvatarIsKeptAndTheVipTableListsTheLevels() {
        // Sub-tab 2 is the avatar grid.
        subTab(game, profile, 2);
        AvatarGridPopup avatars = find(profile, AvatarGridPopup.class::isInstance);
        click(avatars.avatarItems.get(4));
        // The item at index 4 is saved as avatar id 5 (index + 1), on both the client and the
        // server.
        until(game, 5, () -> GameState.currentLevel.avatarId == 5);
        assertEquals(5, player.avatar);
        // Sub-tab 3 is the VIP table.
        subTab(game, profile, 3);
        until(game, 5, () -> shows(profile, "Personal account manager"));
    }

    @Test
    public void logoutLeadsBackToTheLoginScreen() {
        // Logout first shows a confirmation prompt on the lobby's overlay.
        click(withListener(profile, LogoutClickListener.class));
        GameTestSupport.frames(game, 2);
        GameScreen lobby = (GameScreen) game.getScreen();
        // The prompt's confirm button: its listener (menu2's) is not visible from here.
        click(find(lobby.overlayStage.getRoot(), actor -> actor.getListeners().size > 0
                && actor.getListeners().get(0).getClass().getSimpleName().equals("ResetToMainClickListener")));
        until(game, 5, () -> game.getScreen() instanceof LoginScreen);
        // Logout also ends the server session; sessions are matched by identity with this player.
        until(game, 5, () -> server.sessions.stream().noneMatch(session -> session.player == player));
    }

    @Test
    public void aPlayerWithNoStoredEmailOpensTheProfileAndItsForm() {
        player = server.addPlayer("nomail", "secret1", 300000);
        // A null e-mail checks that the profile and its form open without a stored address.
        player.email = null;
        player.phone = "0912345678";
        game = AccountPopupSupport.enter(player);
        // Waits until the login data with the null e-mail has reached the client before opening
        // the popup.
        until(game, 5, () -> GameState.currentLevel.email == null);
        profile = find(AccountPopupSupport.open(game, 0), MainTabsPanel.class::isInstance);
        click(withListener(profile, UpdateClickListener.class));
        GameTestSupport.frames(game, 2);
        assertTrue(profile.getContent1().nameInput.isVisible());
    }
}
