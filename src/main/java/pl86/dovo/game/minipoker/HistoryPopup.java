/*
 * A popup page that shows a fixed header bar and a scrolling list of past minipoker rounds. The
 * constructor draws the header once. Each setHistory call builds a new table of HistoryRow
 * entries, one per record, and swaps it into the same container in place of the previous list. The
 * header columns and the row columns line up through matching x positions.
 */
package pl86.dovo.game.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
import pl86.dovo.game.response.MinigamePlayer;

public class HistoryPopup extends Group {

    private Label typeLabel;
    private Label slot1Label;
    private Label slot2Label;
    private Label slotText1Label;
    private Label slotText2Label;

    /**
     * This keeps the current list pane so the next setHistory can queue its removal before adding
     * a new one.
     */
    private ScrollPane historyScroll;

    /**
     * This single container is reused across updates. Its children are cleared each time, so only
     * one list shows.
     */
    private Table listContainer = new Table();

    public HistoryPopup() {
        buildHeader();
    }

    /**
     * The separators sit at x 142, 541, 742 and 1215. Each label starts just past a separator, for
     * example 142 + 16 = 158, so the five headings fill the gaps between them.
     */
    public void buildHeader() {
        Image tabbar = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        tabbar.setWidth(1550);
        tabbar.setHeight(65);
        tabbar.setPosition(36, 763);
        addActor(tabbar);

        Image sep1 = Assets.newImage("popup/top-bar-separator");
        sep1.setWidth(16);
        sep1.setHeight(71);
        sep1.setPosition(142, 760);
        addActor(sep1);

        Image sep2 = Assets.newImage("popup/top-bar-separator");
        sep2.setWidth(16);
        sep2.setHeight(71);
        sep2.setPosition(541, 760);
        addActor(sep2);

        Image sep3 = Assets.newImage("popup/top-bar-separator");
        sep3.setWidth(16);
        sep3.setHeight(71);
        sep3.setPosition(742, 760);
        addActor(sep3);

        Image sep4 = Assets.newImage("popup/top-bar-separator");
        sep4.setWidth(16);
        sep4.setHeight(71);
        sep4.setPosition(1215, 760);
        addActor(sep4);

        // All five headings share the same skin font and color, and below they get a 0.7 font
        // scale and centered alignment.
        typeLabel = new Label(Assets.getText("popup-slot18"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
        slot1Label = new Label(Assets.getText("popup-slot1"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
        slot2Label = new Label(Assets.getText("popup-slot2"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
        slotText1Label = new Label(Assets.getText("slot-text1"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
        slotText2Label = new Label(Assets.getText("slot-text2"), Assets.INSTANCE.skin, "azuki-font", new Color(0xA84444FF));
        typeLabel.setPosition(23, 763);
        slot1Label.setPosition(158, 763);
        slot2Label.setPosition(557, 763);
        slotText1Label.setPosition(758, 763);
        slotText2Label.setPosition(1231, 763);

        typeLabel.setWidth(118);
        slot1Label.setWidth(383);
        slot2Label.setWidth(185);
        slotText1Label.setWidth(457);
        slotText2Label.setWidth(366);

        typeLabel.setHeight(65);
        slot1Label.setHeight(65);
        slot2Label.setHeight(65);
        slotText1Label.setHeight(65);
        slotText2Label.setHeight(65);

        typeLabel.setFontScale(0.7f);
        slot1Label.setFontScale(0.7f);
        slot2Label.setFontScale(0.7f);
        slotText1Label.setFontScale(0.7f);
        slotText2Label.setFontScale(0.7f);

        typeLabel.setAlignment(Align.center);
        slot1Label.setAlignment(Align.center);
        slot2Label.setAlignment(Align.center);
        slotText1Label.setAlignment(Align.center);
        slotText2Label.setAlignment(Align.center);

        addActor(typeLabel);
        addActor(slot1Label);
        addActor(slot2Label);
        addActor(slotText1Label);
        addActor(slotText2Label);
    }

    /**
     * A null history leaves the current list untouched. Any other exception is printed, and the
     * popup keeps whatever was built before it.
     */
    public void setHistory(Vector<MinigamePlayer> history) {
        try {
            if (history != null) {
                if (historyScroll != null) {
                    historyScroll.addAction(Actions.removeActor(historyScroll));
                }

                Table table = new Table();
                table.setHeight(720f);
                table.defaults().expandX();
                Date curDate = new Date();
                for (MinigamePlayer h : history) {
                    try {
                        // While a spin is rotating with a free game queued, the newest record is
                        // left out of the list.
                        if (MiniPokerPanel.getInstance().state == GameState.STATE_ROTATE && MiniPokerPanel.getInstance().isFreeGameQueued()) {
                            // The skip compares by reference against the first element. Later rows
                            // keep their position numbers, so the visible list then starts at 2.
                            if (h == history.firstElement()) continue;
                            // Bet times must match this pattern. A time that fails to parse skips
                            // only that record, through the ParseException catch below.
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(h.getBetTime());
                            // The row number is the record's position plus one, so odd rows get
                            // HistoryRow's shaded background. The description is passed in the
                            // slot that HistoryRow parses as the card list.
                            table.add(new HistoryRow(history.indexOf(h) + 1, FormatUtil.formatTime(date) + "   " + FormatUtil.formatDate(date),
                                    FormatUtil.formatGrouped(h.getBetMoney()), h.getDescription(), FormatUtil.formatGrouped(h.getWinMoney()))).width(1550f).height(90f).align(Align.top);
                            table.row();
                        } else {
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(h.getBetTime());
                            table.add(new HistoryRow(history.indexOf(h) + 1, FormatUtil.formatTime(date) + "   " + FormatUtil.formatDate(date), FormatUtil.formatGrouped(h.getBetMoney()), h.getDescription(), FormatUtil.formatGrouped(h.getWinMoney()))).width(1550f).height(90f).align(Align.top);
                            table.row();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The table is wrapped in a scroll pane so lists taller than the 720 px area can
                // scroll.
                historyScroll = new ScrollPane(table, Assets.INSTANCE.skin);

                listContainer.setWidth(1550f);
                listContainer.setHeight(720f);
                listContainer.setPosition(35f, 43);

                // Clearing first guarantees the new pane replaces the old one rather than stacking
                // under it.
                listContainer.clearChildren();
                listContainer.add(historyScroll).expand().align(Align.top);

                // Adding an actor that is already a child moves it to the end of the child order,
                // so calling this again is harmless.
                addActor(listContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
