/*
 * Group showing one numbered line pattern. It stacks a LineItemGroup built from the pattern, a
 * nine-patch overlay covering it, and a two-digit label below. Selection shows inversely through
 * the overlay: a selected item hides it and an unselected item shows it. Every new item starts
 * selected.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;
import pl86.dovo.game.b.banner.LineItemGroup;

public class LevelItem extends Group {

    private Image overlay;

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag and the overlay's visibility change here. Keeping any matching betting-panel
     * button in step is left to the callers.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            getOverlay().setVisible(false);
        } else {
            getOverlay().setVisible(true);
        }

    }

    private boolean selected = false;
    private int number;

    public Image getOverlay() {
        return overlay;
    }

    public LevelItem(Integer[] levelPattern, int number) {

        this.number = number;
        LineItemGroup lineItemGroup = new LineItemGroup(levelPattern);
        // The pattern and the overlay both sit at y 43, leaving the strip below for the label. The
        // overlay is added later, so it covers the 178x107 pattern area.
        lineItemGroup.setPosition(0,43);
        addActor(lineItemGroup);


        overlay = Assets.newNewImagesNinePatchImage("egypt-lines-item-unactive");

        overlay.setSize(178,107);
        overlay.setPosition(0,43);
        addActor(overlay);


        // Numbers below 10 get a leading zero, so 7 shows as "07" and 12 as "12".
        Label label = new Label(number<10?"0"+number:""+number, Assets.INSTANCE.skin, "basaunang-font", new Color(0xFCC46DFF));


        label.setWidth(163);
        label.setHeight(33);
        label.setFontScale(0.9f);
        label.setAlignment(Align.bottom);
        label.setPosition(0, 0);
        addActor(label);

        // This call must come after the overlay is created, because setSelected dereferences it.
        // Calling it earlier would throw NullPointerException.
        setSelected(true);

    }

    public int getNumber() {
        return number;
    }


}
