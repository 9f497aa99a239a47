/*
 * Shows a scrollable ranking list. The constructor lays down a fixed header bar and a header
 * ListRow, and setItems fills a ScrollPane with one ListRow per MinigamePlayer inside a 1697 by
 * 720 table. PanelTouchListener and PanelDragListener share touchX and touchY to let the panel be
 * dragged.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.MinigamePlayer;

public class ListPanel extends Group {
    /**
     * Local touch point written by PanelTouchListener on touch down and read by PanelDragListener
     * to compute each drag step.
     */
    float touchX;
    float touchY;
    private ScrollPane scrollPane;
    private Table listTable;

    public ListPanel() {
        listTable = new Table();
        addListener(new PanelTouchListener(this));
        addListener(new PanelDragListener(this));

        buildHeader();
    }

    public void buildHeader() {
        Image image = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        image.setWidth(1697);
        image.setHeight(65);
        image.setPosition(36, 763);
        addActor(image);

        Image imageLeft = Assets.newImage("popup/top-bar-separator");
        imageLeft.setWidth(16);
        imageLeft.setHeight(71);
        // Each separator ends where the next header column begins: 591 + 16 = 607 = 36 + 571, and
        // 1113 + 16 = 1129 = 36 + 1093.
        imageLeft.setPosition(591, 760);
        addActor(imageLeft);
        Image imageRight = Assets.newImage("popup/top-bar-separator");
        imageRight.setWidth(16);
        imageRight.setHeight(71);
        imageRight.setPosition(1113, 760);
        addActor(imageRight);

        ListRow iHeaderRow = new ListRow(true);
        iHeaderRow.setPosition(36, 763);
        addActor(iHeaderRow);
    }

    /**
     * Each call rebuilds the whole list, and listTable is added to the panel again at the end.
     */
    public void setItems(Vector<MinigamePlayer> items) {
        // The old pane and its cell are cleared from the table immediately.
        if (scrollPane != null) listTable.clearChildren();
        Table listItems = new Table();
        listItems.setHeight(720);
        listItems.defaults().expandX();

        try {
            for (MinigamePlayer item : items) {
                // index % 2 passes 0 or 1, so only odd rows get ListRow's background, and the
                // 0-based index becomes the shown place. indexOf uses equals, so an entry equal to
                // an earlier one takes that earlier index.
                listItems.add(new ListRow(items.indexOf(item)%2, items.indexOf(item), item.getWinMoney(),
                        item.getUsername())).width(1697).height(90).align(Align.top);
                listItems.row();
            }

            // A header-less ListRow is an empty group, so these 90 px cells pad the end of the
            // list with blank space.
            ListRow iEmptyRow = new ListRow(false);
            listItems.add(iEmptyRow).width(1697).height(90).align(Align.top);
            listItems.row();
            listItems.add(iEmptyRow).width(1697).height(90).align(Align.top);
            listItems.row();
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(listItems, Assets.INSTANCE.skin);
        listTable.setWidth(1697);
        listTable.setHeight(720);
        listTable.setPosition(35, 43);
        listTable.add(scrollPane).expand().align(Align.top);
        addActor(listTable);
    }
}
