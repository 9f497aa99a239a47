/*
 * Runs the cash-flow history view: a fixed header row, tabs, a scrolling list of CashflowItem rows
 * and a pagination bar. selectType and requestPage send a cash-flow request through
 * BaseGame.session for the current type and page; NextPageListener and PreviousPageListener drive
 * requestPage. setBatch takes a TransitionHistory and rebuilds the list. cashflowType is the state
 * shared between these calls, so a page request always asks for the type last chosen. The
 * pagination buttons and background are made once, and the strip is replaced only when the total
 * changes.
 */
package pl86.dovo.game.history;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.Transition;
import pl86.dovo.game.response.TransitionHistory;

public class CashflowPanel extends Group {

    /**
     * Package-private, like pagination and previousButton, so the page listeners can animate the
     * buttons and move the strip's selection.
     */
    Image nextButton;
    NumberStrip pagination;
    private Image paginationBackground;
    Image previousButton;
    /**
     * Server-side type sent with every request. The BaseGame constructor sets it to 2, and
     * afterwards only selectType changes it.
     */
    private int cashflowType;
    /**
     * Total from the last batch. setBatch compares the next batch against it to decide whether to
     * rebuild the strip.
     */
    private int total;
    private Table transactionTable;
    private Table scrollTable;

    /**
     * Builds nothing. setBatch relies on the tables that buildLayout creates, so buildLayout must
     * run before the first batch.
     */
    public CashflowPanel() {
    }

    public CashflowPanel(BaseGame game) {
        buildLayout();
        // Type 2 is the same value that selectType gives for tab index 3.
        cashflowType = 2;
    }

    public void buildLayout() {
        Image cashflowBackground = Assets.newNewImagesNinePatchImage("content-bg");
        cashflowBackground.setWidth(1621.0f);
        cashflowBackground.setHeight(763.0f);
        addActor(cashflowBackground);

        addTopBar();
        // Created here so setBatch can clear them on its first call. scrollTable is then replaced
        // on every batch.
        transactionTable = new Table();
        scrollTable = new Table();

        TabGroup sTab = new TabGroup(this);
        sTab.setPosition(54.0f, 706.0f);
        addActor(sTab);
    }

    private void addPagination() {
        // The background and both buttons are created once and kept across batches. The null
        // checks stop repeated setBatch calls from stacking duplicates and listeners.
        if (paginationBackground == null) {
            paginationBackground = Assets.newNewImagesNinePatchImage("cashflow-pagination-bg");
            paginationBackground.setWidth(1081.0f);
            paginationBackground.setHeight(45.0f);
            paginationBackground.setPosition(281.0f, -27.0f);
            addActor(paginationBackground);
        }

        if (previousButton == null) {
            previousButton = Assets.newImage("popup/cashflow-previous");
            previousButton.setPosition(315.0f, -9.0f);
            previousButton.setOrigin(Align.center);
            previousButton.addListener(new PreviousPageListener(this));
            addActor(previousButton);
        }
        // The strip is positioned and added on every call because setBatch may have replaced it
        // with a new one.
        pagination.setPosition(503.0f, -9.0f);
        addActor(pagination);

        if (nextButton == null) {
            nextButton = Assets.newImage("popup/cashflow-next");
            nextButton.setPosition(1166.0f, -9.0f);
            nextButton.setOrigin(Align.center);
            nextButton.addListener(new NextPageListener(this));
            addActor(nextButton);
        }
    }

