/*
 * A toggle option with a 153 by 56 background, a caption image and a checkbox, holding two flags.
 * selected is what the checkbox shows, and autoRotate is changed by DualOptionListener depending
 * on the board's spin state.
 */
package pl86.dovo.game.levelselect;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import pl86.dovo.game.Assets;
import pl86.dovo.game.widgets.NumberButton;

public class DualOption extends Group {
    private Image optionImage;
    boolean selected = false;
    /**
     * Cleared whenever the option is clicked while the board is not rotating; see
     * DualOptionListener.
     */
    boolean autoRotate = false;
    private NumberButton checkBox;

    public DualOption() {
        optionImage = Assets.newNewImagesNinePatchImage("thienlong-option-button");
        optionImage.setWidth(153);
        optionImage.setHeight(56);
        addActor(optionImage);

        Image text = Assets.newImage("thienlong/tuquay-text");
        text.setPosition(19, 46);
        addActor(text);

        checkBox = new NumberButton(
                "new_images/minipoker/check-off", "new_images/minipoker/check-on", true);
        checkBox.setPosition(36, 0);
        addActor(checkBox);

        addListener(new DualOptionListener(this));
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Unlike CheckOption.setChecked, this keeps the checkbox image in step with the flag.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        checkBox.setAlternate(selected);
    }
}
