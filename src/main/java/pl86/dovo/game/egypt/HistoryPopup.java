/*
 * Builds a history popup with a dimmed background, a heading row of five gold column titles split
 * by dividers, a title image and a close icon, and below them a scrolling list of HistoryRow
 * entries. The constructor runs buildUi once, and a second call would stack another copy of every
 * actor. Each setHistory call rebuilds the list from a Vector of MinigamePlayer records, reusing
 * listTable as the container and swapping in a new ScrollPane. setBannerVisible lays the loading
 * spinner over everything, and the close icon goes through CloseClickListener to the owner passed
 * in here.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.widgets.LoadingSpinner;

public class HistoryPopup extends Group {
    /**
     * The pane now inside listTable; a fresh one replaces it on every setHistory call with a
     * non-null vector.
     */
    private ScrollPane scrollPane;

    public boolean active = true;

    /**
     * Container reused across setHistory calls: it is emptied and refilled each time, so at most
     * one list pane sits in it.
     */
    Table listTable = new Table();

    public boolean loading = false;

    /**
     * Panel that closes this popup; CloseClickListener reads this field and calls its dismiss.
     */
    ContentPanel owner;

    public HistoryPopup(ContentPanel owner) {
        this.owner = owner;
        buildUi();
    }

    /**
     * Spinner created in buildUi but only added to the group once setBannerVisible is called.
     */
    private LoadingSpinner banner;
    public void buildUi() {
        banner = new LoadingSpinner();

        // Added first, so it draws beneath every later actor.
        Image backgroundDim = Assets.newNewImagesNinePatchImage("egypt-play-bg");
        backgroundDim.setWidth(1045);
        backgroundDim.setHeight(910);
        backgroundDim.setPosition(2, 8);
        addActor(backgroundDim);

        // Header dividers sit at the right edge of each heading label: 16+254=270, 273+188=461,
        // 464+158=622, 625+198=823.
        Image line1 = Assets.newImage("egypt/popup-line");
        line1.setHeight(76);
        line1.setPosition(270,831);
        addActor(line1);

        Image line2 = Assets.newImage("egypt/popup-line");
        line2.setPosition(461,831);
        line2.setHeight(76);
        addActor(line2);

        Image line3 = Assets.newImage("egypt/popup-line");
        line3.setPosition(622,831);
        line3.setHeight(76);
        addActor(line3);

        Image line4 = Assets.newImage("egypt/popup-line");
        line4.setPosition(823,831);
        line4.setHeight(76);
        addActor(line4);

        // Rotated 270 degrees about its origin, this 1018-tall divider becomes a horizontal rule
        // running 1018 units right from x 16 at y 831, the base of the heading row and the full
        // width of a list row.
        Image line5 = Assets.newImage("egypt/popup-line");
        line5.setRotation(270);
        line5.setPosition(16,831);
        line5.setHeight(909+109);
        addActor(line5);


        // Added after the background and dividers, so it draws over them.
        addActor(new PopupFrame(2));

        Image header = Assets.newImage("egypt/popup-header");
        header.setPosition(260, 925); addActor(header);

        Image title = Assets.newImage("egypt/popup-title-history");
        title.setPosition(434, 953); addActor(title);

        Image close = Assets.newImage("popup/ic-close");
        // Clicking the icon at (1002, 877) dismisses the owning panel through CloseClickListener.
        close.setPosition(1002, 877);
        close.addListener(new CloseClickListener(this));
        addActor(close);

        // Heading text comes from the text keys popup-slot1 to popup-slot5, upper-cased; the five
        // widths, 254, 188, 158, 198 and 208, match the HistoryRow columns below.
        Label labelMoneyConvert = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        labelMoneyConvert.setWidth(254);
        labelMoneyConvert.setHeight(73);
        labelMoneyConvert.setAlignment(Align.center);
        labelMoneyConvert.setPosition(16, 831);
        labelMoneyConvert.setFontScale(0.7f);
        addActor(labelMoneyConvert);

        Label labelRate = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        labelRate.setWidth(188);
        labelRate.setHeight(73);
        labelRate.setAlignment(Align.center);
        labelRate.setPosition(273, 831);
        labelRate.setFontScale(0.7f);
        addActor(labelRate);

        Label labelMoney = new Label(Assets.getText("popup-slot3").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        labelMoney.setWidth(158);
        labelMoney.setHeight(73);
        labelMoney.setAlignment(Align.center);
        labelMoney.setPosition(464, 831);
        labelMoney.setFontScale(0.7f);
        addActor(labelMoney);

        Label labelStatus = new Label(Assets.getText("popup-slot4").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        labelStatus.setWidth(198);
        labelStatus.setHeight(73);
        labelStatus.setAlignment(Align.center);
        labelStatus.setPosition(625, 831);
        labelStatus.setFontScale(0.7f);
        addActor(labelStatus);

        Label labelId = new Label(Assets.getText("popup-slot5").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        labelId.setWidth(208);
        labelId.setHeight(73);
        labelId.setAlignment(Align.center);
        labelId.setPosition(826, 831);
        labelId.setFontScale(0.7f);
        addActor(labelId);

    }

    /**
     * A null vector leaves the shown list as it is. Otherwise a new table gets one 1018 by 91 row
     * per record, in vector order, and replaces the old pane.
     */
    public void setHistory(Vector<MinigamePlayer> minigamePlayerVector) {
        if(minigamePlayerVector!=null)
        {
            // The removeActor action runs on the old pane's next act; clearChildren below
            // detaches the pane and its cell at once.
            if(scrollPane!=null) scrollPane.addAction(Actions.removeActor());
            Table table = new Table();
            for (MinigamePlayer m : minigamePlayerVector) {
                try
                {
                    // Both conditions must hold; the skip compares by reference against
                    // firstElement, so any entry that is that same object is dropped.
                    if(SlotScreen.getInstance().state == SpinState.STATE_ROTATE
                            && SlotScreen.getInstance().getSkipAnimation())
                    {
                        // while spinning, the newest entry is left out
                        if(m!=minigamePlayerVector.firstElement())
                        {
                            // The argument order puts bet time in the first column, bet money in
                            // the second, bets in the third, dice in the fourth and win money in
                            // the fifth.
                            table.add(new HistoryRow(m.getBetTime(), m.getWinMoney(), m.getBetMoney(), m.getBets(), m.getDice())).width(1018).height(91).align(Align.top);
                            table.row();
                        }

                    }
                    else {
                        table.add(new HistoryRow(m.getBetTime(), m.getWinMoney(), m.getBetMoney(), m.getBets(), m.getDice())).width(1018).height(91).align(Align.top);
                        table.row();
                    }
                }catch (Exception e)
                {
                    // A record whose row fails to build is reported and left out, and the rest of
                    // the list is still built.
                    e.printStackTrace();
                }
            }
            // The new table is wrapped in a pane that scrolls it; listTable is 1018 by 811 at (16,
            // 18), so its top at 829 sits just under the heading rule at 831.
            scrollPane = new ScrollPane(table);
            listTable.setWidth(1018);
            listTable.setHeight(811);
            listTable.setPosition(16,18);
            // Drops the previous pane before the new one is added; expand with top alignment keeps
            // a short list pinned under the headings.
            listTable.clearChildren();
            listTable.add(scrollPane).expand().align(Align.top);
            addActor(listTable);
        }

    }

    /**
     * Places the spinner at (500, 360), adds it to this group, sets both its loading state and its
     * visibility to the flag, and brings it to the front so it covers the list.
     */
    public void setBannerVisible(boolean visible) {
        banner.setPosition(500,360);
        if(this!=null) addActor(banner);
        banner.setLoadingVisible(visible);
        banner.setVisible(visible);
        banner.toFront();
    }
}
