/*
 * Holds the inbox list view. It requests the inbox on construction, turns each inbox response into
 * Profile entries, and rebuilds one MessageRow per entry inside a scroll pane. Selection mode runs
 * through the DeleteBar toolbar and the row checkboxes. ListToggleListener and resetSelection
 * switch the mode, and RowCheckListener keeps the select-all box in sync. setSelectionMode and
 * deleteSelected turn checked rows into a confirmation dialog and a delete request. rows must
 * mirror the real messages, because every selection method walks it.
 */
package pl86.dovo.game.mail;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.common.ScreenType;
import pl86.dovo.game.menu2.GameScreen;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.model.Profile;
import pl86.dovo.game.response.Announcement;
import pl86.dovo.game.response.GetInboxResponse;

public class MessageListPanel extends Group {
    private int unreadCount;
    private Table scrollWrapper;
    private Table rowTable;
    private ScrollPane scrollPane;
    private DeleteConfirmDialog deletePopup;
    private MailPopup mailPopup;
    private Label unreadLabel;
    DeleteBar toolbar;
    public Vector<Profile> messages = new Vector<>();
    /**
     * Holds only real message rows and never the trailing spacer, so selection and deletion see
     * exactly the listed messages.
     */
    ArrayList<MessageRow> rows = new ArrayList<>();

    public MessageListPanel(MailPopup mailPopup) {
        this.mailPopup = mailPopup;
        // The request goes out before the widgets below exist; the list itself appears only when
        // handleResponse runs with the reply.
        BaseGame.session.send(PacketFactory.buildInboxRequest(0));

        Image delBox = Assets.newImage("popup/thungrac-pp");
        delBox.setOrigin(Align.center);
        delBox.addListener(new ListToggleListener(this, delBox));
        delBox.setPosition(1475, 628);
        addActor(delBox);

        Skin skin = Assets.INSTANCE.skin;
        BitmapFont font = skin.get("default-font", BitmapFont.class);
        font.getData().markupEnabled = true;

        unreadLabel = new Label("", skin);
        unreadLabel.setWidth(350);
        unreadLabel.setHeight(58);
        unreadLabel.setAlignment(Align.left);
        unreadLabel.setPosition(68, 626);
        addActor(unreadLabel);

        toolbar = new DeleteBar(this);
        toolbar.setVisible(false);
        toolbar.setPosition(23, 18);
        addActor(toolbar);
    }

    public void handleResponse(GetInboxResponse r, GameScreen gameScreen) {
        // When currentTab is 3 a message is open, so the reply only refreshes the home screen mail
        // icon count from the current messages. Any tab other than 0 or 3 is ignored.
        if (MailPopup.currentTab != 0) {
            if (MailPopup.currentTab == 3) {
                if (GameState.currentScreen == ScreenType.HOME_SCREEN) {
                    gameScreen.inventory.getMailIcon().getPulse().setCount(countUnread());
                }
            }
        } else {
            // Only result code 1 replaces the messages; on any other code the old list stays.
            if (r.getCode() == 1) {
                Vector<Announcement> ar = r.getListInbox();
                messages.removeAllElements();

                for(int i = 0; i < ar.size(); ++i) {
                    Announcement announcement = ar.get(i);
                    Profile p = new Profile();
                    p.count = announcement.getId();
                    p.tag = announcement.getContent();
                    p.note = announcement.getDate();
                    p.extra = announcement.getSubject();
                    // The server's read flag becomes active, which countUnread and MessageRow both
                    // treat as read.
                    p.active = announcement.getRead();
                    p.title = announcement.getFromUserName();
                    messages.add(p);
                }

                // countUnread also writes the header label and GameState.totalInbox, so outside
                // the home screen both keep their previous values.
                if (GameState.currentScreen == ScreenType.HOME_SCREEN) {
                    gameScreen.inventory.getMailIcon().getPulse().setCount(countUnread());
                }

                rebuildList();
                // The scroll wrapper is added after the toolbar, so the toolbar is raised again to
                // stay drawn on top and receive clicks.
                toolbar.toFront();
            }
        }

    }

    private void rebuildList() {
        // Old rows and containers are dropped first so repeated responses do not stack duplicate
        // lists.
        rows.clear();

        if (rowTable != null) {
            rowTable.remove();
        }

        if (scrollPane != null) {
            scrollPane.remove();
        }

        if (scrollWrapper != null) {
            scrollWrapper.remove();
        }

        rowTable = new Table();

        Iterator iterator = messages.iterator();

        while (iterator.hasNext()) {
            Profile m = (Profile) iterator.next();
            MessageRow row = new MessageRow(this, m, messages.indexOf(m));
            // Each row takes 144 pixels plus 14 above and below, 172 in all, so the 609-pixel pane
            // shows about three and a half rows at once.
            rowTable.add(row).width(1500).height(144).padTop(14).padBottom(14).align(Align.top);
            rows.add(row);
            rowTable.row();
        }

        // empty spacer row at the end of the list
        MessageRow row = new MessageRow();
        // The spacer is a bare MessageRow with no children and is kept out of rows.
        rowTable.add(row).width(1500).height(144).padTop(14).padBottom(14).align(Align.top);
        rowTable.row();
        scrollPane = new ScrollPane(rowTable, Assets.INSTANCE.skin);
        scrollPane.setWidth(1500);
        scrollPane.setHeight(609);
        scrollWrapper = new Table();
        scrollWrapper.add(scrollPane).expand().align(Align.top);
        scrollWrapper.setWidth(1500);
        scrollWrapper.setHeight(609);
        scrollWrapper.setPosition(68, 19);
        addActor(scrollWrapper);
    }

