/*
 * Shows a table of past records under a fixed header bar. The constructor draws the header once: a
 * bar, three separators and four centred column titles. Each call to showRecords throws away the
 * previous list and builds a new scrollable list of HistoryRow entries from a BinArray of JSON
 * objects. In each record, "s4" gives the time text, "q20" chooses a status text, and "i7" and
 * "i11" fill the two number columns. Column x offsets in HistoryRow, plus the list container's x
 * of 23, roughly line up with the header titles here (471 + 23 = 494 against 493).
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl86.dovo.game.Assets;
import pl86.dovo.game.json.BinArray;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.common.FormatUtil;

public class HistoryPanel extends Group {
    private Table rowsTable;
    private Table listContainer;
    private ScrollPane scrollPane;

    public HistoryPanel() {
        Image topBarBg = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        topBarBg.setWidth(1574);
        topBarBg.setHeight(65);
        // The bar sits at y 621 with height 65, so it spans y 621 to 686, just above the list area
        // that showRecords builds.
        topBarBg.setPosition(23, 621);
        addActor(topBarBg);

        Image sep0 = Assets.newImage("popup/top-bar-separator");
        sep0.setWidth(16);
        sep0.setHeight(71);
        sep0.setPosition(477, 618);
        addActor(sep0);

        Image sep1 = Assets.newImage("popup/top-bar-separator");
        sep1.setWidth(16);
        sep1.setHeight(71);
        sep1.setPosition(766, 618);
        addActor(sep1);

        Image sep2 = Assets.newImage("popup/top-bar-separator");
        sep2.setWidth(16);
        sep2.setHeight(71);
        sep2.setPosition(1148, 618);
        addActor(sep2);

        // Each title's x and width match one column: 23..478, 493..766, 782..1169 and 1185..1597,
        // with the separators at 477, 766 and 1148 between them.
        Label label = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        label.setHeight(65);
        label.setWidth(455);
        label.setAlignment(Align.center);
        label.setPosition(23, 621);
        label.setFontScale(.7f);
        addActor(label);

        label = new Label(Assets.getText("popup-text117"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        label.setHeight(65);
        label.setWidth(273);
        label.setAlignment(Align.center);
        label.setPosition(493, 621);
        label.setFontScale(.7f);
        addActor(label);

        label = new Label(Assets.getText("popup-text118"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        label.setHeight(65);
        label.setWidth(387);
        label.setAlignment(Align.center);
        label.setPosition(782, 621);
        label.setFontScale(.7f);
        addActor(label);

        label = new Label(Assets.getText("popup-text119"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        label.setHeight(65);
        label.setWidth(412);
        label.setAlignment(Align.center);
        label.setPosition(1185, 621);
        label.setFontScale(.7f);
        addActor(label);
    }

    public void showRecords(BinArray records) {
        // The old list actors are removed first, so calling showRecords again replaces the list
        // instead of stacking a second one on top.
        if (rowsTable != null) rowsTable.remove();
        if (scrollPane != null) scrollPane.remove();
        if (listContainer != null) listContainer.remove();

        rowsTable = new Table();
        listContainer = new Table();

        // An empty BinArray still produces an empty scroll pane in the container.
        for (int i = 0; i < records.size(); ++i) {
            // The try wraps each record separately, so a malformed record skips only its own row.
            // The index i still advances, so the row striping follows the source index and not the
            // number of visible rows.
            try {
                JsonObject object = records.get(i);

                String time;
                String status;

                // This defaults to the current time, so a record whose "s4" fails to parse is
                // shown with the moment the list was built.
                Date parsed = new Date();

                // The text must look like year-month-day hour:minute:second with 24-hour hours.
                // Anything else falls through to the default above.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    parsed = format.parse(object.getString("s4"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The time comes before the date, separated by one space.
                time = FormatUtil.formatTime(parsed) + " " + FormatUtil.formatDate(parsed);

                status = "";

                // "q20" of 0 selects text109 and 1 selects text108. Any other value leaves the
                // status column empty.
                if (object.getInt("q20") == 0) {
                    status = Assets.getText("popup-text109");
                } else if (object.getInt("q20") == 1) {
                    status = Assets.getText("popup-text108");
                }

                // "i7" feeds the third column and "i11" the fourth. Both are shown with digit
                // grouping by HistoryRow.
                HistoryRow row = new HistoryRow(i, time, status, object.getLong("i7"), object.getLong("i11"));
                // Each row cell is fixed at 1574 by 90. Top alignment keeps rows stacked from the
                // top of the table.
                rowsTable.add(row).width(1574).height(90).align(Align.top);
                rowsTable.row();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        scrollPane = new ScrollPane(rowsTable, Assets.INSTANCE.skin);

        listContainer = new Table();
        // The container covers y 19 to 625, the area under the header bar that starts at 621.
        listContainer.setWidth(1577);
        listContainer.setHeight(606);
        listContainer.setPosition(23, 19);

        // expand with top alignment keeps a short list pinned under the header instead of centred
        // in the 606-high area.
        listContainer.add(scrollPane).expand().align(Align.top);

        addActor(listContainer);
    }
}
