/*
 * Shows the jackpot history popup: a draggable window with a header bar of four column titles and
 * a scrolling table with one ResultRow per history entry. Like HelpPopup it keeps one lazily
 * created shared instance and starts at half scale until show animates it. Dragging goes through
 * ResultDragStartListener and ResultDragListener, which share dragX and dragY. showResults can be
 * called again to replace the rows, and the open flag is set at construction and cleared only by
 * the close icon's listener.
 */
package pl86.dovo.game.jackpot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;

public class ResultPopup extends Group {
    private static ResultPopup instance;
    private ScrollPane resultScroll;
    private Table resultTable;
    float dragX, dragY;
    /**
     * True from construction; ResultCloseListener sets it false, and the static close alone does
     * not.
     */
    boolean open;

    public static ResultPopup getInstance() {
        if (instance == null) {
            instance = new ResultPopup();
        }

        return instance;
    }

    /**
     * Queues removal of the current popup and forgets it at once, so a later getInstance builds a
     * new one; with no popup it only leaves instance null.
     */
    public static void close() {

        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }

        instance = null;
    }

    public ResultPopup() {
        addListener(new ResultDragStartListener(this));
        addListener(new ResultDragListener(this));

        Image header = Assets.newImage("superjackpot/popup-header-bg");
        header.setPosition(458, 901);
        addActor(header);

        Label content = new Label(Assets.getText("popup-slot6").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xf2db44ff));
        content.setHeight(75);
        content.setWidth(452);
        content.setAlignment(Align.center);
        content.setPosition(458, 898);
        addActor(content);

        Image image = Assets.newNewImagesNinePatchImage("superjackpot-popup-bg");
        image.setWidth(1400);
        image.setHeight(907);
        addActor(image);

        Image closeButton = Assets.newImage("superjackpot/ic-close");
        closeButton.addListener(new ResultCloseListener(this));
        closeButton.setPosition(1359, 866);
        addActor(closeButton);

        Image panelTitle = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        panelTitle.setWidth(1363);
        panelTitle.setHeight(65);
        panelTitle.setPosition(18, 804);
        addActor(panelTitle);

        // Three separators split the top bar into the four columns whose titles follow.
        image = Assets.newImage("popup/top-bar-separator");
        image.setWidth(16);
        image.setHeight(71);
        image.setPosition(448, 804);
        addActor(image);

        image = Assets.newImage("popup/top-bar-separator");
        image.setWidth(16);
        image.setHeight(71);
        image.setPosition(679, 804);
        addActor(image);

        image = Assets.newImage("popup/top-bar-separator");
        image.setWidth(16);
        image.setHeight(71);
        image.setPosition(1020, 804);
        addActor(image);

        // Title positions and widths match the ResultRow labels, which sit 20 further right
        // because the result table is placed at x 20; e.g. the money column is at 1018 + 20 = 1038
        // against 1036 here.
        content = new Label("THỜI GIAN", Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        content.setHeight(65);
        content.setWidth(430);
        content.setAlignment(Align.center);
        content.setPosition(18, 804);
        content.setFontScale(0.7f);
        addActor(content);

        content = new Label("HŨ", Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        content.setHeight(65);
        content.setWidth(215);
        content.setAlignment(Align.center);
        content.setPosition(464, 804);
        content.setFontScale(0.7f);
        addActor(content);

        content = new Label("KẾT QUẢ", Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        content.setHeight(65);
        content.setWidth(325);
        content.setAlignment(Align.center);
        content.setPosition(695, 804);
        content.setFontScale(0.7f);
        addActor(content);

        content = new Label("TIỀN NHẬN", Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444ff));
        content.setHeight(65);
        content.setWidth(319);
        content.setAlignment(Align.center);
        content.setPosition(1036, 804);
        content.setFontScale(0.7f);
        addActor(content);

        setupTransform();
    }

    private void setupTransform() {
        // Origin near the centre of the 1400 by 907 background, so scaling grows from around the
        // middle.
        setOrigin(821, 453);
        setScale(0.5f);
        open = true;
    }

    public void show() {
        addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * A null list leaves the popup as it is; otherwise any earlier scroll pane and table are
     * queued for removal and a fresh table is built, so repeated calls replace the rows rather
     * than stacking them.
     */
    public void showResults(Vector<JackpotHistory> results) {
        if (results != null) {

            if (resultScroll != null) {
                resultScroll.addAction(Actions.removeActor());
            }

            if (resultTable != null) {
                resultTable.addAction(Actions.removeActor());
            }

            Table scrollTable = new Table();

            try {
                for (final JackpotHistory jackpot : results) {
                    // The row number comes from indexOf, the position of the first equal element,
                    // and ResultRow uses it for odd and even striping.
                    scrollTable.add(new ResultRow(results.indexOf(jackpot), jackpot.getTime(), jackpot.getBet(), jackpot.getResult(), jackpot.getWinMoney()))
                            .width(1363).height(90).align(Align.top);
                    scrollTable.row();
                }
            } catch (Exception e) {
                // Any exception while building a row, such as a malformed result string, ends the
                // loop; rows already added are still shown.
                e.printStackTrace();
            }

            resultScroll = new ScrollPane(scrollTable);

            // At 787 high from y 18, its top reaches 805, just under the header bar at 804; expand
            // with top alignment keeps a short list pinned to the top.
            resultTable = new Table();
            resultTable.setWidth(1363);
            resultTable.setHeight(787);
            resultTable.setPosition(20, 18);
            resultTable.add(resultScroll).expand().align(Align.top);
            addActor(resultTable);
        }
    }
}
