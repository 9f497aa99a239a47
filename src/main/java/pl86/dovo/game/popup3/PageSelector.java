/*
 * Page-number button with two stacked looks, selected and unselected, each an image plus a label
 * in its own text colour. setSelected shows one pair, hides the other, writes the number into the
 * visible label and stores it in page. isSelected reads only the selected image's visibility.
 * Until the first setSelected call, both pairs are visible, both labels show "-", and isSelected
 * returns true.
 */
package pl86.dovo.game.popup3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import pl86.dovo.game.Assets;

public class PageSelector extends Group {
    /**
     * Holds the last number passed to setSelected and is 0 before that; SelectionClickListener
     * reads it to choose which page to request.
     */
    public int page;

    public PageSelector() {
        selectedImage = Assets.newImage("taixiu/page-select");
        unselectedImage = Assets.newImage("taixiu/page-unselect");

        selectedLabel = new Label("-", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xffffffff));
        unselectedLabel = new Label("-", Assets.INSTANCE.skin, "azuki-font",
                new Color(0xda8181ff));
        selectedLabel.setAlignment(Align.center);
        unselectedLabel.setAlignment(Align.center);
        selectedLabel.setWidth(108);
        selectedLabel.setHeight(56);
        unselectedLabel.setWidth(108);
        unselectedLabel.setHeight(56);

        selectedLabel.setFontScale(0.7f);
        unselectedLabel.setFontScale(0.7f);

        addActor(selectedImage);
        addActor(unselectedImage);
        addActor(selectedLabel);
        addActor(unselectedLabel);
    }

    public boolean isSelected() {
        return selectedImage.isVisible();
    }

    public void setSelected(boolean b, int i) {
        if(b) {
            selectedImage.setVisible(true);
            unselectedImage.setVisible(false);
            selectedLabel.setVisible(true);
            unselectedLabel.setVisible(false);
            // Only the label being shown gets the new number; the hidden label keeps whatever text
            // it had.
            selectedLabel.setText(i + "");
        } else {
            selectedImage.setVisible(false);
            unselectedImage.setVisible(true);
            selectedLabel.setVisible(false);
            unselectedLabel.setVisible(true);
            unselectedLabel.setText(i + "");
        }
        this.page = i;
    }

    private Image selectedImage;
    private Image unselectedImage;
    private Label selectedLabel;
    private Label unselectedLabel;
}
