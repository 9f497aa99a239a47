/*
 * Builds a card for one payline: a nine-patch background, a 3x3 grid of tiles and the line number
 * centred beneath it, all placed at fixed pixel coordinates inside the group. A pattern entry
 * equal to 1 gets the highlighted tile, and any other value gets the plain one.
 */
package pl86.dovo.game.sailor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class LineInfoPanel extends Group {

    public LineInfoPanel(int lineNumber, int[] pattern) {
        Image im = Assets.newNewImagesNinePatchImage("linenen");
        im.setSize(173, 161);
        im.setPosition(0, 55);
        addActor(im);

        Table grid = new Table();
        grid.defaults().pad(10);

        // j counts the cells in the current row, and after the third cell the table starts a new
        // row. This turns pattern indexes 0-2, 3-5 and 6-8 into the three rows. The pattern needs
        // at least nine entries or the loop throws.
        int j = 0;
        for (int i = 0; i < 9; i++) {
            boolean active = pattern[i] == 1 ? true : false;
            grid.add(tileImage(active)).width(33).height(33);
            j++;
            if (j == 3) {
                grid.row();
                j = 0;
            }
        }
        grid.setWidth(159);
        grid.setHeight(159);
        addActor(grid);
        grid.setPosition(7, 59);

        Label number = new Label("" + lineNumber,
                Assets.INSTANCE.skin, "azuki-font", new Color(0xfcc46dff));
        number.setWidth(173);
        number.setHeight(55);
        number.setFontScale(0.7f);
        number.setPosition(0, 10);
        number.setAlignment(Align.center);
        addActor(number);

    }

    private Image tileImage(boolean active) {
        return active ? Assets.newImage("trungrong/" + "linechon")
                : Assets.newImage("trungrong/" + "linekochon");
    }

}
