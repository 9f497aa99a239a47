/*
 * Shows a table of cash history records under a five-column header, with a back button that asks
 * the tab screen to hide this result view. The mode given at construction picks both the fourth
 * column's title and what each row puts there: the serial for 0, the message and SMS number for 1,
 * and the platform name for 2. setRecords can be called repeatedly. Each call drops the previous
 * rows and builds one RecordRow per record, with the record time reformatted for display.
 */
package pl86.dovo.game.history2;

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
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.response.LoadCashHistoryCard;

public class RecordListPopup extends Group {
    private Table rowTable;
    private Table outerTable;
    private ScrollPane scrollPane;
    /**
     * Any value other than 0, 1 or 2 gives an empty fourth title and builds no rows.
     */
    private int mode;
    /**
     * Package-private so that BackButtonListener can animate it.
     */
    Image backButton;

    public RecordListPopup(final PopupTabs screen, int m) {
        mode = m;
        {
            // Header background
            Image tabHeaderImage = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");

            tabHeaderImage.setWidth(1574f);
            tabHeaderImage.setHeight(65f);
            tabHeaderImage.setPosition(24f, 646f);
            addActor(tabHeaderImage);

            // Back button
            backButton = Assets.newImage("popup/back-pp");
            backButton.setPosition(-23f, 697f);
            // The centre origin makes the back listener's 85% bounce shrink the image about its
            // middle rather than its corner.
            backButton.setOrigin(Align.center);
            backButton.addListener(new BackButtonListener(this, screen));
            addActor(backButton);

            // Table header separator
            Image tabHeaderSeparator1 = Assets.newImage("popup/top-bar-separator");
            tabHeaderSeparator1.setWidth(16f);
            tabHeaderSeparator1.setHeight(71f);
            tabHeaderSeparator1.setPosition(214f, 643f);
            addActor(tabHeaderSeparator1);

            Image tabHeaderSeparator2 = Assets.newImage("popup/top-bar-separator");
            tabHeaderSeparator2.setWidth(16f);
            tabHeaderSeparator2.setHeight(71f);
            tabHeaderSeparator2.setPosition(495f, 643f);
            addActor(tabHeaderSeparator2);

            Image tabHeaderSeparator3 = Assets.newImage("popup/top-bar-separator");
            tabHeaderSeparator3.setWidth(16f);
            tabHeaderSeparator3.setHeight(71f);
            tabHeaderSeparator3.setPosition(775f, 643f);
            addActor(tabHeaderSeparator3);

            Image tabHeaderSeparator4 = Assets.newImage("popup/top-bar-separator");
            tabHeaderSeparator4.setWidth(16f);
            tabHeaderSeparator4.setHeight(71f);
            tabHeaderSeparator4.setPosition(1175f, 643f);
            addActor(tabHeaderSeparator4);

            // Table header texts
            Label tabHeaderLabel0 = new Label(Assets.getText("popup-text71"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
            tabHeaderLabel0.setFontScale(0.65f);
            tabHeaderLabel0.setWidth(189f);
            tabHeaderLabel0.setHeight(65f);
            tabHeaderLabel0.setAlignment(Align.center);
            tabHeaderLabel0.setPosition(24f, 643f);
            addActor(tabHeaderLabel0);

            // Each header label's x minus the list's x of 24 gives its RecordRow column: 230
            // becomes 206, 511 becomes 487, 791 becomes 767, and 1191 becomes 1167.
            Label tabHeaderLabel1 = new Label(Assets.getText("popup-text72"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
            tabHeaderLabel1.setFontScale(0.65f);
            tabHeaderLabel1.setWidth(265f);
            tabHeaderLabel1.setHeight(65f);
            tabHeaderLabel1.setAlignment(Align.center);
            tabHeaderLabel1.setPosition(230f, 643f);
            addActor(tabHeaderLabel1);

            Label tabHeaderLabel2 = new Label(Assets.getText("popup-text73"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
            tabHeaderLabel2.setFontScale(0.65f);
            tabHeaderLabel2.setWidth(265f);
            tabHeaderLabel2.setHeight(65f);
            tabHeaderLabel2.setAlignment(Align.center);
            tabHeaderLabel2.setPosition(511f, 643f);
            addActor(tabHeaderLabel2);

            // Starting empty means an unknown mode gives a blank title.
            String title3 = "";
            if (mode == 0) {
                title3 = Assets.getText("popup-text74");
            } else if (mode == 1) {
                title3 = Assets.getText("popup-text75");
            } else if (mode == 2) {
                title3 = Assets.getText("popup-text76");
            }
            Label tabHeaderLabel3 = new Label(title3, Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
            tabHeaderLabel3.setFontScale(0.65f);
            tabHeaderLabel3.setWidth(384f);
            tabHeaderLabel3.setHeight(65f);
            tabHeaderLabel3.setAlignment(Align.center);
            tabHeaderLabel3.setPosition(791f, 643f);
            addActor(tabHeaderLabel3);

            // The fifth column title is upper-cased at run time, while the other titles are used
            // as given.
            Label tabHeaderLabel4 = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
            tabHeaderLabel4.setFontScale(0.65f);
            tabHeaderLabel4.setWidth(408f);
            tabHeaderLabel4.setHeight(65f);
            tabHeaderLabel4.setAlignment(Align.center);
            tabHeaderLabel4.setPosition(1191f, 643f);
            addActor(tabHeaderLabel4);
        }
    }

    public void setRecords(Vector<LoadCashHistoryCard> listRecord) {
        if (rowTable != null) {
            rowTable.remove();
        }
        if (scrollPane != null) {
            scrollPane.remove();
        }
        if (outerTable != null) {
            outerTable.remove();
        }

        rowTable = new Table();
        try {
            for (final LoadCashHistoryCard record : listRecord) {

                // Falls back to the current time when the record's time cannot be parsed, and the
                // parse error is only printed.
                Date date = new Date();
                // Expects times in the form yyyy-MM-dd HH:mm:ss, and a new formatter is built for
                // each record.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    date = dateFormat.parse(record.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The shown text puts the time before the date.
                String dateText = FormatUtil.formatTime(date) + " " + FormatUtil.formatDate(date);

                if (mode == 0) {
                    // indexOf gives the first position of an equal record, and RecordRow uses that
                    // position to shade every odd row. A record equal to an earlier one gets the
                    // earlier one's position.
                    RecordRow row = new RecordRow(listRecord.indexOf(record), record.getResult(), record.getMoney(), record.getCash(), record.getSerial(), dateText);
                    rowTable.add(row).width(1572f).height(90f).align(Align.top);
                    rowTable.row();

                } else if (mode == 1) {
                    RecordRow row = new RecordRow(listRecord.indexOf(record), record.getResult(), record.getMoney(), record.getCash(), record.getMessage() + " " + record.getSmsNumber(), dateText);
                    rowTable.add(row).width(1572f).height(90f).align(Align.top);
                    rowTable.row();

                } else if (mode == 2) {
                    // An OS code of 0 shows Android, and every other code shows IOS.
                    RecordRow row = new RecordRow(listRecord.indexOf(record), record.getResult(), record.getMoney(), record.getCash(), record.getOs() == 0 ? "Android" : "IOS", dateText);
                    rowTable.add(row).width(1572f).height(90f).align(Align.top);
                    rowTable.row();
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop, but the rows built so far are kept and the scroll pane
            // below is still added.
            e.printStackTrace();
        }
        scrollPane = new ScrollPane(rowTable);
        outerTable = new Table();
        outerTable.setWidth(1572f);
        // A height of 626 at y 18 puts the list's top at 644, just under the header bar at 646.
        // With 90 px rows, about 7 rows show before scrolling.
        outerTable.setHeight(626f);
        outerTable.setPosition(24, 18);

        outerTable.add(scrollPane).expand().align(Align.top);
        addActor(outerTable);
        // Brings the list above the header actors added in the constructor.
        outerTable.toFront();
    }
}
