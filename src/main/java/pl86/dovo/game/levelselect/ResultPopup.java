/*
 * Builds a fixed 1294 by 960 popup: header art, four column headings with vertical dividers, a
 * horizontal rule and a close icon wired to CloseListener. showResults fills a scrolling table of
 * ResultRow entries inside resultHolder below the rule. setPanelVisible lays a loading spinner
 * over everything. The column edges here match those in ResultRow, so the headings line up with
 * the rows.
 */
package pl86.dovo.game.levelselect;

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

public class ResultPopup extends Group {
    private Image headerImage;
    private Image divider1;
    private Image divider2;
    private Image divider3;
    private Image divider4;
    private ScrollPane scroll;
    /**
     * Loading spinner that is attached to the popup only when setPanelVisible is first called.
     */
    private LoadingSpinner panel = new LoadingSpinner();
    /**
     * Single holder reused by every showResults call; only its content is swapped.
     */
    private Table resultHolder = new Table();

    public ResultPopup(BonusScreen callback) {
        Image bg = Assets.newNewImagesNinePatchImage("thienlong-popup-bg");
        bg.setWidth(1294);
        bg.setHeight(960);
        addActor(bg);

        headerImage = Assets.newImage("thienlong/popup-header");
        headerImage.setPosition(431, 913);
        addActor(headerImage);

        Image lb = Assets.newImage("thienlong/popup-header-win");
        lb.setPosition(469, 932);
        addActor(lb);

        // Heading cells span x 124 to 392, 397 to 597, 600 to 750 and 757 to 967, all at y 825
        // with height 71.
        Label slot1 =
            new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        slot1.setFontScale(.7f);
        slot1.setWidth(268);
        slot1.setHeight(71);
        slot1.setPosition(124, 825);
        slot1.setAlignment(Align.center);
        addActor(slot1);

        Label slot7 =
            new Label(Assets.getText("popup-slot7").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        slot7.setFontScale(.7f);
        slot7.setWidth(200);
        slot7.setHeight(71);
        slot7.setPosition(397, 825);
        slot7.setAlignment(Align.center);
        addActor(slot7);

        Label slot2 =
            new Label(Assets.getText("popup-slot2").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        slot2.setFontScale(.7f);
        slot2.setWidth(150);
        slot2.setHeight(71);
        slot2.setPosition(600, 825);
        slot2.setAlignment(Align.center);
        addActor(slot2);

        Label slot5 =
            new Label(Assets.getText("popup-slot5").toUpperCase(), Assets.INSTANCE.skin, "thanhpho-font", new Color(0xf5c439ff));
        slot5.setFontScale(.7f);
        slot5.setWidth(210);
        slot5.setHeight(71);
        slot5.setPosition(757, 825);
        slot5.setAlignment(Align.center);
        addActor(slot5);

        divider1 = Assets.newImage("thienlong/popup-line");
        divider2 = Assets.newImage("thienlong/popup-line");
        divider3 = Assets.newImage("thienlong/popup-line");
        divider4 = Assets.newImage("thienlong/popup-line");

        divider1.setWidth(76);
        divider2.setWidth(76);
        divider3.setWidth(76);
        divider4.setWidth(76);

        // With the default origin at the bottom left, a 90 degree turn makes each 76 wide line a
        // vertical stroke from y 820 to 896. That equals 825 plus 71, the top of the headings.
        divider1.setRotation(90);
        divider2.setRotation(90);
        divider3.setRotation(90);
        divider4.setRotation(90);

        // These x values sit on the heading edges, for example 124 plus 268 gives 392 and 397 plus
        // 200 gives 597.
        divider1.setPosition(392, 820);
        divider2.setPosition(597, 820);
        divider3.setPosition(752, 820);
        divider4.setPosition(967, 820);

        addActor(divider1);
        addActor(divider2);
        addActor(divider3);
        addActor(divider4);

        Image line = Assets.newImage("thienlong/popup-line");
        // Spans x 124 to 1167, the same width as resultHolder and every ResultRow.
        line.setWidth(1043);
        line.setPosition(124, 820);
        addActor(line);

        Image close = Assets.newImage("popup/ic-close");
        close.setPosition(1193, 876);
        close.addListener(new CloseListener(this, callback));
        // Listener is on the icon image, so only clicks on the icon close the popup.
        addActor(close);
    }

    /**
     * A null list leaves the current rows as they are. The old scroll pane and its cell are
     * cleared from resultHolder before the new one is added.
     */
    public void showResults(Vector<MinigamePlayer> data) {
        if (data != null) {
            if (scroll != null) {
                // Removal runs as an action on the next act, but clearChildren below detaches the
                // pane from the holder at once.
                scroll.addAction(Actions.removeActor());
            }

            Table newTable = new Table();
            // Each row is 84 high, so a 746 high area shows about eight rows and the pane scrolls
            // for the rest; an empty vector gives an empty pane.
            newTable.setHeight(746);

            try {
                for (MinigamePlayer item : data) {
                    newTable
                        .add(new ResultRow(
                            item.getBetTime(), item.getUsername(), item.getBetMoney(), item.getWinMoney(), item.getType()))
                        .width(1043)
                        .height(84)
                        .align(Align.top);
                    newTable.row();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            scroll = new ScrollPane(newTable);

            resultHolder.setWidth(1043);
            resultHolder.setHeight(746);
            // The bottom at y 75 plus the height of 746 puts the top at 821, just above the rule
            // at 820.
            resultHolder.setPosition(124, 75);

            resultHolder.clearChildren();
            resultHolder.add(scroll).expand().align(Align.top);

            addActor(resultHolder);
        }
    }

    public void setPanelVisible(boolean visible) {
        // The spinner is repositioned and reattached on each call, so it works whichever call
        // comes first.
        panel.setPosition(440, 360);

        if (this != null) {
            addActor(panel);
        }

        panel.setLoadingVisible(visible);
        panel.setVisible(visible);
        // Brings the spinner above resultHolder, which showResults may add after the spinner.
        panel.toFront();
    }
}
