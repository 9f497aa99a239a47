/*
 * One cell of the line picker. It draws a LineItemGroup for the given pattern, an "unactive"
 * overlay of 178 by 107 on top of it and the line number in a label below. The selected flag only
 * controls whether the overlay is shown.
 */
package pl86.dovo.game.b.banner;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class LineItem extends Group {

    private boolean selected = false;
    /**
     * The 1-based line number shown in the label. LineToggleListener subtracts 1 from it to find
     * the matching bet panel button.
     */
    private int index;

    private Image background;

    public LineItem(Integer[] pattern, int index) {

        this.index = index;

        addActor(new LineItemGroup(pattern));

        // The overlay is added after the pattern group, so it is drawn over the pattern when
        // visible.
        background = Assets.newNewImagesNinePatchImage("egypt-lines-item-unactive");
        background.setSize(178, 107);

        addActor(background);

        Label lbl = new Label("" + index, Assets.INSTANCE.skin,"basaunang-font",new Color(0xfcc46dff));
        lbl.setWidth(55);
        lbl.setHeight(20);
        lbl.setAlignment(Align.center);
        // The label sits at y -32, below the item's own origin, centred in a 55-wide box.
        lbl.setPosition(70,-32);
        addActor(lbl);

        // Items start selected with the overlay hidden. LinePickerPopup then overwrites this with
        // the bet panel's state.
        setSelected(true);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // The flag and the overlay visibility always change together, so isSelected matches what
        // is on screen.
        this.selected = selected;

        // The inactive overlay hides the line when it is not selected
        if (selected) {
            getBackground().setVisible(false);
        } else {
            getBackground().setVisible(true);
        }
    }

    public Image getBackground() {
        return background;
    }

    public int getIndex() {
        return index;
    }
}
