/*
 * Popup listing game results. It has a 1151x957 background with a header, a close icon, four
 * column titles and divider lines, plus a scrollable list of ResultRow entries. The constructor
 * builds the fixed layout once. setResults can be called again and again, and each call replaces
 * the list inside the same holder table. The close icon goes through CloseListener to the
 * ResultPanel controller, and setInfoVisible shows or hides a loading spinner placed over the
 * list.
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

public class ResultPopup extends Group  {


    /**
     * Kept between calls so the next setResults can remove the previous pane.
     */
    private ScrollPane scrollPane;

    private LoadingSpinner bonusPanel;
    /**
     * Receives dismiss() from CloseListener, which is why it is package-visible.
     */
    ResultPanel controller;
    public boolean enabled = true;
    public boolean active = false;
    /**
     * Holder for the scroll pane. It is created once and then cleared and refilled by each
     * setResults, staying at 56,120 inside the popup.
     */
    Table table = new Table();

    public ResultPopup(ResultPanel controller)
    {
        this.controller = controller;
        buildLayout();
    }

    /**
     * Coordinates here line up with ResultRow. The vertical dividers at x 312, 513, 664 and 915
     * are the row dividers at 256, 457, 608 and 859, shifted by the list's x offset of 56.
     */
    public void buildLayout()
    {
        bonusPanel = new LoadingSpinner();
        Image image = Assets.newNewImagesNinePatchImage("tamquoc-popup-bg");
        image.setWidth(1151);
        image.setHeight(957);
        this.addActor(image);

        image = Assets.newImage("tamquoc/popup-header");
        image.setPosition(351, 904);
        this.addActor(image);

        image = Assets.newImage("tamquoc/top-text");
        image.setPosition(446, 924);
        this.addActor(image);

        image = Assets.newImage("popup/ic-close");
        image.setPosition(1050, 870);
        image.addListener(new CloseListener(this));
        this.addActor(image);

        // Column titles use the gold colour at 0.7 scale, and popup-slot5 is the only title not
        // upper-cased.
        Label label = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        label.setFontScale(0.7f);
        label.setWidth(122);
        label.setHeight(25);
        label.setPosition(131, 857);
        label.setAlignment(Align.center);
        this.addActor(label);

        label = new Label(Assets.getText("popup-slot7").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        label.setFontScale(0.7f);
        label.setWidth(117);
        label.setHeight(29);
        label.setPosition(357, 850);
        label.setAlignment(Align.center);
        this.addActor(label);

        label = new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        label.setFontScale(0.7f);
        label.setWidth(89);
        label.setHeight(27);
        label.setPosition(546, 856);
        label.setAlignment(Align.center);
        this.addActor(label);

        label = new Label(Assets.getText("popup-slot5"), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        label.setFontScale(0.7f);
        label.setWidth(142);
        label.setHeight(23);
        label.setPosition(719, 856);
        label.setAlignment(Align.center);
        this.addActor(label);

        image = Assets.newImage("tamquoc/popup-line");
        image.setWidth(80);
        // A 90-degree rotation turns the 80-wide line into a vertical divider between titles.
        image.setRotation(90);
        image.setPosition(312, 829);
        this.addActor(image);

        image = Assets.newImage("tamquoc/popup-line");
        image.setWidth(80);
        image.setRotation(90);
        image.setPosition(513, 829);
        this.addActor(image);

        image = Assets.newImage("tamquoc/popup-line");
        image.setWidth(80);
        image.setRotation(90);
        image.setPosition(664, 829);
        this.addActor(image);

        image = Assets.newImage("tamquoc/popup-line");
        image.setWidth(80);
        image.setRotation(90);
        image.setPosition(915, 829);
        this.addActor(image);

        // Horizontal rule under the titles, as wide as the list (1039) and starting at the same x
        // of 56.
        image = Assets.newImage("tamquoc/popup-line");
        image.setWidth(1039);
        image.setPosition(56, 826);
        this.addActor(image);
    }

    public void setResults(Vector<MinigamePlayer> results)
    {
        // A null list leaves the current rows on screen unchanged.
        if (results == null)
        {
            return;
        }
        // The old pane leaves through a removeActor action, so it is detached when the action runs
        // during act, not on this line.
        if (scrollPane != null)
            scrollPane.addAction(Actions.removeActor());
        Table t = new Table();
        t.setHeight(707);
        try
        {
            // Each player becomes one 1039x84 row. If an exception is thrown partway, it is
            // printed and the rows added so far are still shown.
            for (MinigamePlayer r : results) {
                ResultRow row = new ResultRow(r.getBetTime(), r.getUsername(), r.getBetMoney(), r.getWinMoney(), r.getType());
                t.add(row).width(1039).height(84).align(Align.top);
                t.row();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(t);
        table.setWidth(1039);
        table.setHeight(707);
        table.setPosition(56, 120);
        // Clearing first leaves only the new pane in the holder. Calling addActor again on a table
        // already in this group moves it rather than adding a second copy.
        table.clearChildren();
        table.add(scrollPane).expand().align(Align.top);
        this.addActor(table);
    }

    /**
     * Each call reattaches the spinner at 500,360 and brings it to the front, so it draws above a
     * result table added earlier.
     */
    public void setInfoVisible(boolean show)
    {
        bonusPanel.setPosition(500, 360);
        if (this != null)
            this.addActor(bonusPanel);
        bonusPanel.setLoadingVisible(show);
        bonusPanel.setVisible(show);
        bonusPanel.toFront();
    }
}
