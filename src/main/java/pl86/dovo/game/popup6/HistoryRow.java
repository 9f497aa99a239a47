/*
 * Draws one 90-pixel-high history row as four centred labels: time, status, and two grouped
 * numbers. Odd-indexed rows get a background image, so a list of rows alternates plain and shaded.
 */
package pl86.dovo.game.popup6;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.FormatUtil;

public class HistoryRow extends Group {
    /**
     * idx only decides the background; it is not displayed. amount and account are formatted with
     * FormatUtil.formatGrouped and coloured differently from the two text columns.
     */
    public HistoryRow(int idx, String time, String status, long amount, long account) {
        // bg
        if (idx % 2 == 1) {
            // Only odd indexes (1, 3, 5…) get this image, so index 0 and other even rows show
            // whatever is behind them.
            Image bgImage = Assets.newNewImagesNinePatchImage("popup-item-bg");
            bgImage.setWidth(1577);
            bgImage.setHeight(90);
            addActor(bgImage);
        }

        // The first column starts at x 0. The others are placed at 471, 760 and 1163, with the
        // same widths as the header titles in HistoryPanel.
        Label label = new Label(time, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        label.setHeight(90);
        label.setWidth(455);
        label.setAlignment(Align.center);
        addActor(label);

        label = new Label(status, Assets.INSTANCE.skin, "roboto-font", new Color(0xda8181ff));
        label.setHeight(90);
        label.setWidth(273);
        label.setAlignment(Align.center);
        label.setPosition(471, 0);
        addActor(label);

        label = new Label(FormatUtil.formatGrouped((amount)), Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        label.setHeight(90);
        label.setWidth(387);
        label.setAlignment(Align.center);
        label.setPosition(760, 0);
        addActor(label);

        label = new Label(FormatUtil.formatGrouped((account)), Assets.INSTANCE.skin, "roboto-font", new Color(0xe49f22ff));
        label.setHeight(90);
        label.setWidth(412);
        label.setAlignment(Align.center);
        label.setPosition(1163, 0);
        addActor(label);
    }
}