    /**
     * Any checked row opens a DeleteConfirmDialog. With allSelected true, it opens only if the
     * select-all box is also checked; for example, one of three rows checked with the box
     * unchecked does nothing. With nothing checked, the toolbar flag is cleared and the rows
     * follow the toolbar's visibility, as in resetSelection.
     */
    public void setSelectionMode(boolean allSelected) {
        boolean allSelected1 = toolbar.getSelectAllBox().isSelected();
        boolean select = false;
        for (MessageRow row : rows) {
            select = (row.getCheckBox().isSelected()) ? true : select;
        }
        if (select) {
            if (allSelected) {
                if (allSelected1) {
                    deletePopup = new DeleteConfirmDialog(this, allSelected);
                    deletePopup.setPosition(-140, 1080);
                    deletePopup.addAction(Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut));
                    addActor(deletePopup);
                }
            } else {
                deletePopup = new DeleteConfirmDialog(this, allSelected);
                deletePopup.setPosition(-140, 1080);
                deletePopup.addAction(Actions.moveTo(-140, -56, 0.2f, Interpolation.swingOut));
                addActor(deletePopup);
            }
        } else {
            toolbar.setAllSelected(false);
            toolbar.setVisible(toolbar.isAllSelected());
            if (toolbar.isVisible()) {
                toolbar.getSelectAllBox().setSelected(false);
                for (MessageRow row : rows) {
                    row.setActionsVisible(true);
                    row.getCheckBox().setSelected(false);
                }
            } else {
                Iterator iterator = rows.iterator();

                while (iterator.hasNext()) {
                    MessageRow r = (MessageRow) iterator.next();
                    r.setActionsVisible(false);
                }
            }
        }
    }

    /**
     * Counts messages with active false, shows the count in the header, and stores it in
     * GameState.totalInbox. For example, 5 messages with 2 read gives 3.
     */
    private int countUnread() {
        unreadCount = 0;
        Iterator<Profile> it = messages.iterator();
        while (it.hasNext()) {
            Profile m = it.next();
            if (!m.active) {
                ++unreadCount;
            }
        }
        // The color tags rely on the markup flag set on the shared font in the constructor.
        unreadLabel.setText("[#e4b1acff] " + Assets.getText("popup-text198") + " [#f3b900ff]" + unreadCount + " thư mới");
        GameState.totalInbox = unreadCount;
        return unreadCount;
    }

    /**
     * Removes any open delete dialog, clears the toolbar flag, then shows or hides the row
     * checkboxes to match the toolbar's visibility. Exceptions are printed and swallowed.
     */
    public void resetSelection() {
        try {
            if (deletePopup != null) {
                deletePopup.remove();
            }
            toolbar.setAllSelected(false);
            toolbar.setVisible(toolbar.isAllSelected());
            if (toolbar.isVisible()) {
                toolbar.getSelectAllBox().setSelected(false);
                Iterator iterator = rows.iterator();
                while (iterator.hasNext()) {
                    MessageRow row = (MessageRow) iterator.next();
                    row.setActionsVisible(true);
                    row.getCheckBox().setSelected(false);
                }
            } else {
                Iterator iterator = rows.iterator();
                while (iterator.hasNext()) {
                    MessageRow r = (MessageRow) iterator.next();
                    r.setActionsVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectAll(boolean selected) {
        Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            MessageRow row = (MessageRow) iterator.next();
            row.getCheckBox().setSelected(selected);
        }
    }

    /**
     * Starts true and turns false on any unchecked row, so an empty list counts as all selected.
     */
    public boolean isAllSelected() {
        boolean allSelected = true;
        for (MessageRow row : rows) {
            allSelected = (!row.getCheckBox().isSelected()) ? allSelected = false : allSelected;
        }
        return allSelected;
    }

    /**
     * Checked ids are joined with a trailing comma that is then cut, so ids 4 and 9 give "4,9".
     * With nothing checked the string is empty, substring(0, -1) throws, the catch prints it, and
     * no request goes out. The list is not refreshed here.
     */
    public void deleteSelected() {
        try {
            String id = "";
            Iterator iterator = rows.iterator();
            while (iterator.hasNext()) {
                MessageRow row = (MessageRow) iterator.next();
                id = (row.getCheckBox().isSelected()) ? id + row.getMessageId() + "," : id;
            }
            id = id.substring(0, id.length() - 1);
            BaseGame.session.send(PacketFactory.buildDeleteLettersRequest(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MailPopup getMailPopup() {
        return mailPopup;
    }

    public DeleteBar getToolbar() {
        return toolbar;
    }
}
