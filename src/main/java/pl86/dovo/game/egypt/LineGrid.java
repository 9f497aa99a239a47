/*
 * Draws a small tile of 15 markers over a 178-by-107 nine-patch background, building a five-column
 * Table from the first 15 entries of gridInt.
 */
package pl86.dovo.game.egypt;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;

/**
 * Shows 15 line markers in 3 rows of 5.
 * An entry of 0 uses the "linekochon" image, any other value "linechon".
 */
public class LineGrid extends Group {
    public LineGrid(Integer[] gridInt) {
        Image bgs = Assets.newNewImagesNinePatchImage("egypt-lines-item-bg");
        bgs.setSize(178, 107);
        addActor(bgs);

        Table table = new Table();
        table.defaults();
        // Needs at least 15 entries, and a null entry fails when unboxed for the zero test. Rows
        // break after indices 4, 9 and 14.
        for(int i = 0; i < 15; i++) {
            table.add(Assets.newImage("trungrong/" + (gridInt[i] == 0 ? "linekochon" : "linechon"))).width(21).height(21).padRight(13).padBottom(13);
            if(i % 5 == 4) table.row();
        }
        table.setWidth(158);
        table.setHeight(89);
        table.setPosition(15, 3);
        addActor(table);
    }


}