    /**
     * Header labels are 65 high at y 621 and scaled to 0.7. Four separators stand between the five
     * column titles.
     */
    private void addTopBar() {
        Image topBarBackground = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        topBarBackground.setWidth(1574.0f);
        topBarBackground.setHeight(65.0f);
        topBarBackground.setPosition(23.0f, 621.0f);
        addActor(topBarBackground);

        Image separator1 = Assets.newImage("popup/top-bar-separator");
        separator1.setWidth(16.0f);
        separator1.setHeight(71.0f);
        separator1.setPosition(405.0f, 618.0f);
        addActor(separator1);

        Image separator2 = Assets.newImage("popup/top-bar-separator");
        separator2.setWidth(16.0f);
        separator2.setHeight(71.0f);
        separator2.setPosition(678.0f, 618.0f);
        addActor(separator2);

        Image separator3 = Assets.newImage("popup/top-bar-separator");
        separator3.setWidth(16.0f);
        separator3.setHeight(71.0f);
        separator3.setPosition(1005.0f, 618.0f);
        addActor(separator3);

        Image separator4 = Assets.newImage("popup/top-bar-separator");
        separator4.setWidth(16.0f);
        separator4.setHeight(71.0f);
        separator4.setPosition(1296.0f, 618.0f);
        addActor(separator4);

        Label time = new Label(Assets.getText("popup-slot1"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        time.setHeight(65.0f);
        time.setWidth(382.0f);
        time.setAlignment(Align.center);
        time.setPosition(23.0f, 621.0f);
        time.setFontScale(0.7f);
        addActor(time);

        Label srcNumber = new Label(Assets.getText("popup-text54"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        srcNumber.setHeight(65.0f);
        srcNumber.setWidth(252.0f);
        srcNumber.setAlignment(Align.center);
        srcNumber.setPosition(421.0f, 621.0f);
        srcNumber.setFontScale(0.7f);
        addActor(srcNumber);

        Label type = new Label(Assets.getText("popup-text55"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        type.setHeight(65.0f);
        type.setWidth(311.0f);
        type.setAlignment(Align.center);
        type.setPosition(694.0f, 621.0f);
        type.setFontScale(0.7f);
        addActor(type);

        Label change = new Label(Assets.getText("popup-text56"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        change.setHeight(65.0f);
        change.setWidth(275.0f);
        change.setAlignment(Align.center);
        change.setPosition(1021.0f, 621.0f);
        change.setFontScale(0.7f);
        addActor(change);

        Label after = new Label(Assets.getText("popup-text57"), Assets.INSTANCE.skin, "azuki-font", new Color(-1471920897));
        after.setHeight(65.0f);
        after.setWidth(285.0f);
        after.setAlignment(Align.center);
        after.setPosition(1312.0f, 621.0f);
        after.setFontScale(0.7f);
        addActor(after);
    }

    // maps the selected tab index to the server-side cashflow type and requests page 1
    public void selectType(int type) {
        switch (type) {
            case 0:
                cashflowType = 0;
                break;
            case 1:
                cashflowType = 6;
                break;
            case 2:
                cashflowType = 3;
                break;
            case 3:
                cashflowType = 2;
                break;
            case 4:
                cashflowType = 1;
                break;
            // An unknown tab index keeps the previous cashflowType, but the request is still sent
            // for it.
            default:
                break;
        }
        BaseGame.session.send(PacketFactory.buildCashFlowRequest(cashflowType, 1));
    }

    public void setBatch(TransitionHistory sBatch) {
        transactionTable.clear();
        scrollTable.clear();
        scrollTable.remove();
        // The strip is capped at 100: a total of 250 gives NumberStrip(this, 100), and a total of
        // 7 gives 7. When the total is unchanged, the existing strip and its selection are kept,
        // so loading another page does not rebuild it.
        if (pagination == null) {
            if (sBatch.getTotal() <= 100) {
                pagination = new NumberStrip(this, sBatch.getTotal());
            } else {
                pagination = new NumberStrip(this, 100);
            }
        } else if (total != sBatch.getTotal()) {
            pagination.remove();
            if (sBatch.getTotal() <= 100) {
                pagination = new NumberStrip(this, sBatch.getTotal());
            } else {
                pagination = new NumberStrip(this, 100);
            }
        }
        // Stored after the comparison above, so the next batch is compared against this one.
        total = sBatch.getTotal();

        for (Transition transition : sBatch.getTransitions()) {
            // The index passed last drives the alternating row background in CashflowItem.
            CashflowItem tItem = new CashflowItem(transition.getTime(), transition.getBeforeMoney(), transition.getType(), transition.getMoney(), transition.getAfterMoney(), transition.getGameId(), sBatch.getTransitions().indexOf(transition));
            transactionTable.add(tItem).width(1572.0f).height(90.0f).align(Align.top);
            transactionTable.row();
        }

        ScrollPane scrollPane = new ScrollPane(transactionTable, Assets.INSTANCE.skin);
        // Each new batch starts scrolled to the top of the list.
        scrollPane.setScrollPercentY(0.0f);
        // A fresh table replaces the one removed above. It spans y 79 to 619, just under the
        // header at 621.
        scrollTable = new Table();
        scrollTable.setWidth(1572.0f);
        scrollTable.setHeight(540.0f);
        scrollTable.add(scrollPane).expand().align(Align.top);
        scrollTable.setPosition(25.0f, 79.0f);
        addActor(scrollTable);

        // Must follow the strip handling above, since addPagination positions pagination, which is
        // null until setBatch first builds it.
        addPagination();
    }

    /**
     * Page numbers are 1-based; the listeners pass the strip's zero-based selected index plus one.
     */
    public void requestPage(int sPage) {
        BaseGame.session.send(PacketFactory.buildCashFlowRequest(cashflowType, sPage));
    }
}
