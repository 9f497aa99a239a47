/*
 * Drives the account popup's mail tab against a fresh StandInServer for each test. setUp logs
 * "mona" into the lobby with 1000, opens popup tab 2, finds the MailPopup inside it and waits
 * until the inbox list holds both rows. The tests then tap actors found by the listener class they
 * carry, letting frames pass so the UI reacts. They wait with until for the server's reply to
 * rebuild the list, and check the unread count both in GameState.totalInbox and in the label the
 * tab shows.
 */
package pl86.dovo.game.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl86.dovo.game.GameTestSupport.click;
import static pl86.dovo.game.GameTestSupport.shows;
import static pl86.dovo.game.GameTestSupport.until;
import static pl86.dovo.game.popup8.AccountPopupSupport.find;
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
import pl86.dovo.standin.StandInServer;

/**
 * The account popup's mail tab (mail/), opened by the lobby's letter icon: the inbox with its two
 * welcome letters, reading one, deleting, and the unread count the header's badge shows.
 */
public class MailTabTest {
    private StandInServer server;
    private DovoGame game;
    private MailPopup mail;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.startServer();
        game = GameTestSupport.enterLobby(server, "mona", 1000);
        Window window = AccountPopupSupport.open(game, 2);
        mail = find(window, MailPopup.class::isInstance);
        // Tests index rows.get(0) right away, so setup must not return before the inbox reply has
        // filled the list; otherwise the rows list could still be empty.
        until(game, 5, () -> mail.getListPanel().rows.size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the first actor under the group that carries the listener class, then runs two frames
     * so any panel or dialog the tap opens exists before the next find.
     */
    private void press(Group group, Class<? extends EventListener> listener) {
        click(withListener(group, listener));
        GameTestSupport.frames(game, 2);
    }

    @Test
    public void readingALetterMarksItReadAndLowersTheUnreadCount() {
        // Both letters start unread, so the count begins at 2 and the label reads the matching
        // text.
        assertEquals(2, GameState.totalInbox);
        assertTrue(shows(mail, "2 thư mới"));
        press(mail.getListPanel().rows.get(0), RowClickListener.class);
        MessageDetailPanel letter = find(mail, MessageDetailPanel.class::isInstance);
        assertTrue(shows(letter, "TANTHU"));
        press(letter, DetailCloseListener.class);
        // Both conditions are needed because the label and the rebuilt list come from the server's
        // replies; reading a letter keeps it in the inbox, so the row count stays 2.
        until(game, 5, () -> shows(mail, "1 thư mới") && mail.getListPanel().rows.size() == 2);
        assertEquals(1, GameState.totalInbox);
        // The list was read again from the stand-in: the letter is read there.
        assertTrue(mail.getListPanel().messages.get(0).active);
        assertFalse(mail.getListPanel().messages.get(1).active);
    }

    @Test
    public void lettersAreDeletedFromTheOpenLetterAndFromTheList() {
        MessageListPanel list = mail.getListPanel();
        // Toggling the list and choosing delete without ticking any row must leave the toolbar
        // hidden.
        press(list, ListToggleListener.class);
        press(list, DeleteChooseListener.class);
        assertFalse(list.getToolbar().isVisible());
        press(list.rows.get(0), RowClickListener.class);
        MessageDetailPanel letter = find(mail, MessageDetailPanel.class::isInstance);
        // Deleting from the open letter goes through the trash button and then the dialog's done
        // button.
        press(letter, DetailTrashListener.class);
        press(letter, DialogDoneListener.class);
        until(game, 5, () -> mail.getListPanel().rows.size() == 1);
        // Without a frame between the taps: a late inbox reply would rebuild the rows, ticks and all.
        MessageListPanel rest = mail.getListPanel();
        click(withListener(rest, ListToggleListener.class));
        click(withListener(rest.rows.get(0), RowCheckListener.class));
        click(withListener(rest, DeleteChooseListener.class));
        click(withListener(rest, DialogConfirmListener.class));
        until(game, 5, () -> mail.getListPanel().rows.isEmpty() && shows(mail, "0 thư mới"));
    }
}
