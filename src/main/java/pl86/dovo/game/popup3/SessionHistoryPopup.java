/*
 * Popup that shows the bettors of one Tai Xiu round in two side-by-side columns, along with the
 * dice result, the biggest winner, per-column money totals and a strip of page tabs. getInstance
 * creates a single instance lazily and close drops it. The round arrows change currentIndex and
 * ask the Tai Xiu panel for that round, while the page arrows send a page request over the game
 * session; each shows the loading overlay first. applyResult takes a response, copies its players,
 * fills the labels, rebuilds both columns and, on a new match number, the page tabs, then hides
 * the overlay.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;
import pl86.dovo.game.model.HistoryEntry;
import pl86.dovo.game.response.MinigamePlayer;
import pl86.dovo.game.widgets.LabeledButton;
import pl86.dovo.game.widgets.LoadingSpinner;
import pl86.dovo.game.taixiu.ui.DiceFaces;
import pl86.dovo.game.taixiu.data.SessionHistoryResponse;

public class SessionHistoryPopup extends Group{

    public boolean autoSwitch = false;
    /**
     * Set by selectRound when the dice sum exceeds 10. applyResult reads it to choose whether the
     * win total goes under the left or the right column.
     */
    public boolean highSession = false;

    /**
     * Number of page tabs last built by setTabCount. The page listeners loop over tabs up to this
     * count, so it has to match tabs.size().
     */
    int sessionCount;
    /**
     * Match number the current tab strip was built for. applyResult rebuilds the tabs only when a
     * response carries a different one, and page requests send it back.
     */
    long lastSessionId = 1;
    public static boolean opened = false;
    /**
     * Lazily created single popup. close sets it back to null, so the next getInstance builds a
     * fresh one.
     */
    private static SessionHistoryPopup instance = null;

    /**
     * Bettor rows for the left and right columns, emptied and refilled by each applyResult.
     */
    public Vector<HistoryEntry> taiHistory;
    public Vector<HistoryEntry> xiuHistory;

    private Image taiButton;
    private Image xiuButton;

    private DiceResultPanel lastResult;
    private MostWinPanel mostWinPanel;

    private Label sessionTitle;
    private Label sessionDate;

    /**
     * Index of the shown round within the Tai Xiu board's entry list. The round arrows keep it
     * between 0 and the last entry index.
     */
    int currentIndex;

    /**
     * Touch-down point in popup coordinates. SessionTouchListener writes it and
     * SessionDragListener uses it as the drag anchor.
     */
    float dragStartX;
    float dragStartY;

    private ScrollPane taiPane;
    private ScrollPane xiuPane;
    private Table taiTable;
    private Table xiuTable;
    private Table historyTable;
    /**
     * Horizontally scrolling strip of page tabs. It stays null until setTabCount first runs with a
     * nonzero count.
     */
    ScrollPane historyPane;

    private Label totalOdd, totalEven, taiCount, xiuCount,taiExtra, xiuExtra;

    Image prevButton, nextButton;

    /**
     * Page tabs in display order, where index i holds page i + 1. setTabCount keeps this list in
     * step with historyTable.
     */
    public ArrayList<PageSelector> tabs;

    public SessionHistoryPopup() {
        addListener(new SessionTouchListener(this));
        addListener(new SessionDragListener(this));
        taiHistory = new Vector<>();
        xiuHistory = new Vector<>();
        tabs = new ArrayList<>();
        // buildUi has to run before any other method, because setOverlayVisible and setTabCount
        // use the spinner, overlay and page buttons it creates.
        buildUi();
    }

    /**
     * Creates the popup on first use and returns the same one until close.
     */
    public static SessionHistoryPopup getInstance() {
        if (instance == null)
            instance = new SessionHistoryPopup();
        return instance;
    }

    /**
     * Removal is queued as an action, so the actor leaves the stage on its next act, while the
     * static reference and flag are cleared at once. A later getInstance therefore builds a new
     * popup even if the old one is still attached.
     */
    public static void close() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
        opened = false;
    }

    /**
     * Children are added in drawing order, with later ones on top. The overlay and spinner go
     * first and are raised with toFront only when shown.
     */
    public void buildUi() {
        // This 1920x1080 overlay stays hidden until setOverlayVisible(true) and covers the popup
        // while a request is pending.
        overlay = Assets.newMiniPatchImage("tranferent");
        overlay.setWidth(1920);
        overlay.setHeight(1080);
        overlay.setVisible(false);
        addActor(overlay);

        spinner = new LoadingSpinner();
        spinner.setPosition(850, 300);
        spinner.setLoadingVisible(false);
        addActor(spinner);

        Image background = Assets.newNewImagesNinePatchImage("minipoker-popup-bg");
        background.setWidth(1882);
        background.setHeight(1071);
        background.setPosition(27, 0);
        addActor(background);

        Image closeBtn = Assets.newImage("popup/ic-close");
        closeBtn.addListener(new ClosePopupClickListener(this));
        closeBtn.setPosition(1840, 999);
        addActor(closeBtn);

        LabeledButton titlePopup = new LabeledButton("Lịch sử phiên", "new_images/popup/tab-content-active", 374, "azuki-font", 0.9f, 0xffd200ff, 3);
        titlePopup.setPosition(773, 1002);
        addActor(titlePopup);

        Image tableLeft = Assets.newNewImagesNinePatchImage("lsp-table-bg");
        tableLeft.setWidth(887);
        tableLeft.setHeight(716);
        tableLeft.setPosition(79, 170);
        addActor(tableLeft);

        Image tableRight = Assets.newNewImagesNinePatchImage("lsp-table-bg");
        tableRight.setWidth(887);
        tableRight.setHeight(716);
        tableRight.setPosition(972, 170);
        addActor(tableRight);


        taiButton = Assets.newImage("taixiu/lsp-tai");
        xiuButton = Assets.newImage("taixiu/lsp-xiu");
        taiButton.setPosition(88, 932);
        xiuButton.setPosition(1728, 932);
        addActor(taiButton);
        addActor(xiuButton);

        lastResult = new DiceResultPanel();
        lastResult.setPosition(234, 903);
        addActor(lastResult);

        sessionTitle = new Label("Phiên: #", Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        sessionTitle.setPosition(842, 954);
        sessionTitle.setAlignment(Align.center);
        sessionTitle.setWidth(244);
        sessionTitle.setHeight(31);
        addActor(sessionTitle);

        sessionDate = new Label("--/--/----", Assets.INSTANCE.skin, "roboto-font", new Color(0f, 0f, 0f, 0.5f));
        sessionDate.setPosition(875, 908);
        sessionDate.setAlignment(Align.center);
        sessionDate.setWidth(178);
        sessionDate.setHeight(31);
        addActor(sessionDate);

        // Both round arrows use the same image. The prev arrow is rotated 180 degrees around its
        // centre to point the other way, and both scale around the centre for the click pulse.
        nextButton = Assets.newImage("taixiu/lsp-btn-left");
        nextButton.setOrigin(Align.center);
        nextButton.addListener(new NextTabClickListener(this));
        prevButton = Assets.newImage("taixiu/lsp-btn-left");
        prevButton.setOrigin(Align.center);
        prevButton.setRotation(180);
        prevButton.addListener(new PrevTabClickListener(this));
        nextButton.setPosition(711, 912);
        prevButton.setPosition(1120, 912);
        addActor(nextButton);
        addActor(prevButton);


        mostWinPanel = new MostWinPanel();
        mostWinPanel.setPosition(1245, 904);
        addActor(mostWinPanel);

        HistoryRow taiRow = new HistoryRow(true);
        taiRow.setPosition(82, 820);
        addActor(taiRow);
        HistoryRow xiuRow = new HistoryRow(true);
        xiuRow.setPosition(977, 820);
        addActor(xiuRow);

        Label totalTaiTitle = new Label("Tổng:", Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        totalTaiTitle.setWidth(76);
        totalTaiTitle.setHeight(34);
        totalTaiTitle.setPosition(83, 116);
        totalTaiTitle.setAlignment(Align.center);
        addActor(totalTaiTitle);


        Label totalXiuTitle = new Label("Tổng:", Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        totalXiuTitle.setWidth(76);
        totalXiuTitle.setHeight(34);
        totalXiuTitle.setPosition(975, 116);
        totalXiuTitle.setAlignment(Align.center);
        addActor(totalXiuTitle);

        // The left and right win-total labels, which applyResult fills according to highSession.
        totalOdd = new Label("0", Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        totalOdd.setHeight(34);
        totalOdd.setWidth(186);
        totalOdd.setAlignment(Align.center);
        totalOdd.setPosition(390, 116);
        totalOdd.setFontScale(0.9f);
        addActor(totalOdd);

        // Per-column bet totals (taiCount, xiuCount) and return-money labels (taiExtra, xiuExtra)
        // sit beside each win total.
        taiCount = new Label("0", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        taiCount.setHeight(34);
        taiCount.setWidth(182);
        taiCount.setAlignment(Align.center);
        taiCount.setPosition(586, 116);
        taiCount.setFontScale(0.9f);
        addActor(taiCount);

        taiExtra = new Label("0", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        taiExtra.setHeight(34);
        taiExtra.setWidth(185);
        taiExtra.setAlignment(Align.center);
        taiExtra.setPosition(778, 116);
        taiExtra.setFontScale(0.9f);
        addActor(taiExtra);

        totalEven = new Label("0", Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        totalEven.setHeight(34);
        totalEven.setWidth(186);
        totalEven.setAlignment(Align.center);
        totalEven.setPosition(1285, 116);
        totalEven.setFontScale(0.9f);
        addActor(totalEven);

        xiuCount = new Label("0", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        xiuCount.setHeight(34);
        xiuCount.setWidth(182);
        xiuCount.setAlignment(Align.center);
        xiuCount.setPosition(1481, 116);
        xiuCount.setFontScale(0.9f);
        addActor(xiuCount);

        xiuExtra = new Label("0", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        xiuExtra.setHeight(34);
        xiuExtra.setWidth(185);
        xiuExtra.setAlignment(Align.center);
        xiuExtra.setPosition(1673, 116);
        xiuExtra.setFontScale(0.9f);
        addActor(xiuExtra);

        // Page arrows at either end of the tab strip. setTabCount shows them only when there are
        // more than five pages.
        prevPageButton = Assets.newImage("taixiu/btn-previous");
        prevPageButton.addListener(new PrevPageClickListener(this));
        nextPageButton = Assets.newImage("taixiu/btn-next");
        nextPageButton.addListener(new NextPageClickListener(this));
        prevPageButton.setPosition(453, 34);
        nextPageButton.setPosition(1304, 34);
        addActor(prevPageButton);
        addActor(nextPageButton);

    }
    /**
     * Declared here but assigned in buildUi, which the constructor calls first.
     */
    private LoadingSpinner spinner;
    private Image overlay;

    private Image prevPageButton;
    private Image nextPageButton;

    /**
     * Rebuilds the page tab strip for count pages, with page 1 selected. Each tab takes 108 + 12 +
     * 12 = 132 px, so the 659 px pane shows about five, which matches the arrows appearing only
     * above five. With count 0 the strip is hidden and not rebuilt. The old pane and table are
     * removed by queued actions, so they stay on stage until the next act.
     */
    public void setTabCount(int count) {
        sessionCount = count;
        tabs.clear();
        if (count <= 5) {
            prevPageButton.setVisible(false);
            nextPageButton.setVisible(false);
        } else {
            prevPageButton.setVisible(true);
            nextPageButton.setVisible(true);
        }
        if (count == 0) {
            try {
                if (historyPane != null) historyPane.setVisible(false);
            } catch (Exception e) { e.printStackTrace(); }

            return;
        }
        if (historyPane != null) {
            historyPane.addAction(Actions.removeActor(historyPane));
            historyTable.addAction(Actions.removeActor(historyTable));
        }
        historyTable = new Table();
        historyTable.defaults().expandY();
        for(int i = 1; i <= count; i++) {
            PageSelector tab = new PageSelector();
            // Each tab is given its 1-based page number whether or not it is selected.
            if (i == 1) tab.setSelected(true, i);
            else tab.setSelected(false, i);
            tab.addListener(new SelectionClickListener(this, count, tab));
            historyTable.add(tab).width(108).height(56).padLeft(12).padRight(12);
            tabs.add(tab);
        }
        historyPane = new ScrollPane(historyTable, Assets.INSTANCE.skin);

        historyPane.setZIndex(1);
        historyPane.setWidth(659);
        historyPane.setHeight(56);
        historyPane.setPosition(632, 34);
        addActor(historyPane);
    }

    /**
     * Replaces the left column. It queues removal of the previous wrapper, pane and table, then
     * builds one 880x72 row per taiHistory entry inside an 880x647 wrapper at (82, 174). The
     * wrapper is added last, so it draws above earlier children.
     */
    private ScrollPane buildTaiPane(int moneyType) {
        if (taiPane != null) {
            Group oldWrapper = taiPane.getParent();
            if (oldWrapper != null) oldWrapper.addAction(Actions.removeActor(oldWrapper));
            taiPane.addAction(Actions.removeActor(taiPane));
            taiTable.addAction(Actions.removeActor(taiTable));
        }
        taiTable = new Table();
        taiTable.defaults().expandX();

        for(HistoryEntry entry : this.taiHistory) {
            // The stripe index alternates 0, 1, 0 from the entry's position, found by indexOf,
            // which returns the first equal element.
            HistoryRow detailRow = new HistoryRow(taiHistory.indexOf(entry)%2, entry.betTime, entry.username, entry.betMoney, entry.returnMoney, entry.winMoney);

            taiTable.add(detailRow).width(880).height(72).align(Align.top);
            taiTable.row();
        }
        taiPane = new ScrollPane(taiTable, Assets.INSTANCE.skin);

        Table pane = new Table();
        pane.setWidth(880);
        pane.setHeight(647);
        pane.setPosition(82, 174);
        pane.add(this.taiPane).expand().align(Align.top);
        addActor(pane);
        return this.taiPane;
    }

    /**
     * Same as buildTaiPane, but for the right column at (977, 174) and built from xiuHistory.
     */
    private ScrollPane buildXiuPane(int moneyType) {
        if (xiuPane != null) {
            Group oldWrapper = xiuPane.getParent();
            if (oldWrapper != null) oldWrapper.addAction(Actions.removeActor(oldWrapper));
            xiuPane.addAction(Actions.removeActor(xiuPane));
            xiuTable.addAction(Actions.removeActor(xiuTable));
        }
        xiuTable = new Table();
        xiuTable.defaults().expandX();

        for(HistoryEntry entry : this.xiuHistory) {
            HistoryRow detailRow = new HistoryRow(xiuHistory.indexOf(entry)%2, entry.betTime, entry.username, entry.betMoney, entry.returnMoney, entry.winMoney);

            xiuTable.add(detailRow).width(880).height(72).align(Align.top);
            xiuTable.row();
        }
        xiuPane = new ScrollPane(xiuTable, Assets.INSTANCE.skin);

        Table pane = new Table();
        pane.setWidth(880);
        pane.setHeight(647);
        pane.setPosition(977, 174);
        pane.add(this.xiuPane).expand().align(Align.top);
        addActor(pane);
        return this.xiuPane;
    }

    /**
     * Shows the round at index round of entries; only that entry is used. Its dice string is
     * 'a#b#c#sum'. A sum above 10 sets highSession and puts the dice panel left and the most-win
     * panel right; otherwise the two swap. For '3#4#5#12' the sum 12 marks a high session. Fewer
     * than four parts or a non-number makes this throw.
     */
    public void selectRound(int round, Vector<HistoryEntry> entries) {
        currentIndex = round;
        for(HistoryEntry entry : entries) {
            // Every entry except the one at index round is skipped. If round is out of range, only
            // currentIndex changes.
            if (entries.indexOf(entry) != round) continue;
            // three dice faces followed by their sum, separated by '#'
            String[] nums = entry.dice.split("#", 4);

            if (Integer.parseInt(nums[3]) > 10) {
                highSession = true;
                lastResult.setPosition(234, 903);
                mostWinPanel.setPosition(1245, 904);
            } else {
                highSession = false;
                lastResult.setPosition(1245, 904);
                mostWinPanel.setPosition(234, 903);
            }
            lastResult.setDice(Integer.parseInt(nums[0]), Integer.parseInt(nums[1]), Integer.parseInt(nums[2]), Integer.parseInt(nums[3]));
            sessionTitle.setText("PHIÊN #" + entry.matchNum);
            // The date label shows the time of this call, not a time taken from the entry.
            Date dt = new Date();

            sessionDate.setText("(" + FormatUtil.formatDate(dt) + ")");
        }
    }

    /**
     * Fills the popup from one response. The side the win total lands on follows highSession as
     * last set by selectRound. The method ends by hiding the overlay that the arrow listeners show
     * before their requests.
     */
    public void applyResult(SessionHistoryResponse data) {
        try {
            // Any exception here, such as from a null best player, falls back to an empty name,
            // which also hides the title.
            if (!data.getBestPlayer().equals("")) mostWinPanel.setMostWin(data.getBestPlayer() + " (+" + FormatUtil.formatGrouped(data.getBestMoney()) + ")");
            else mostWinPanel.setMostWin("");
        } catch (Exception e) {
            mostWinPanel.setMostWin("");
        }

        Vector<MinigamePlayer> taiPlayers = data.getHistoryTai();
        taiHistory.removeAllElements();
        // Each player is copied into a new HistoryEntry carrying only the five bet fields.
        if (taiPlayers.size() > 0) {
            for (int i = 0; i < taiPlayers.size(); i++) {
                MinigamePlayer t = taiPlayers.get(i);
                HistoryEntry taiEntry = new HistoryEntry();

                taiEntry.betTime = t.getBetTime();
                taiEntry.username = t.getUsername();
                taiEntry.betMoney = t.getBetMoney();
                taiEntry.returnMoney = t.getReturnMoney();
                taiEntry.winMoney = t.getWinMoney();
                taiHistory.add(taiEntry);
            }
        }

        Vector<MinigamePlayer> xiuPlayers = data.getHistoryXiu();
        xiuHistory.removeAllElements();
        if (xiuPlayers.size() > 0) {
            for (int i = 0; i < xiuPlayers.size(); i++) {
                MinigamePlayer x = xiuPlayers.get(i);
                HistoryEntry xiuEntry = new HistoryEntry();

                xiuEntry.betTime = x.getBetTime();
                xiuEntry.username = x.getUsername();
                xiuEntry.betMoney = x.getBetMoney();
                xiuEntry.returnMoney = x.getReturnMoney();
                xiuEntry.winMoney = x.getWinMoney();
                xiuHistory.add(xiuEntry);
            }
        }

        taiCount.setText(FormatUtil.formatGrouped(data.getTotalTaiMoney()));
        xiuCount.setText(FormatUtil.formatGrouped(data.getTotalXiuMoney()));

        // The return money is shown under the column with the larger bet total, and a tie puts it
        // under the right column. For example, totals of 500 and 300 put it under taiExtra and 0
        // under xiuExtra.
        if (data.getTotalTaiMoney() > data.getTotalXiuMoney()) {
            taiExtra.setText(FormatUtil.formatGrouped(data.getTotalReturnMoney()));
            xiuExtra.setText("0");
        } else {
            xiuExtra.setText(FormatUtil.formatGrouped(data.getTotalReturnMoney()));
            taiExtra.setText("0");
        }

        // The win total goes under the left label for a high session and under the right one
        // otherwise, with the other label showing 0.
        if (highSession) {
            totalOdd.setText(FormatUtil.formatGrouped(data.getTotalWinMoney()));
            totalEven.setText("0");
        } else {
            totalEven.setText(FormatUtil.formatGrouped(data.getTotalWinMoney()));
            totalOdd.setText("0");
        }

        // The columns are rebuilt after the history vectors are refilled, because the panes are
        // built from them.
        buildTaiPane(data.getMoneyType());
        buildXiuPane(data.getMoneyType());

        // Tabs are rebuilt only when the match number changes, so paging within one match keeps
        // the tab strip and its selection.
        if (data.getMatchNum() != lastSessionId) {
            setTabCount(data.getTotalPages());
            lastSessionId = data.getMatchNum();
        }
        setOverlayVisible(false);
    }

    /**
     * Shows or hides the overlay and spinner. Both are raised on every call, spinner last, so they
     * stay above the column wrappers that buildTaiPane and buildXiuPane add later.
     */
    public void setOverlayVisible(boolean b) {
        spinner.setLoadingVisible(b);
        overlay.setVisible(b);
        overlay.toFront();
        spinner.toFront();
    }

    /**
     * Dice faces for the shown round, followed by their sum.
     */
    public class DiceResultPanel extends Group {

        private DiceFaces dice1, dice2, dice3;
        private Label totalLabel;
        public DiceResultPanel() {
            Image background = Assets.newNewImagesNinePatchImage("lsp-result-bg");
            background.setWidth(448);
            background.setHeight(109);
            addActor(background);

            dice1 = new DiceFaces(0, 0.8061224f);
            dice2 = new DiceFaces(0, 0.8061224f);
            dice3 = new DiceFaces(0, 0.8061224f);
            dice1.setPosition(35, 15);
            dice2.setPosition(127, 15);
            dice3.setPosition(219, 15);
            addActor(dice1);
            addActor(dice2);
            addActor(dice3);

            totalLabel = new Label("", Assets.INSTANCE.skin, "azuki-font", new Color(0xe9a3a3ff));
            totalLabel.setAlignment(Align.center);
            totalLabel.setWidth(100);
            totalLabel.setHeight(46);
            totalLabel.setPosition(313, 29);
            totalLabel.setFontScale(1.3f);
            addActor(totalLabel);
        }

        public void setDice(int first, int second, int third, int total) {
            dice1.showFace(first);
            dice2.showFace(second);
            dice3.showFace(third);

            // Sums under 10 get a leading zero, so 7 shows as '= 07' and 12 as '= 12'.
            totalLabel.setText("= " + ((total < 10 ? ("0" + total): total)));
        }
    }

    /**
     * Biggest winner of the round; the title shows only when there is a name.
     */
    public class MostWinPanel extends Group {

        private Label winName, winTitle;
        public MostWinPanel() {
            Image bgr = Assets.newNewImagesNinePatchImage("lsp-win-most-bg");
            bgr.setWidth(424);
            bgr.setHeight(97);
            addActor(bgr);

            winTitle = new Label("Thắng nhiều nhất", Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
            winTitle.setPosition(93, 50);
            winTitle.setAlignment(Align.center);
            winTitle.setWidth(238);
            winTitle.setHeight(33);
            addActor(winTitle);

            winName = new Label("", Assets.INSTANCE.skin, "roboto-font", new Color(0xffaa10ff));
            winName.setAlignment(Align.center);
            winName.setWidth(424);
            winName.setHeight(30);
            winName.setPosition(0, 7);
            addActor(winName);
        }

        /**
         * An empty string clears the name and hides the title, and a null throws on the equals
         * call.
         */
        public void setMostWin(String s){
            winName.setText(s);
            winTitle.setVisible(!s.equals(""));
        }
    }

}
