/*
 * Draws a card for one payline: a nine-patch border, a 3 by 3 grid whose cell images mark which
 * template entries equal 1, and the number i as a centred label underneath.
 */
package pl86.dovo.game.slot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class LineGrid extends Group {
    public LineGrid(int i, int[] template) {
        Image border = Assets.newNewImagesNinePatchImage("linenen");
        border.setSize(173.0F, 161.0F);
        border.setPosition(0.0F, 55.0F);
        this.addActor(border);
        Table gridContent = new Table();
        gridContent.defaults().pad(10.0F);
        int j = 0;

        // Reads the first nine template entries in row-major order and starts a new row after
        // every third cell, so {0,0,0,1,1,1,0,0,0} marks the middle row; a shorter array throws.
        for (int k = 0; k < 9; ++k) {
            gridContent.add(this.cellImage(template[k] == 1)).width(33.0F).height(33.0F);
            ++j;
            if (j == 3) {
                gridContent.row();
                j = 0;
            }
        }

        gridContent.setWidth(159.0F);
        gridContent.setHeight(159.0F);
        this.addActor(gridContent);
        gridContent.setPosition(7.0F, 59.0F);
        Label idLabel = new Label("" + i, Assets.INSTANCE.skin, "azuki-font", new Color(-54235649));
        idLabel.setWidth(173.0F);
        idLabel.setHeight(55.0F);
        idLabel.setFontScale(0.7F);
        idLabel.setPosition(0.0F, 10.0F);
        idLabel.setAlignment(Align.center);
        this.addActor(idLabel);
    }

    private Image cellImage(boolean filled) {
        // Any value other than 1 gets the unchosen image.
        return filled ? Assets.newImage("trungrong/linechon") : Assets.newImage("trungrong/linekochon");
    }
}
