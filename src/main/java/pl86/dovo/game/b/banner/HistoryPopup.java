/*
 * Builds the history popup: a fixed frame with a title, a close icon, five column titles and
 * dividers, plus a scrolling list of past rounds that setHistory rebuilds. Each entry becomes a
 * HistoryRow. The row dividers line up with the header dividers because the list table sits at x
 * 56. The close icon reaches the owning ResultPanel through PopupCloseListener. showPanel overlays
 * a loading spinner on top of the list.
 */
package pl86.dovo.game.b.banner;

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
     * Holds the list currently on screen. Every non-null setHistory call replaces it with a new
     * pane.
     */
    private ScrollPane scrollPane;
    private LoadingSpinner contentPanel;
    public boolean shown = true;
    /**
     * A single container kept across setHistory calls. Each call clears it and fills it again, so
     * only one list is ever inside it.
     */
    Table listTable = new Table();
    public boolean loaded = false ;
    /**
     * The ResultPanel whose dismiss method runs when the close icon is clicked.
     */
    ResultPanel owner;

    public HistoryPopup(ResultPanel resultPanel) {
        this.owner = resultPanel;
        build();
    }

    /**
     * Called once from the constructor. Calling it again would stack a second set of frame actors
     * on top of the first.
     */
    public void build() {
        contentPanel = new LoadingSpinner();

        Image bg = Assets.newNewImagesNinePatchImage("tamquoc-popup-bg");
        bg.setWidth(1151);
        bg.setHeight(957);

        addActor(bg);

        Image popupHeader = Assets.newImage("tamquoc/popup-header");
        popupHeader.setPosition(351, 904);
        addActor(popupHeader);

        Image historyText = Assets.newImage("tamquoc/history-text");
        historyText.setPosition(487, 916);
        addActor(historyText);

        Image inClose = Assets.newImage("popup/ic-close");
        inClose.setPosition(1050, 870);
        inClose.addListener(new PopupCloseListener(this));
        addActor(inClose);

        // The five column titles are centred between the dividers at x 312, 513, 664 and 865.
        Label slot1 = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin,
                "thanhpho-font",
                new Color(0xf5c439ff));
        slot1.setFontScale(0.7f);
        slot1.setWidth(122);
        slot1.setHeight(25);
        slot1.setPosition(131, 857);
        slot1.setAlignment(Align.center);
        addActor(slot1);

        Label slot2 = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin,
                "thanhpho-font",
                new Color(0xf5c439ff));
        slot2.setFontScale(0.7f);
        slot2.setWidth(117);
        slot2.setHeight(29);
        slot2.setPosition(357, 850);
        slot2.setAlignment(Align.center);
        addActor(slot2);

        Label slot3 = new Label(Assets.getText("popup-slot3").toUpperCase(), Assets.INSTANCE.skin,
                "thanhpho-font",
                new Color(0xf5c439ff));
        slot3.setFontScale(0.7f);
        slot3.setWidth(89);
        slot3.setHeight(27);
        slot3.setPosition(546, 856);
        slot3.setAlignment(Align.center);
        addActor(slot3);

        Label slot4 = new Label(Assets.getText("popup-slot4").toUpperCase(), Assets.INSTANCE.skin,
                "thanhpho-font",
                new Color(0xf5c439ff));
        slot4.setFontScale(0.7f);
        slot4.setWidth(142);
        slot4.setHeight(23);
        slot4.setPosition(694, 856);
        slot4.setAlignment(Align.center);
        addActor(slot4);

        Label slot5 = new Label(Assets.getText("popup-slot5").toUpperCase(), Assets.INSTANCE.skin,
                "thanhpho-font",
                new Color(0xf5c439ff));
        slot5.setFontScale(0.7f);
        slot5.setWidth(132);
        slot5.setHeight(33);
        slot5.setPosition(900, 850);
        slot5.setAlignment(Align.center);
        addActor(slot5);

        Image line1 = Assets.newImage("tamquoc/popup-line");
        line1.setWidth(80);
        line1.setRotation(90);
        line1.setPosition(312, 829);
        addActor(line1);

        Image line2 = Assets.newImage("tamquoc/popup-line");
        line2.setWidth(80);
        line2.setRotation(90);
        line2.setPosition(513, 829);
        addActor(line2);

        Image line3 = Assets.newImage("tamquoc/popup-line");
        line3.setWidth(80);
        line3.setRotation(90);
        line3.setPosition(664, 829);
        addActor(line3);

        Image line4 = Assets.newImage("tamquoc/popup-line");
        line4.setWidth(80);
        line4.setRotation(90);
        line4.setPosition(865, 829);
        addActor(line4);

        // Runs under the titles from x 56 and is 1039 wide, the same span as listTable.
        Image line5 = Assets.newImage("tamquoc/popup-line");
        line5.setWidth(1039);
        line5.setPosition(56, 826);
        addActor(line5);
    }

    /**
     * A null history returns at once and leaves the previous list on screen.
     */
    public void setHistory(Vector<MinigamePlayer> history) {
        if (history == null) {
            return;
        }

        if (scrollPane != null)
            scrollPane.addAction(Actions.removeActor());

        // Its height of 707 matches listTable, and each row is 84 high, so about eight rows show
        // before scrolling starts.
        Table table = new Table();
        table.setHeight(707);
        // Rows are added in vector order, so the first element ends up at the top.
        for (MinigamePlayer player : history) {
            // If building one row throws, the exception is printed and only that row is dropped.
            // The remaining entries are still added.
            try {
                // while a bonus spin is still rotating, the newest entry is not shown yet
                if (SlotGameGroup.getInstance().state == SpinState.STATE_ROTATE && SlotGameGroup.getInstance()
                        .isBonusMode()) {
                    // Uses a reference comparison, so only the first element object itself is
                    // skipped.
                    if (player != history.firstElement()) {
                        table.add(
                                new HistoryRow(player.getBetTime(), player.getWinMoney(), player.getBetMoney(),
                                        player.getBets(), player.getDice())).width(1039).height(84).align(Align.top);
                        table.row();
                    }
                    // Skips the general add below, which would otherwise add the row a second
                    // time.
                    continue;
                }
                table.add(
                        new HistoryRow(player.getBetTime(), player.getWinMoney(), player.getBetMoney(),
                                player.getBets(), player.getDice())).width(1039).height(84).align(Align.top);
                table.row();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        scrollPane = new ScrollPane(table);
        listTable.setWidth(1039);
        listTable.setHeight(707);
        listTable.setPosition(56, 120);

        // Detaches the previous pane before the new one goes in.
        listTable.clearChildren();
        listTable.add(scrollPane).expand().align(Align.top);
        // Adding a child that is already present moves it to the top of the draw order, so the
        // list is drawn over the frame images.
        this.addActor(listTable);

    }

    /**
     * Places the spinner at 500,360 and shows or hides it. toFront keeps it above a list added
     * later by setHistory.
     */
    public void showPanel(boolean show) {
        contentPanel.setPosition(500, 360);
        if (this != null)
            this.addActor(contentPanel);

        contentPanel.setLoadingVisible(show);
        contentPanel.setVisible(show);
        contentPanel.toFront();
    }

}
