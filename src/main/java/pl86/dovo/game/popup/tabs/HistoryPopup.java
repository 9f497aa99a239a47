/*
 * Singleton popup showing win or lose leaderboard records, with a strip of session tabs above a
 * scrollable record table. showModel turns server JSON into a TaixiuRuleResponse, rebuilds the
 * session strip only while no session is selected, and fills the record table from the list that
 * resultType selects. The listener classes in this package share state through package-private
 * fields: selectedId and resultType choose what is shown, dayOffset tracks the browsed day, and
 * dragX/dragY hold the press point used for dragging. After changing selectedId, call
 * refreshSelection to bring the tab highlights, day arrows and date label into line.
 */
package pl86.dovo.game.popup.tabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.json.JsonObject;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.NumberButton;
import pl86.dovo.game.taixiu.data.TaixiuEntry;
import pl86.dovo.game.taixiu.data.TaixiuRuleResponse;
import pl86.dovo.game.taixiu.data.TaixiuTabs;

public class HistoryPopup extends Group {
    /**
     * Shared by getInstance and close. Null means no popup exists, and the next getInstance builds
     * a fresh one with default state.
     */
    private static HistoryPopup instance = null;

    private Table recordContainer = new Table();
    private Table sessionContainer = new Table();

    private Image closeIcon;
    private Image prevDayIcon;
    private Image nextDayIcon;

    NumberButton winTab;
    NumberButton loseTab;
    private NumberButton sessionTab;
    private NumberButton recordTab;
    private Label dateLabel;
    Label emptyLabel;
    PopupRow summaryBadge;
    /**
     * Selection sentinels: -1 is the default day view with no session chosen, and -2 means the
     * record tab is active. Any other value is the index of a TabEntry.
     */
    private final int noneId = -1;
    private final int inactiveId = -2;
    int selectedId = noneId;
    /**
     * The win type selects the win table and the lose type the lose table. The tab listeners
     * assign the literals 1 and 2 directly rather than these fields.
     */
    private final int winType = 1;
    private final int loseType = 2;
    private ScrollPane sessionScroll;
    ScrollPane recordScroll;
    int resultType = winType;
    private ArrayList<TabEntry> sessionItems = new ArrayList<>();
    TaixiuRuleResponse model;
    float dragX;
    float dragY;
    ScrollTextPanel emptyState;
    /**
     * Day offset from today for the day arrows: 0 is today and negative values are past days.
     */
    int dayOffset = 0;

    /**
     * The touch listener stores the press point that the drag listener then moves relative to.
     */
    private HistoryPopup() {
        this.addListener(new PopupTouchListener(this));
        this.addListener(new PopupDragListener(this));
        buildContent();
    }

    public static HistoryPopup getInstance() {
        if (instance == null) {
            instance = new HistoryPopup();
        }
        return instance;
    }

