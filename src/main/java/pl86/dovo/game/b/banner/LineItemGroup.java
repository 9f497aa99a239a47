/*
 * Draws a thumbnail of one line: a 178 by 107 background with a table of 15 icons, using the
 * "linekochon" image where pattern[i] is 0 and "linechon" otherwise, so pattern needs at least 15
 * entries.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl86.dovo.game.Assets;

public class LineItemGroup extends Group {
    public LineItemGroup(Integer[] pattern) {
        Image bg = Assets.newNewImagesNinePatchImage("tamquoc-lines-item-bg");
        bg.setSize(178, 107);
        addActor(bg);
        Table t = new Table();
        t.defaults();
        for(int i = 0;i < 15;i++) {
            t.add(Assets.newImage("tamquoc/" + (pattern[i] == 0? "linekochon":"linechon"))).width(22).height(22).padRight(13).padBottom(13);
            // A row break after indexes 4, 9 and 14 puts index i in row i / 5, column i % 5.
            if(i%5 == 4) {
                t.row();
            }
        }
        t.setWidth(158);
        t.setHeight(89);
        t.setPosition(15, 3);
        addActor(t);
    }
}
