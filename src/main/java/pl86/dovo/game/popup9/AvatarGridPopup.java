/*
 * Lays out avatar ids 1 to 17 as AvatarItem cells in a scrollable table and marks the cell equal
 * to currentLevel.avatarId as selected. Each cell gets an AvatarSelectListener, which reaches back
 * into avatarItems to deselect the previous choice.
 */
package pl86.dovo.game.popup9;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl86.dovo.game.Assets;
import pl86.dovo.game.common.GameState;

public class AvatarGridPopup extends Group {
    /**
     * List position is id minus 1, because ids are added in order from 1, and AvatarSelectListener
     * indexes this list that way.
     */
    ArrayList<AvatarItem> avatarItems = new ArrayList<>();
    private Table table = new Table();
    private ScrollPane scrollPane;
    public AvatarGridPopup() {
        for (int id = 1; id < 18; id++) {
            AvatarItem item = new AvatarItem(id);
           if (id==GameState.currentLevel.avatarId){
               item.setSelected(true);
            }

           // The cell scales about (79, 76), so the click pulse in AvatarSelectListener shrinks
           // toward that point rather than the corner.
           item.setOrigin(79, 76);
            item.addListener(new AvatarSelectListener(this, item, id));
            table.add(item).width(170).height(213).padTop(15).padLeft(25).padRight(25);
            // Rows break after ids 7 and 14, which gives rows of 7, 7 and 3 cells. Each cell is
            // 170 wide plus 25 + 25 padding, or 220, so a full row is 7 × 220 = 1540, the scroll
            // pane width.
            if (id % 7 == 0) table.row();

            avatarItems.add(item);
        }

        // Dùng ScrollPane
        scrollPane = new ScrollPane(table, Assets.INSTANCE.skin);
        scrollPane.setWidth(1540);
        scrollPane.setHeight(684);
        scrollPane.setPosition(40, 40);


        addActor(scrollPane);

    }

}