    /**
     * Removal is queued as an action, so the actor leaves its parent on its next act. The instance
     * is cleared at once, so getInstance right afterwards builds a new popup.
     */
    public static void close() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    public void buildContent() {

        // The 1882 by 1061 frame at x 27 is the reference that later positions rely on;
        // showSessions centres the session strip using these same two numbers.
        Image bg = Assets.newNewImagesNinePatchImage("minipoker-popup-bg");
        bg.setWidth(1882);
        bg.setHeight(1061);
        bg.setPosition(27, 0);
        addActor(bg);

        // Each NumberButton wraps an inactive and an active LabeledButton. The win tab starts
        // active to match the initial resultType.
        winTab = new NumberButton(new LabeledButton("thanhphan-inactive-button", 347, 90, "Thần thắng", 347, "azuki-font", 0.9f, 0xcd7878ff, 0), new LabeledButton("thanhphan-active-button", 347, 90, "Thần thắng", 347, "azuki-font", 0.9f, 0x523600ff, 0), true);
        winTab.setPosition(83, 881 + 0);
        winTab.setActive(true);
        addActor(winTab);

        loseTab = new NumberButton(new LabeledButton("thanhphan-inactive-button", 347, 90, "Thần thua", 347, "azuki-font", 0.9f, 0xcd7878ff, 0), new LabeledButton("thanhphan-active-button", 347, 90, "Thần thua", 347, "azuki-font", 0.9f, 0x523600ff, 0), true);
        loseTab.setPosition(83 + 347 + 23, 881);
        addActor(loseTab);

        // The date label starts on today's date in dd/MM/yyyy format.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date = sdf.format(calendar.getTime());

        dateLabel = new Label(date, Assets.INSTANCE.skin, "roboto-font", new Color(0xefa522ff));
        dateLabel.setWidth(202);
        dateLabel.setHeight(31);
        dateLabel.setAlignment(Align.center);
        dateLabel.setFontScale(1.2f);
        dateLabel.setPosition(1507, 914);
        addActor(dateLabel);


        closeIcon = Assets.newImage("popup/ic-close");
        closeIcon.addListener(new CloseListener(this));
        closeIcon.setPosition(1833 + 0, 955 + 39);
        addActor(closeIcon);

        winTab.addListener(new WinTabListener(this));
        loseTab.addListener(new LoseTabListener(this));

        prevDayIcon = Assets.newImage("taixiu/lsp-btn-left");
        prevDayIcon.addListener(new PrevDayListener(this));
        prevDayIcon.setPosition(1345 + 26, 847 + 45);
        addActor(prevDayIcon);

        // the same left arrow, turned around
        nextDayIcon = Assets.newImage("taixiu/lsp-btn-left");
        nextDayIcon.addListener(new NextDayListener(this));
        // Rotating about the centre turns the arrow in place, so it keeps the position set on the
        // next line.
        nextDayIcon.setOrigin(Align.center);
        nextDayIcon.setRotation(180);
        nextDayIcon.setPosition(1740 + 0, 847 + 45);
        addActor(nextDayIcon);

        sessionTab = new NumberButton(new LabeledButton(Assets.getText("popup-text18"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3f), new LabeledButton(Assets.getText("popup-text18"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3f), true);
        recordTab = new NumberButton(new LabeledButton(Assets.getText("popup-text19"), "new_images/popup/tab-content-unactive", 374, "azuki-font", 0.9f, 0xffc7afff, 3f), new LabeledButton(Assets.getText("popup-text19"), "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3f), true);


        sessionTab.addListener(new DailyTabListener(this));
        recordTab.addListener(new ListTabListener(this));


        // These positions are provisional; showSessions moves both tabs to sit either side of the
        // session strip.
        sessionTab.setPosition(570 + 0, 992 + 0);
        recordTab.setPosition(1007 + 0, 992 + 0);

        // This initial highlight matches selectedId starting at the none sentinel.
        sessionTab.setActive(true);
        recordTab.setActive(false);

        addActor(sessionTab);
        addActor(recordTab);


        Image tableBg = Assets.newNewImagesNinePatchImage("lsp-table-bg");
        tableBg.setWidth(1767);
        tableBg.setHeight(818);
        tableBg.setPosition(83, 45);
        addActor(tableBg);

        // The label is hidden at start, and the tab and session listeners hide it again when they
        // run.
        emptyLabel = new Label(Assets.getText("popup-text19").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        emptyLabel.setWidth(238);
        emptyLabel.setHeight(65);
        emptyLabel.setAlignment(Align.center);
        emptyLabel.setFontScale(0.7f);
        emptyLabel.setVisible(false);
        emptyLabel.setPosition(848 + 0, 796 + 0);
        addActor(emptyLabel);

        summaryBadge = new PopupRow();
        summaryBadge.setPosition(87 + 0, 796 + 0);
        addActor(summaryBadge);


        // The panel shows the rule text that showModel supplies and stays hidden at start.
        emptyState = new ScrollTextPanel();
        emptyState.setPosition(87 + 30, 105 - 45);
        emptyState.setVisible(false);
        addActor(emptyState);

    }

    /**
     * Applies selectedId to the widgets without touching any data. The record sentinel activates
     * the record tab and hides the day arrows. The none sentinel activates the session tab, shows
     * the arrows and resets the date label to today. Any other id activates only the matching
     * TabEntry, hides the arrows and shows that entry's range in the date label. In every case the
     * non-matching session entries are deactivated.
     */
    final void refreshSelection() {
        switch (selectedId) {
            case inactiveId:

                sessionTab.setActive(false);
                recordTab.setActive(true);
                prevDayIcon.setVisible(false);
                nextDayIcon.setVisible(false);
                try {
                    for (TabEntry item : sessionItems) {
                        item.getToggle().setActive(false);
                    }
                } catch (Exception ex) {
                    // An exception here ends the loop early, leaving the later entries in their
                    // previous state.
                    ex.printStackTrace();
                }
                break;
            case noneId:

                sessionTab.setActive(true);
                recordTab.setActive(false);
                prevDayIcon.setVisible(true);
                nextDayIcon.setVisible(true);

                try {
                    for (TabEntry item : sessionItems) {
                        item.getToggle().setActive(false);
                    }

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String date = sdf.format(calendar.getTime());
                    getDateLabel().setText(date);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                sessionTab.setActive(false);
                recordTab.setActive(false);
                try {
                    for (TabEntry item : sessionItems) {
                        if (item.getIndex() == selectedId) {
                            item.getToggle().setActive(true);
                            prevDayIcon.setVisible(false);
                            nextDayIcon.setVisible(false);
                            // The label is built from the first five characters of subtitle and
                            // detail; for example, "ABCDEFG" and "HIJKLMN" give "ABCDE - HIJKL". A
                            // string shorter than five characters throws, and the catch below
                            // absorbs it.
                            getDateLabel().setText(item.getSubtitle().substring(0, 5) + " - " + item.getDetail().substring(0, 5));
                        } else item.getToggle().setActive(false);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    /**
     * Sessions are rebuilt before records. The rule text goes to emptyState even while that panel
     * is hidden.
     */
    public void showModel(JsonObject json) {
        model = new TaixiuRuleResponse(json);
        showSessions(model.getTabs());

        // If resultType is neither 1 nor 2, the current record table is left as it is.
        if (resultType == winType) showRecords(model.getWinTable());
        else if (resultType == loseType) showRecords(model.getLoseTable());
        if (emptyState != null) emptyState.setText(model.getRule());
    }


    public void showSessions(Vector<TaixiuTabs> sessions) {

        Table sessionTable;

        // The session strip is rebuilt only in the default view. Once a session or the record tab
        // is selected, new models leave the existing strip and its highlight untouched.
        if (selectedId == noneId) {
            sessionItems.clear();
            // re add session panel
            if (sessionScroll != null) {
                // The old scroll pane is detached on its next act instead of immediately.
                sessionScroll.addAction(Actions.removeActor());
            }
            sessionTable = new Table();
            sessionTable.setHeight(75);
            sessionTable.defaults().expandX();
            if (sessions != null) {
                try {
                    for (TaixiuTabs item : sessions) {
                        try {
                            // The index comes from indexOf, so it is the position of the first
                            // element equal to item. SessionClickListener later stores it in
                            // selectedId.
                            TabEntry entry = new TabEntry(sessions.indexOf(item), item.getTabName(), item.getKey(), item.getStartTime(), item.getEndTime());
                            entry.addListener(new SessionClickListener(this, entry));
                            sessionTable.add(entry).width(374).height(75).padRight(14).padLeft(14).align(Align.top);
                            sessionTable.row();

                            sessionItems.add(entry);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            sessionScroll = new ScrollPane(sessionTable, Assets.INSTANCE.skin);
            // Each tab slot is 402 wide: a 374-wide tab plus 14 padding on each side. Example: 3
            // sessions give a width of 1206 and x = (1882 - 1206) / 2 + 27 = 365, which centres
            // the strip within the background.
            int sessionCount = sessions != null ? sessions.size() : 0;
            sessionContainer.setWidth(sessionCount * 402);
            sessionContainer.setHeight(75);
            sessionContainer.setPosition(((1882 - (sessionCount * 402)) / 2) + 27, 992);
            sessionContainer.clearChildren();
            sessionContainer.add(sessionScroll).expand().align(Align.top);
            addActor(sessionContainer);
            // The two tabs flank the strip. With 3 sessions, sessionTab sits at 365 - 374 = -9 and
            // recordTab at 365 + 1206 = 1571.
            sessionTab.setPosition(sessionContainer.getX() - 374, 992);
            recordTab.setPosition(sessionContainer.getX() + sessionContainer.getWidth(), 992);
        }

    }

    /**
     * Always rebuilds the whole record table from items, whatever selectedId is. Null items give
     * an empty table.
     */
    public void showRecords(Vector<TaixiuEntry> items) {

        if (recordScroll != null) {
            recordScroll.addAction(Actions.removeActor());
        }

        Table recordTable = new Table();
        recordTable.setHeight(749);
        recordTable.defaults().expandX();

        if (items != null) {
            try {
                for (TaixiuEntry item : items) {
                    try {

                        // The first column is a one-based rank taken from indexOf, so the first
                        // entry shows 1.
                        PopupRow child = new PopupRow(items.indexOf(item) + 1, item.getFullname(), item.getCountTimes(), item.getBetAmount(), item.getStartRow(), item.getEndRow(), item.getGift());

                        recordTable.add(child).width(1761).height(72).align(Align.top);
                        recordTable.row();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The container has a fixed size of 1761 by 749 at (87, 48), just inside the table
        // background drawn at (83, 45).
        recordScroll = new ScrollPane(recordTable, Assets.INSTANCE.skin);
        recordContainer.setWidth(1761);
        recordContainer.setHeight(749);
        recordContainer.setPosition(87, 48);
        recordContainer.clearChildren();
        recordContainer.add(recordScroll).expand().align(Align.top);
        addActor(recordContainer);
    }

    public Label getDateLabel() {
        return dateLabel;
    }
}
