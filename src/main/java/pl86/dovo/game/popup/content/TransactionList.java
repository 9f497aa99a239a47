/*
 * Shows BinAgent entries as a fixed header row over a scroll pane of PopupRow rows.
 * setTransactions replaces the whole list each time it gets a non-null vector, and it picks each
 * row's height from how many dash-separated parts the phone and address have. reload switches the
 * popup back to its first tab and then hands a recipient string to the transfer panel.
 */
package pl86.dovo.game.popup.content;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;
import pl86.dovo.game.popup5.PopupController;
import pl86.dovo.game.response.BinAgent;

public class TransactionList extends Group {
    private PopupRow header;
    private Table contentTable;
    private PopupController screen;

    public TransactionList(PopupController screen) {
        this.screen = screen;
        addHeader();
    }

    private void addHeader() {
        // The header sits at y 630, directly on top of the content table, which spans y 18 to 630.
        this.header = new PopupRow(true, 0, null, this);
        this.header.setPosition(23.0f, 630.0f);
        addActor(this.header);
    }

    public void setTransactions(Vector<BinAgent> result) {
        // A null vector leaves the current list on screen.
        if (result != null) {
            if (this.contentTable != null) {
                this.contentTable.remove();
            }
            this.contentTable = new Table();
            Table scroll = new Table();
            // Shared GameState.activeSprites is emptied before any new row is created.
            GameState.activeSprites.clear();
            // i counts every entry, null ones included, so each PopupRow gets its position in the
            // vector. For example, a null at index 2 makes the next row index 3.
            int i = 0;
            for (BinAgent row : result) {
                if (row != null) {
                    int rowHeight;
                    PopupRow row2 = new PopupRow(false, i, row, this);
                    // Phone and address must not be null. The three-part check runs first: a phone
                    // "a-b" with an address "a-b-c" gives 172, as PopupRow does.
                    String add = row.getPhone();
                    String addressLabel = row.getAddress();
                    // taller rows for values spanning two or three dash-separated parts
                    if (add.split("-").length >= 3 || addressLabel.split("-").length >= 3) {
                        rowHeight = 172;
                    } else if (add.split("-").length == 2 || addressLabel.split("-").length == 2) {
                        rowHeight = 122;
                    } else {
                        rowHeight = 90;
                    }
                    // Top alignment, so a short list sits at the top of the pane instead of being
                    // centred.
                    scroll.add(row2).width(1578.0f).height((float) rowHeight).align(Align.top);
                    scroll.row();
                }
                i++;
            }
            ScrollPane sp = new ScrollPane(scroll, Assets.INSTANCE.skin);
            this.contentTable.clear();
            this.contentTable.setPosition(24.0f, 18.0f);
            this.contentTable.setWidth(1578.0f);
            this.contentTable.setHeight(612.0f);
            this.contentTable.add(sp).expand().align(Align.top);
            addActor(this.contentTable);
        }
    }

    /**
     * Sets the first tab, refreshes the tabs, then passes mess to the transfer panel's page
     * content to select a recipient.
     */
    public void reload(String mess) {
        PopupController.selectedTab = 0;
        this.screen.refreshTabs();
        this.screen.getTransfersPanel().getPageContent().selectRecipient(mess);
    }
}
