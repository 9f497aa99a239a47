/*
 * Shows a history of reward records. The constructor draws a fixed four-column header and sends a
 * session packet. showRecords later fills a scrollable list of RecordRow entries from the
 * GiftHistory values it receives. Header labels at x 23, 506, 857 and 1198 match the row offsets
 * 0, 483, 834 and 1175 plus the outer table's x of 23. The three table fields stay null until
 * showRecords runs.
 */
package pl86.dovo.game.popup11;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import pl86.dovo.game.Assets;
import pl86.dovo.game.BaseGame;
import pl86.dovo.game.model.PacketFactory;
import pl86.dovo.game.response.GiftHistory;

public class RecordListPanel extends Group {

    private Table rowTable;

    private Table outterTable;

    private ScrollPane scrollPane;

    public RecordListPanel(){
        Image bg1 = Assets.newNewImagesNinePatchImage("popup-top-bar-bg");
        bg1.setWidth(1577);
        bg1.setHeight(65);
        bg1.setPosition(23,619);
        addActor(bg1);

        // The 16-wide separators fill the gaps between header labels, for example 490 to 506
        // between the first and second columns.
        Image img1 = Assets.newImage("popup/top-bar-separator");
        img1.setWidth(16);
        img1.setHeight(71);
        img1.setPosition(490,616);
        addActor(img1);

        Image img2 = Assets.newImage("popup/top-bar-separator");
        img2.setWidth(16);
        img2.setHeight(71);
        img2.setPosition(841,616);
        addActor(img2);

        Image img3 = Assets.newImage("popup/top-bar-separator");
        img3.setWidth(16);
        img3.setHeight(71);
        img3.setPosition(1182,616);
        addActor(img3);

        Label label1 = new Label(Assets.getText("popup-text268"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444_ff));

        label1.setHeight(65);
        label1.setWidth(467);
        label1.setAlignment(Align.center, Align.center);
        label1.setPosition(23, 620);
        label1.setFontScale(0.7f);
        addActor(label1);

        Label label2 = new Label(Assets.getText("popup-text269"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444_ff));

        label2.setHeight(65);
        label2.setWidth(335);
        label2.setAlignment(Align.center, Align.center);
        label2.setPosition(506, 620);
        label2.setFontScale(0.7f);
        addActor(label2);

        Label label3 = new Label(Assets.getText("popup-slot1").toUpperCase(), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444_ff));

        label3.setHeight(65);
        label3.setWidth(325);
        label3.setAlignment(Align.center, Align.center);
        label3.setPosition(857, 620);
        label3.setFontScale(0.7f);
        addActor(label3);

        Label label4 = new Label(Assets.getText("popup-text270"), Assets.INSTANCE.skin, "azuki-font", new Color(0xa84444_ff));

        label4.setHeight(65);
        label4.setWidth(400);
        label4.setAlignment(Align.center, Align.center);
        label4.setPosition(1198, 620);
        label4.setFontScale(0.7f);
        addActor(label4);

        // Sent once, after the header is built; rows appear only when showRecords is called.
        BaseGame.session.send(PacketFactory.buildSessionEnd());
    }

    /**
     * Each call creates fresh tables and adds one more actor to the group, and the fields then
     * refer to the newest ones; an empty vector gives an empty scroll pane.
     */
    public void showRecords(Vector<GiftHistory> r){
        rowTable = new Table();

        // r.indexOf(y) searches from the start, so an element equal to an earlier one gets the
        // earlier index; that index only decides the alternating background.
        for(GiftHistory y : r){
            // Each row is fixed at 1577 by 90, the same width as the header bar.
            rowTable.add(new RecordRow(
                    y.getDescription(),
                    y.getMoney(),
                    y.getTime(),
                    y.getResult(),
                    y.getId(),
                    r.indexOf(y)
            )).width(1577).height(90);
            rowTable.row();
        }
        // Rows beyond the visible area scroll; for example, ten rows of 90 make 900, more than the
        // 598 shown.
        scrollPane = new ScrollPane(rowTable);

        // Fills the 598-high area from y 18 up to just below the header; expand with top alignment
        // keeps a short list at the top instead of centring it.
        outterTable = new Table();
        outterTable.setWidth(1577);
        outterTable.setHeight(598);
        outterTable.setPosition(23,18);
        outterTable.add(scrollPane).expand().align(Align.top);

        addActor(outterTable);
    }
}
